/*
 * Shows saved smart extenders in a RecyclerView with no click handling. Rows are matched by
 * deviceId and rebound only when the out-of-reach state or the version changes. A row is widened
 * to full width when the list holds exactly one item.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.databinding.ItemSmartExtenderSavedBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartExtenderSavedUiModel

class SmartExtenderSavedAdapter :
    ListAdapter<SmartExtenderSavedUiModel, SmartExtenderSavedAdapter.SmartExtenderSavedViewHolder>(
        CheckDifferenceCallback()
    ) {

    override fun onBindViewHolder(holder: SmartExtenderSavedViewHolder, position: Int) {
        // Only the one-item case assigns a width; with more items the row keeps whatever width its
        // params already hold.
        if (itemCount == 1) {
            holder.itemView.layoutParams = (
                    holder.itemView.layoutParams as RecyclerView.LayoutParams
                    ).also { it.width = RecyclerView.LayoutParams.MATCH_PARENT }
        }
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = SmartExtenderSavedViewHolder(
        ItemSmartExtenderSavedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    class SmartExtenderSavedViewHolder(
        private val binding: ItemSmartExtenderSavedBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SmartExtenderSavedUiModel) {
            // Pending bindings are flushed before the new item is assigned, so this assignment is
            // drawn on the binding's next scheduled pass.
            binding.executePendingBindings()
            binding.item = item
        }
    }

    internal class CheckDifferenceCallback : DiffUtil.ItemCallback<SmartExtenderSavedUiModel>() {
        override fun areItemsTheSame(
            oldItem: SmartExtenderSavedUiModel,
            newItem: SmartExtenderSavedUiModel
        ): Boolean {
            return oldItem.deviceId == newItem.deviceId
        }

        override fun areContentsTheSame(
            oldItem: SmartExtenderSavedUiModel,
            newItem: SmartExtenderSavedUiModel
        ): Boolean {
            // Fields outside these three, such as a changed name, do not cause a matched row to be
            // redrawn.
            return oldItem.deviceId == newItem.deviceId &&
                oldItem.isOutOfReach == newItem.isOutOfReach &&
                oldItem.version == newItem.version
        }
    }
}
