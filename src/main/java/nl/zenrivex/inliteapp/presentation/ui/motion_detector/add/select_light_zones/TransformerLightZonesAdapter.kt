/*
 * Lists the transformers as rows, each holding its own nested RecyclerView of that transformer's
 * light zones. Toggles from a nested LightZonesAdapter are forwarded upward with the owning
 * transformer attached. A single listener therefore learns both which zone changed and which
 * transformer it belongs to.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.select_light_zones

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nl.zenrivex.inliteapp.databinding.ItemMotionDetectorTransformerBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.TransformerUiModel
import nl.zenrivex.inliteapp.presentation.views.DividerItemDecoration

class TransformerLightZonesAdapter(
    private val transformers: List<TransformerUiModel>,
    private val onToggleListener: OnTransformerLightZoneToggleListener
) : RecyclerView.Adapter<TransformerLightZonesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMotionDetectorTransformerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onToggleListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(transformers[position])
    }

    override fun getItemCount() = transformers.size

    class ViewHolder(
        private val itemBinding: ItemMotionDetectorTransformerBinding,
        private val onTransformerLightZoneToggleListener: OnTransformerLightZoneToggleListener
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(transformer: TransformerUiModel) {
            // Captures this row's transformer, because the inner listener only reports the zone
            // and its new state.
            val listener = object : LightZonesAdapter.OnLightZoneToggleListener {
                override fun onLightZoneToggled(lightZone: LightZoneUiModel, enabled: Boolean) {
                    onTransformerLightZoneToggleListener.onTransformerLightZoneToggled(transformer, lightZone, enabled)
                }
            }

            // A new inner adapter is made on every bind, so a recycled row shows the zones of the
            // transformer now at its position.
            itemBinding.rcvLightZones.adapter =
                LightZonesAdapter(transformer, listener)

            itemBinding.rcvLightZones.run {
                // Recycled rows keep their decorations, so this check stops a second divider from
                // being stacked on each rebind.
                if (itemDecorationCount == 0) addItemDecoration(DividerItemDecoration(context))
            }
        }
    }

    interface OnTransformerLightZoneToggleListener {
        fun onTransformerLightZoneToggled(
            transformer: TransformerUiModel,
            lightZone: LightZoneUiModel,
            enabled: Boolean
        )
    }

}
