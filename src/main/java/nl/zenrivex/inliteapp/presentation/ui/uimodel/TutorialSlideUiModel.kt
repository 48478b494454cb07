/*
 * Holds the drawable and string resource IDs for one tutorial slide, plus a mutable flag saying
 * whether the slide can be skipped.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TutorialSlideUiModel(
    @DrawableRes val iconResourceId: Int,
    @StringRes val labelResourceId: Int,
    @StringRes val titleResourceId: Int,
    @StringRes val descriptionResourceId: Int,
    var skipAble: Boolean = false
) {
    /**
     * Passes tag positionally into labelResourceId and always sets skipAble to false.
     */
    constructor(icon: Int, tag: Int, title: Int, description: Int) : this(icon, tag, title, description, false)
}
