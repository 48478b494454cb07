/*
 * Describes one smart lamp in a search list, with an optional header and chevron, and supplies a
 * binding adapter and a label lookup that read its reachability and search state.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

import android.content.Context
import android.view.View
import androidx.databinding.BindingAdapter
import nl.zenrivex.inliteapp.R

data class SmartLampUiModel(
        val id: String,
        val smartLampId: Int,
        val name: String,
        val resourceId: Int,
        var searchState: SmartLampSearchState,
        val firmwareVersion: Int,
        var header: String? = null,
        var hasChevron: Boolean = false,
        var isReachable: Boolean
) {
    companion object {
        @BindingAdapter("isReachable")
        @JvmStatic
        fun isReachable(view: View,
                        reachable: Boolean) {
            // Both branches set alpha, so a view bound earlier as unreachable returns to full
            // opacity.
            if (!reachable) {
                view.alpha = 0.5f
            } else {
                view.alpha = 1f
            }
        }
    }

    /**
     * Returns a localized label for NOT_FOUND and NEW; FOUND yields an empty string.
     */
    fun getSearchState(context: Context): String {
        return when (searchState) {
            SmartLampSearchState.NOT_FOUND -> context.getString(R.string.smart_lamp_no_longer_found)
            SmartLampSearchState.NEW -> context.getString(R.string.new_android)
            else -> ""
        }
    }
}
