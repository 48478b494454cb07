package nl.zenrivex.inliteapp.presentation.ui.garden.detail

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.utils.ext.isRgbCompatible

@BindingAdapter("gardenDetailConnectionTitle")
fun AppCompatTextView.gardenDetailConnectionTitle(state: GardenDetailViewState?) {
    val textResId = when (state) {
        GardenDetailViewState.GARDEN_NOT_ACTIVE -> R.string.garden_not_active_title
        GardenDetailViewState.CONNECTING -> R.string.garden_connecting_title
        GardenDetailViewState.GARDEN_NOT_CONNECTED -> R.string.not_connected_to_garden
        else -> null
    }
    // A null or unlisted state leaves the current text as it is instead of clearing it.
    if (textResId != null) setText(textResId)
}

@BindingAdapter("gardenDetailConnectionSubTitle")
fun AppCompatTextView.gardenDetailConnectionSubTitle(state: GardenDetailViewState?) {
    val textResId = when (state) {
        GardenDetailViewState.GARDEN_NOT_ACTIVE -> R.string.garden_not_active_description
        GardenDetailViewState.CONNECTING -> R.string.garden_connecting_description
        GardenDetailViewState.GARDEN_NOT_CONNECTED -> R.string.garden_settings_stand_in_reach_of_transformer
        else -> null
    }

    if (textResId != null) setText(textResId)
}

@BindingAdapter("gardenDetailConnectionStateIcon")
fun LottieAnimationView.gardenDetailConnectionStateIcon(state: GardenDetailViewState?) {
    // Error states stop the animation and show a static icon; CONNECTING clears the background so
    // only the spinner shows. Other states leave the view untouched.
    when (state) {
        GardenDetailViewState.GARDEN_NOT_ACTIVE -> {
            setBackgroundResource(R.drawable.ic_error)
            cancelAnimation()
            setFrame(0)
        }
        GardenDetailViewState.CONNECTING -> {
            setAnimation(R.raw.loading_spinner)
            setBackgroundResource(0)
            playAnimation()
        }
        GardenDetailViewState.GARDEN_NOT_CONNECTED -> {
            setBackgroundResource(R.drawable.ic_error)
            setFrame(0)
            cancelAnimation()
        }
        else -> {
        }
    }
}

@BindingAdapter("gardenDetailRgbCompatibility")
fun View.gardenDetailRgbCompatibility(notUsed: Boolean) {
    if (isRgbCompatible(context)) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

@BindingAdapter("gardenDetailButtonEnabled")
fun View.gardenDetailButtonEnabled(state: GardenDetailViewState?) {
    // Only CONNECTED gets full opacity; null and every other state dim to 0.4. Only alpha changes,
    // not clickability.
    alpha = if (state == GardenDetailViewState.CONNECTED) {
        1f
    } else {
        0.4f
    }
}
