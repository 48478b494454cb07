/*
 * Shows a list of Icon values as RecyclerView rows of images and reports a tapped icon to the
 * IconListener passed to the adapter. Lists sent to ListAdapter are compared by the ordinal-based
 * callback to decide which rows to keep, move or rebind. Each holder sets its image from the
 * icon's resource and attaches a click handler for the item it is bound to.
 */
package nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.databinding.ItemLightZoneIconBinding
import nl.zenrivex.inliteapp.domain.model.Icon

class IconAdapter(private val iconListener: IconListener) :
    ListAdapter<Icon, IconAdapter.IconViewHolder>(CheckDifferenceCallback()) {

    class IconViewHolder(
        private val binding: ItemLightZoneIconBinding,
        private val listener: IconListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Icon) {
            binding.ivIcon.setImageResource(item.resource)
            binding.executePendingBindings()
            // The listener is set again on every bind, so a recycled view reports the icon it
            // shows now, not the one it first held.
            binding.rootView.setOnClickListener { listener.onItemClick(item) }
        }
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder =
        IconViewHolder(
            ItemLightZoneIconBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            iconListener
        )

    private class CheckDifferenceCallback : DiffUtil.ItemCallback<Icon>() {

        override fun areItemsTheSame(
            oldItem: Icon,
            newItem: Icon
        ): Boolean {
            return oldItem.ordinal == newItem.ordinal
        }

        // Contents are compared by ordinal too, so an item matched by ordinal is always treated as
        // unchanged.
        override fun areContentsTheSame(oldItem: Icon, newItem: Icon): Boolean {
            return oldItem.ordinal == newItem.ordinal
        }
    }

    interface IconListener {
        fun onItemClick(icon: Icon)
    }
}
