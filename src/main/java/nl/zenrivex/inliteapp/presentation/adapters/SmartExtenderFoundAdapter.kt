/*
 * Lists found smart extenders in a RecyclerView and reports a tap on any row to the
 * ItemClickListener passed in. Submitted lists are matched by deviceId, and the model's equals
 * decides whether a matched row is rebound. On each bind the row is stretched to full width when
 * the list holds one item, and otherwise restored to the width it was inflated with. The binding
 * is then filled and the click listener set.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.databinding.ItemSmartExtenderFoundBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.smart_extender.SmartExtenderFoundUiModel

class SmartExtenderFoundAdapter(
    private val gardenClickListener: ItemClickListener
) :
    ListAdapter<SmartExtenderFoundUiModel, SmartExtenderFoundAdapter.GardenViewHolder>(
        CheckDifferenceCallback()
    ) {

    override fun onBindViewHolder(holder: GardenViewHolder, position: Int) {
        // The width is set in both branches, so a holder reused after the list changes size never
        // keeps a stale width.
        if (itemCount == 1) {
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
        ItemSmartExtenderFoundBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ), gardenClickListener
    )

    class GardenViewHolder(
        private val binding: ItemSmartExtenderFoundBinding,
        private val clickListener: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        // This is read once, when the holder is created and before any bind changes the params. It
        // therefore stays the layout's own width even after the row has been set to MATCH_PARENT.
        val layoutWidth: Int = binding.root.layoutParams.width

        fun bind(item: SmartExtenderFoundUiModel) {
            binding.item = item
            binding.executePendingBindings()
            // The click listener is replaced on every bind so that a tap reports the item
            // currently shown, not one from an earlier use of this holder.
            binding.root.setOnClickListener {
                clickListener.onItemClick(item)
            }
        }
    }

    internal class CheckDifferenceCallback : DiffUtil.ItemCallback<SmartExtenderFoundUiModel>() {
        override fun areItemsTheSame(
            oldItem: SmartExtenderFoundUiModel,
            newItem: SmartExtenderFoundUiModel
        ): Boolean {
            // Rows are matched by device id; the contents decide whether a matched row is redrawn.
            return oldItem.deviceId == newItem.deviceId
        }
        override fun areContentsTheSame(
            oldItem: SmartExtenderFoundUiModel,
            newItem: SmartExtenderFoundUiModel
        ): Boolean {
            // Relies on the model's equals, so a difference in any property that equals covers
            // causes a rebind.
            return oldItem == newItem
        }
    }

    interface ItemClickListener {
        fun onItemClick(smartExtenderFoundUiModel: SmartExtenderFoundUiModel)
    }
}
