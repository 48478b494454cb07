/*
 * Shows light zone overview rows in a RecyclerView and passes a tapped row's item to the listener
 * given at construction. When a new list is submitted, ListAdapter diffs it through
 * CheckDifferenceCallback. onCreateViewHolder inflates a data-bound row that shares the single
 * listener, and onBindViewHolder hands the item at that position to the holder's bind.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.databinding.ItemLightZoneOverviewBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel

class LightZoneOverviewAdapter(
    private val clickListener: LightZoneOverviewItemListener,
) : ListAdapter<LightZoneOverviewUiModel, LightZoneOverviewAdapter.LightZoneViewHolder>(CheckDifferenceCallback()) {

    override fun onBindViewHolder(holder: LightZoneViewHolder, position: Int): Unit =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LightZoneViewHolder =
        LightZoneViewHolder(
            binding = ItemLightZoneOverviewBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
            listener = clickListener,
        )

    class LightZoneViewHolder(
        private val binding: ItemLightZoneOverviewBinding,
        private val listener: LightZoneOverviewItemListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        // Sets the binding variable and flushes it at once, so a recycled row shows the new zone
        // before it is drawn. The click lambda captures this item, so each rebind replaces the
        // previous click target.
        fun bind(item: LightZoneOverviewUiModel) {
            binding.lightZone = item
            binding.executePendingBindings()
            binding.item.setOnClickListener { listener.onItemClick(item) }
        }
    }

    interface LightZoneOverviewItemListener {
        fun onItemClick(lightZone: LightZoneOverviewUiModel)
    }

    private class CheckDifferenceCallback : DiffUtil.ItemCallback<LightZoneOverviewUiModel>() {

        override fun areItemsTheSame(
            oldItem: LightZoneOverviewUiModel,
            newItem: LightZoneOverviewUiModel
        ): Boolean = oldItem.id == newItem.id

        /**
         * Only the section header, name and icon are compared, so a change in any other field of
         * an item with the same id does not rebind its row.
         */
        override fun areContentsTheSame(
            oldItem: LightZoneOverviewUiModel,
            newItem: LightZoneOverviewUiModel
        ): Boolean = oldItem.sectionHeader == newItem.sectionHeader
                && oldItem.name == newItem.name
                && oldItem.iconResourceId == newItem.iconResourceId
    }
}
