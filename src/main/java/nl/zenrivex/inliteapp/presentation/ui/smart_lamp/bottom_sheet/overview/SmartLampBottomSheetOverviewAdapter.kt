/*
 * Shows smart lamp overview models as RecyclerView rows that are filled through a generated data
 * binding layout. ListAdapter compares each submitted list with CheckDifferenceCallback.
 * onCreateViewHolder inflates a row and gives it the adapter's single listener, and
 * onBindViewHolder passes the model at that position to bind. Taps on a row and on its switch go
 * to SmartLampClickListener along with the bound model.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.overview

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.databinding.ItemSmartLampBottomSheetOverviewBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampBottomSheetOverviewUiModel

/**
 * The listener given here is shared by every view holder that the adapter creates.
 */
class SmartLampBottomSheetOverviewAdapter(private val clickListener: SmartLampClickListener) :
    ListAdapter<SmartLampBottomSheetOverviewUiModel, SmartLampBottomSheetOverviewAdapter.SmartLampViewHolder>(
        CheckDifferenceCallback()
    ) {
    class SmartLampViewHolder(
        private val binding: ItemSmartLampBottomSheetOverviewBinding,
        private val smartLampClickListener: SmartLampClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SmartLampBottomSheetOverviewUiModel) {
            binding.item = item
            // Each non-null color in colorValues tints its hexagon with SRC_IN, which keeps the
            // hexagon's shape but replaces its color.
            item.colorValues.first?.let { binding.hexagonFirst.setColorFilter(it, PorterDuff.Mode.SRC_IN) }
            item.colorValues.second?.let { binding.hexagonSecond.setColorFilter(it, PorterDuff.Mode.SRC_IN) }
            binding.root.setOnClickListener {
                smartLampClickListener.onItemClick(item)
            }
            // isChecked is read when the click fires, so it reports the switch state after the
            // user has toggled it.
            binding.switchLamp.setOnClickListener {
                smartLampClickListener.onItemSwitch(item, binding.switchLamp.isChecked)
            }

            // Applies the bound item now rather than on the next frame, so the row shows this
            // item's values when it is laid out.
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: SmartLampViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SmartLampViewHolder {
        val binding = ItemSmartLampBottomSheetOverviewBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return SmartLampViewHolder(
            binding,
            clickListener
        )
    }

    interface SmartLampClickListener {
        fun onItemClick(smartLampBottomSheet: SmartLampBottomSheetOverviewUiModel)
        fun onItemSwitch(smartLampBottomSheet: SmartLampBottomSheetOverviewUiModel, isOn: Boolean)
    }

    private class CheckDifferenceCallback :
        DiffUtil.ItemCallback<SmartLampBottomSheetOverviewUiModel>() {
        /**
         * Rows match on smartLampId, so an item whose id stays the same keeps its row and is bound
         * again.
         */
        override fun areItemsTheSame(
            oldItem: SmartLampBottomSheetOverviewUiModel,
            newItem: SmartLampBottomSheetOverviewUiModel
        ) = oldItem.smartLampId == newItem.smartLampId

        // Always rebind so the lamp state shown stays current
        override fun areContentsTheSame(
            oldItem: SmartLampBottomSheetOverviewUiModel,
            newItem: SmartLampBottomSheetOverviewUiModel
        ) = false
    }
}
