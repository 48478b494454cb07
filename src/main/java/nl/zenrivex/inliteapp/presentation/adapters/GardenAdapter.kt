/*
 * Lists gardens in a RecyclerView and reports a tapped garden to the GardenClickListener given to
 * the constructor. Each holder keeps the width its item layout was inflated with. On bind, a lone
 * item is stretched to the full parent width; otherwise the saved width is put back. Gardens are
 * diffed by name and active flag.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import nl.zenrivex.inliteapp.databinding.ItemGardenBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenUiModel

class GardenAdapter(
    private val gardenClickListener: GardenClickListener
) : ListAdapter<GardenUiModel, GardenAdapter.GardenViewHolder>(CheckDifferenceCallback()) {

    override fun onBindViewHolder(holder: GardenViewHolder, position: Int) {
        // Both branches are needed because holders are reused: a holder widened while it was the
        // only item must get its own width back once more items appear.
        if (itemCount == 1) {
            holder.itemView.layoutParams =
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply { width = MATCH_PARENT }
        } else {
            holder.itemView.layoutParams =
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply { width = holder.layoutWidth }
        }
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GardenViewHolder(
            ItemGardenBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            gardenClickListener
        )

    class GardenViewHolder(
        private val binding: ItemGardenBinding,
        private val gardenClickListener: GardenClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        // Read once at construction, before any bind, so it holds the inflated layout's width
        // rather than a MATCH_PARENT set later.
        val layoutWidth: Int = binding.root.layoutParams.width

        fun bind(item: GardenUiModel) {
            binding.garden = item

            binding.rootView.setOnClickListener {
                gardenClickListener.onGardenClick(item)
            }

            binding.executePendingBindings()
        }
    }

    private class CheckDifferenceCallback : DiffUtil.ItemCallback<GardenUiModel>() {
        /**
         * Because isActive is part of identity, toggling it makes DiffUtil treat the garden as
         * removed and re-added rather than changed.
         */
        override fun areItemsTheSame(oldItem: GardenUiModel, newItem: GardenUiModel) =
            oldItem.name == newItem.name && oldItem.isActive == newItem.isActive

        override fun areContentsTheSame(oldItem: GardenUiModel, newItem: GardenUiModel) =
            oldItem == newItem
    }

    interface GardenClickListener {
        fun onGardenClick(garden: GardenUiModel)
    }
}
