/*
 * Shows smart-device groups in a RecyclerView and diffs each submitted list, so a row is rebound
 * only when its id matches and one of the compared fields changed. onCreateViewHolder inflates a
 * row and gives it the ItemListener passed to the adapter. onBindViewHolder sets the row width,
 * then calls bind. bind pushes the model into the data binding and wires the switch, click and
 * slider callbacks back to that listener. A row spans the full width when the list holds exactly
 * one item, and otherwise returns to the width it was inflated with.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.databinding.ItemSmartDeviceBinding
import nl.zenrivex.inliteapp.domain.model.SmartHubType
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel
import nl.zenrivex.inliteapp.utils.ext.setOnProgressDebounceListener

class SmartDeviceAdapter(
    private val gardenListener: ItemListener
) :
    ListAdapter<SmartDeviceUiModel, SmartDeviceAdapter.GardenViewHolder>(
        CheckDifferenceCallback()
    ) {

    override fun onBindViewHolder(holder: GardenViewHolder, position: Int) {
        // Both branches assign a width on every bind because a recycled holder keeps whatever
        // width it was last given. For example, if a 3-item list shrinks to 1 the remaining row is
        // stretched, and if it grows back to 2 the row returns to layoutWidth.
        if (itemCount == 1) {
            // The cast holds because the row was inflated against the RecyclerView parent, which
            // supplies RecyclerView.LayoutParams.
            holder.itemView.layoutParams = (
                    holder.itemView.layoutParams as RecyclerView.LayoutParams
                    ).also { it.width = RecyclerView.LayoutParams.MATCH_PARENT }
        } else {
            holder.itemView.layoutParams = (
                    holder.itemView.layoutParams as RecyclerView.LayoutParams
                    ).also { it.width = holder.layoutWidth }
        }
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = GardenViewHolder(
        ItemSmartDeviceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ), gardenListener
    )

    class GardenViewHolder(
        private val binding: ItemSmartDeviceBinding,
        private val listener: ItemListener
    ) : RecyclerView.ViewHolder(binding.root) {
        // Width the row was inflated with, used when the list holds more than one item.
        val layoutWidth: Int = binding.root.layoutParams.width

        fun bind(
            item: SmartDeviceUiModel
        ) {
            binding.item = item
            // Applies the new item to the views immediately, rather than on the next frame, before
            // the listeners below are attached.
            binding.executePendingBindings()
            // The listener is replaced on each bind so that it refers to the current item. The
            // isShown check forwards a change only while the switch is actually on screen.
            binding.swLightZone.setOnCheckedChangeListener { v, isChecked ->
                if (v.isShown)
                    listener.onLightZoneSwitched(item, isChecked)
            }
            // Only groups with smart devices get hexagon tints, row clicks and slider callbacks.
            if (item.hasSmartDevices) {
                // Each index is guarded by the list size, so lists of zero to two colors never
                // index past the end. With two colors, only the first and second hexagons are
                // tinted here.
                if (item.colorsInGroup.isNotEmpty())
                    binding.ivHexagonFirst.setColorFilter(
                        item.colorsInGroup[0],
                        PorterDuff.Mode.SRC_IN
                    )
                if (item.colorsInGroup.size > 1)
                    binding.ivHexagonSecond.setColorFilter(
                        item.colorsInGroup[1],
                        PorterDuff.Mode.SRC_IN
                    )
                if (item.colorsInGroup.size > 2)
                    binding.ivHexagonThird.setColorFilter(
                        item.colorsInGroup[2],
                        PorterDuff.Mode.SRC_IN
                    )
                binding.root.setOnClickListener {
                    listener.onGroupClick(item)
                }
                // The first lambda reports progress while sliding and the second reports the final
                // value on release; both carry the item bound here.
                binding.sliderIntensity.setOnProgressDebounceListener(
                    { listener.onIntensitySlide(item, it) },
                    { listener.onIntensitySlideRelease(item, it) }
                )
            } else  {
                // Clears the row-click and seek-bar listeners so that a recycled row no longer
                // reports events for a group it showed earlier.
                binding.root.setOnClickListener(null)
                binding.sliderIntensity.setOnSeekBarChangeListener(null)

            }
        }
    }

    /**
     * Every callback receives the model that was bound to the row at bind time, not a fresh
     * lookup.
     */
    interface ItemListener {
        fun onGroupClick(smartDeviceUiModel: SmartDeviceUiModel)
        fun onLightZoneSwitched(smartDeviceUiModel: SmartDeviceUiModel, isOn: Boolean)
        fun onIntensitySlide(smartDeviceUiModel: SmartDeviceUiModel, intensity: Int)
        fun onIntensitySlideRelease(smartDeviceUiModel: SmartDeviceUiModel, intensity: Int)
        fun onUpdateDevice(smartHubId: Int, type: SmartHubType)
    }

    class CheckDifferenceCallback : DiffUtil.ItemCallback<SmartDeviceUiModel>() {
        override fun areItemsTheSame(
            oldItem: SmartDeviceUiModel,
            newItem: SmartDeviceUiModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SmartDeviceUiModel,
            newItem: SmartDeviceUiModel
        ): Boolean {
            // A matched row is redrawn only when one of these fields differs, and state is
            // compared by its enum ordinal. For example, intensityProgress moving from 40 to 60
            // triggers a rebind, while a change in any field not listed here leaves the old row on
            // screen.
            return oldItem.transformerId == newItem.transformerId &&
                oldItem.outputId == newItem.outputId &&
                oldItem.sectionTitle == newItem.sectionTitle &&
                oldItem.iconResourceId == newItem.iconResourceId &&
                oldItem.name == newItem.name &&
                oldItem.state.ordinal == newItem.state.ordinal &&
                oldItem.isOn == newItem.isOn &&
                oldItem.intensityProgress == newItem.intensityProgress &&
                oldItem.hasSmartDevices == newItem.hasSmartDevices &&
                oldItem.sliderVisible == newItem.sliderVisible &&
                oldItem.colorsInGroup == newItem.colorsInGroup &&
                oldItem.updateAvailable == newItem.updateAvailable &&
                oldItem.activatedByLabel == newItem.activatedByLabel
        }
    }
}
