/*
 * Light zone row for an overview list, plus a binding adapter that writes the zone's name into a
 * text view.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic
import nl.zenrivex.inliteapp.R

data class LightZoneOverviewUiModel(
	// Both
	val id: String,
	// Hub
	val smartHubId: Int,
	// Lightzone
	val outputId: Int,
	val sectionHeader: String?,
	val iconResourceId: Int,
	val name: String
) {

	companion object {

		@JvmStatic
		@BindingAdapter("lightZoneName")
		fun lightZoneName(view: AppCompatTextView, lightZone: LightZoneOverviewUiModel?) {
			// A null binding value leaves the text view unchanged.
			if (lightZone == null) {
				return
			}

			view.text = lightZone
				.name
				.ifEmpty {
					// An empty name falls back to the line_x string formatted with outputId plus
					// one, so outputId 2 passes 3.
					view.context.getString(R.string.line_x, lightZone.outputId + 1)
				}
		}
	}
}
