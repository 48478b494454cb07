/*
 * Holds the display state of one output line or smart device and binds it to views through
 * data-binding adapters. Each adapter reads fields of the model, such as state, name, sectionTitle
 * or activatedByLabel, and sets text, icons, enabled flags or animations on a single view. The
 * status icon and status text adapters do nothing when sectionTitle is null. In the IsConnected
 * state, the status icon, the state text and the activated-by label fade out after
 * CONNECTED_HIDE_DELAY_IN_MS, using the fade extensions in utils.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent.State
import nl.zenrivex.inliteapp.utils.ext.fadeOutLabelAndRemoveOnce
import nl.zenrivex.inliteapp.utils.ext.fadeOutLabelOnce

/**
 * Delay shared by the three adapters that fade connected-state views, here two seconds.
 */
private const val CONNECTED_HIDE_DELAY_IN_MS = 2_000L

data class SmartDeviceUiModel(
        val id: String,
        val transformerId: Int, // ID of the parent transformer
        val outputId: Int, // ID of the physical output on the transformer
        var sectionTitle: String?,
        @DrawableRes val iconResourceId: Int,
        var name: String,
        val state: State,
        val isOn: Boolean,
        val intensityProgress: Int,
        val hasSmartDevices: Boolean, // The device can contain smart devices
        val sliderVisible: Boolean,
        val colorsInGroup: List<Int>,
        val updateAvailable: Boolean,
        val activatedByLabel: String?
) {

    companion object {
        @BindingAdapter("lineName")
        @JvmStatic
        fun lineName(view: AppCompatTextView, smartDeviceUiModel: SmartDeviceUiModel) {
            if (smartDeviceUiModel.name.isEmpty()) {
                view.text = view.context.resources.getString(
                        R.string.line_x,
                        smartDeviceUiModel.outputId + 1
                )
            } else {
                view.text = smartDeviceUiModel.name
            }
        }

        @BindingAdapter("lineIcon")
        @JvmStatic
        fun lineIcon(view: AppCompatImageView, @DrawableRes resourceId: Int?) {
            // A null resource leaves whatever drawable the view already shows.
            resourceId?.let {
                view.setImageDrawable(ContextCompat.getDrawable(view.context, it))
            }
        }

        @BindingAdapter("lineSwitchEnabled")
        @JvmStatic
        fun lineSwitchEnabled(view: SwitchCompat, state: State) {
            // Only IsConnected enables the switch; connecting and out-of-reach devices cannot be
            // toggled.
            view.isEnabled = when (state) {
                State.IsConnected -> true
                else -> false
            }
        }

        @BindingAdapter("lineSliderEnabled")
        @JvmStatic
        fun lineSliderEnabled(view: AppCompatSeekBar, state: State) {
            // Uses the same rule as the switch, so the intensity can only be changed while
            // connected.
            view.isEnabled = when (state) {
                State.IsConnected -> true
                else -> false
            }
        }

        @BindingAdapter("deviceStateIcon")
        @JvmStatic
        fun deviceStateIcon(view: LottieAnimationView, smartDeviceUiModel: SmartDeviceUiModel) {
            // Without a section title, the icon view is left untouched.
            if (smartDeviceUiModel.sectionTitle == null) return

            when (smartDeviceUiModel.state) {
                State.IsConnecting -> {
                    // The spinner plays as a Lottie animation, so the static background is cleared
                    // to avoid drawing both.
                    view.setAnimation(R.raw.loading_spinner)
                    view.setBackgroundResource(0)
                    view.playAnimation()
                }

                State.IsConnected -> {
                    // Connected and out-of-reach states use a static background drawable, with the
                    // animation stopped and reset to frame 0.
                    view.setBackgroundResource(R.drawable.ic_check_dark)
                    view.cancelAnimation()
                    view.setFrame(0)
                }

                State.IsOutOfReach -> {
                    view.setBackgroundResource(R.drawable.ic_error)
                    view.setFrame(0)
                    view.cancelAnimation()
                }
            }

            // Only the connected state hides the icon, after CONNECTED_HIDE_DELAY_IN_MS.
            if (smartDeviceUiModel.state == State.IsConnected) {
                view.fadeOutLabelOnce(CONNECTED_HIDE_DELAY_IN_MS)
            }
        }

        @BindingAdapter("deviceNameText")
        @JvmStatic
        fun deviceNameText(view: AppCompatTextView, smartDeviceUiModel: SmartDeviceUiModel) {
            if (smartDeviceUiModel.sectionTitle == null) return

            val context = view.context
            // The mapping from state to string matches the one in deviceStateText.
            view.text = when (smartDeviceUiModel.state) {
                State.IsConnecting -> context.getText(R.string.connecting)
                State.IsConnected -> context.getText(R.string.connected)
                State.IsOutOfReach -> context.getText(R.string.transformer_not_connected)
            }
        }

        @BindingAdapter("deviceStateText")
        @JvmStatic
        fun deviceStateText(view: AppCompatTextView, smartDeviceUiModel: SmartDeviceUiModel) {
            if (smartDeviceUiModel.sectionTitle == null) return

            val context = view.context
            view.text = when (smartDeviceUiModel.state) {
                State.IsConnecting -> context.getText(R.string.connecting)
                State.IsConnected -> context.getText(R.string.connected)
                State.IsOutOfReach -> context.getText(R.string.transformer_not_connected)
            }

            // As with the icon, only connected text is faded out after the delay.
            if (smartDeviceUiModel.state == State.IsConnected) {
                view.fadeOutLabelOnce(CONNECTED_HIDE_DELAY_IN_MS)
            }
        }

        @BindingAdapter("lightZoneActivatedByLabel")
        @JvmStatic
        fun lightZoneActivatedByLabel(view: AppCompatTextView, smartDeviceUiModel: SmartDeviceUiModel) {
            // The label shows only when there is text and the device is connected; in every other
            // case it is removed from layout.
            if (smartDeviceUiModel.activatedByLabel == null ||
                    smartDeviceUiModel.state != State.IsConnected) {
                view.isGone = true
            } else {
                view.text = smartDeviceUiModel.activatedByLabel
                // Alpha is reset to fully opaque before showing, so the label is visible even if
                // an earlier binding changed it.
                view.alpha = 1F
                view.isVisible = true

                // The label is shown briefly, then faded out and removed after the delay.
                view.fadeOutLabelAndRemoveOnce(CONNECTED_HIDE_DELAY_IN_MS)
            }
        }
    }
}
