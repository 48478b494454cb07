/*
 * Data-binding adapter that sets an AppCompatImageView's drawable from the
 * smartHubDetailLightZoneIcon layout attribute. JvmName fixes the generated class name.
 */
@file:JvmName("SmartHubDetailActivityKt")

package nl.zenrivex.inliteapp.presentation.ui.smart_hub.detail

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["smartHubDetailLightZoneIcon"])
fun smartHubDetailLightZoneIcon(view: AppCompatImageView, @DrawableRes resourceId: Int) {
    view.setImageResource(resourceId)
}
