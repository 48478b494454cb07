/*
 * Lists presets in a RecyclerView with data binding and forwards a tapped preset to the
 * ItemClickListener. Every row is created with that one listener and is rebound through bind
 * whenever ListAdapter diffs a newly submitted list.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.databinding.ItemPresetBinding
import nl.zenrivex.inliteapp.domain.model.local.Preset

class PresetAdapter(
    private val clickListener: ItemClickListener,
) : ListAdapter<Preset, PresetAdapter.PresetViewHolder>(CheckDifferenceCallback()) {

    override fun onBindViewHolder(holder: PresetViewHolder, position: Int): Unit =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetViewHolder =
        PresetViewHolder(
            binding = ItemPresetBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
            listener = clickListener,
        )

    class PresetViewHolder(
        private val binding: ItemPresetBinding,
        private val listener: ItemClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        // The listener is set before the pending bindings are flushed. The lambda captures this
        // preset, so rebinding a recycled row points its clicks at the new item.
        fun bind(item: Preset) {
            binding.item = item
            binding.rootView.setOnClickListener { listener.onItemClick(item) }
            binding.executePendingBindings()
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: Preset)
    }

    private class CheckDifferenceCallback : DiffUtil.ItemCallback<Preset>() {

        /**
         * Identity rests on Preset's equals, so an edited preset counts as a removed item plus an
         * inserted one rather than a changed row.
         */
        override fun areItemsTheSame(
            oldItem: Preset,
            newItem: Preset
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: Preset,
            newItem: Preset
        ): Boolean = oldItem == newItem
    }

}
