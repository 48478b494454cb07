/*
 * Lists gardens as GardenUiModel rows in a RecyclerView and reports which garden the user picks.
 * Rows are matched by mongoId and rebound when the name or the isActive flag changes, so a change
 * of active garden redraws the affected rows. A tap on the garden name, not on the whole row,
 * passes that garden's mongoId to SwitchGardenItemListener.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.databinding.ItemSwitchGardenBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenUiModel

class SwitchGardenAdapter(private val clickListener: SwitchGardenItemListener) :
    ListAdapter<GardenUiModel, SwitchGardenAdapter.SwitchGardenViewHolder>(
        CheckDifferenceCallback()
    ) {

    override fun onBindViewHolder(holder: SwitchGardenViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchGardenViewHolder {
        return SwitchGardenViewHolder(
            ItemSwitchGardenBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), clickListener
        )
    }

    private class CheckDifferenceCallback : DiffUtil.ItemCallback<GardenUiModel>() {
        override fun areItemsTheSame(oldItem: GardenUiModel, newItem: GardenUiModel) =
            oldItem.mongoId == newItem.mongoId

        override fun areContentsTheSame(oldItem: GardenUiModel, newItem: GardenUiModel) =
            oldItem.name == newItem.name && oldItem.isActive == newItem.isActive
    }

    class SwitchGardenViewHolder internal constructor(
        private val binding: ItemSwitchGardenBinding,
        private val listener: SwitchGardenItemListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(gardenUiModel: GardenUiModel) {
            binding.run {
                item = gardenUiModel
                // The listener is set again on each bind, so a recycled holder reports the mongoId
                // of the garden it now shows rather than the one it showed before.
                gardenName.setOnClickListener {
                    listener.onGardenSwitchItemClick(gardenUiModel.mongoId)
                }
                // Runs the binding now so the name and active state are on screen before the row
                // is measured.
                executePendingBindings()
            }
        }
    }

    interface SwitchGardenItemListener {
        fun onGardenSwitchItemClick(gardenId: String)
    }
}
