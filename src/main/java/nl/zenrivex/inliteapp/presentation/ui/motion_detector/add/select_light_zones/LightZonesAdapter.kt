/*
 * Shows one transformer's light zones as rows, each with an icon, data-bound fields and an enabled
 * switch, and reports every change of that switch to a listener. The adapter hands each row's
 * ViewHolder the transformer together with the zone at that position. The holder binds both into
 * the layout, wires the switch and the whole row to the same callback, and applies the bindings at
 * once. Detaching a row from the window releases its binding.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.select_light_zones

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nl.zenrivex.inliteapp.databinding.ItemMotionDetectorLightZoneBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.TransformerUiModel

class LightZonesAdapter(
    private val transformer: TransformerUiModel,
    private val onLightZoneToggleListener: OnLightZoneToggleListener
) : RecyclerView.Adapter<LightZonesAdapter.ViewHolder>() {

    override fun getItemCount() = transformer.lightZones.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMotionDetectorLightZoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onLightZoneToggleListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(transformer, transformer.lightZones[position])
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        holder.unbind()
    }

    class ViewHolder(
        private val itemBinding: ItemMotionDetectorLightZoneBinding,
        private val onLightZoneToggleListener: OnLightZoneToggleListener
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(transformer: TransformerUiModel, lightZone: LightZoneUiModel) {
            with(itemBinding) {
                this.transformer = transformer
                this.lightZone = lightZone

                ivIcon.setImageResource(lightZone.lightZone.icon)

                swEnabled.isChecked = lightZone.enabled
                // A switch has already flipped its checked state when its click listener runs, so
                // isChecked here is the new value passed on.
                swEnabled.setOnClickListener {
                    onLightZoneToggleListener.onLightZoneToggled(lightZone, swEnabled.isChecked)
                }
                // Tapping the whole row flips the switch as well
                root.setOnClickListener {
                    swEnabled.isChecked = !swEnabled.isChecked
                    onLightZoneToggleListener.onLightZoneToggled(lightZone, swEnabled.isChecked)
                }

                // Applies the transformer and zone variables now rather than on the next frame, so
                // a recycled row never shows the previous zone's values.
                executePendingBindings()
            }
        }

        fun unbind() {
            itemBinding.unbind()
        }

    }

    interface OnLightZoneToggleListener {

        fun onLightZoneToggled(lightZone: LightZoneUiModel, enabled: Boolean)

    }

}
