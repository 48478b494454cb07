/*
 * Shows SmartLampUiModel rows in a RecyclerView, and the rows can be made clickable. Every holder
 * gets the adapter's single nullable listener when it is created. That listener therefore decides
 * for every row both whether a chevron is shown and whether a tap is reported. Lists are diffed by
 * smartLampId, and a lone item is stretched to the parent's full width.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.databinding.ItemSmartLampBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel

class SmartLampAdapter(private val clickListener: SmartLampClickListener? = null) :
    ListAdapter<SmartLampUiModel, SmartLampAdapter.SmartLampViewHolder>(
        CheckDifferenceCallback()
    ) {

    override fun onBindViewHolder(holder: SmartLampViewHolder, position: Int) {
        // With exactly one item, such as a single found lamp, the row fills the width instead of
        // keeping its inflated width. With more items the layout params are left as they are.
        if (itemCount == 1) {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.width = MATCH_PARENT
            holder.itemView.layoutParams = layoutParams
        }
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartLampViewHolder {
        return SmartLampViewHolder(
            ItemSmartLampBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), clickListener
        )
    }

    private class CheckDifferenceCallback : DiffUtil.ItemCallback<SmartLampUiModel>() {
        override fun areItemsTheSame(oldItem: SmartLampUiModel, newItem: SmartLampUiModel): Boolean =
            oldItem.smartLampId == newItem.smartLampId

        /**
         * Rows rebind only when the name, image resource, search state, header or reachability
         * changes.
         */
        override fun areContentsTheSame(oldItem: SmartLampUiModel, newItem: SmartLampUiModel): Boolean =
            oldItem.name == newItem.name &&
                    oldItem.resourceId == newItem.resourceId &&
                    oldItem.searchState == newItem.searchState &&
                    oldItem.header == newItem.header &&
                    oldItem.isReachable == newItem.isReachable
    }

    class SmartLampViewHolder internal constructor(
        private val binding: ItemSmartLampBinding,
        private val smartLampClickListener: SmartLampClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SmartLampUiModel) {
            // hasChevron is written onto the model itself before binding so the layout can read
            // it. A null listener, which the default constructor gives, means no chevron and no
            // click handler.
            item.hasChevron = smartLampClickListener != null

            binding.smartLamp = item
            // Forces the pending data binding to run now so the row's views match the item before
            // RecyclerView measures it.
            binding.executePendingBindings()
            smartLampClickListener?.let { listener ->
                binding.rootView.setOnClickListener { listener.onItemClick(item) }
            }
        }
    }

    interface SmartLampClickListener {
        fun onItemClick(smartLamp: SmartLampUiModel)
    }
}
