/*
 * Shows SmartHub items in a RecyclerView and reports taps back through
 * SmartHubOverviewItemListener. Submitted lists are diffed by deviceId to match rows, and a
 * matched row is rebound only when its name differs. Each holder binds its hub through data
 * binding and sends a click on the row root to the listener given to the adapter.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.databinding.ItemSmartHubBinding
import nl.zenrivex.inliteapp.domain.model.SmartHub

class SmartHubOverviewAdapter(private val clickListener: SmartHubOverviewItemListener) :
    ListAdapter<SmartHub, SmartHubOverviewAdapter.SmartHubViewHolder>(CheckDifferenceCallback()) {

    override fun onBindViewHolder(holder: SmartHubViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartHubViewHolder {
        return SmartHubViewHolder(
            ItemSmartHubBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), clickListener
        )
    }

    private class CheckDifferenceCallback : DiffUtil.ItemCallback<SmartHub>() {
        override fun areItemsTheSame(oldItem: SmartHub, newItem: SmartHub) =
            oldItem.deviceId == newItem.deviceId

        override fun areContentsTheSame(oldItem: SmartHub, newItem: SmartHub) =
            oldItem.name == newItem.name
    }

    class SmartHubViewHolder internal constructor(
        private val binding: ItemSmartHubBinding,
        private val listener: SmartHubOverviewItemListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The binding runs at once so the row shows the new hub before it is laid out. The click
         * lambda captures this item, so a rebound holder reports the hub it now shows.
         */
        fun bind(item: SmartHub) {
            binding.smartHub = item
            binding.executePendingBindings()
            binding.rootView.setOnClickListener { listener.onItemClick(item) }
        }
    }

    interface SmartHubOverviewItemListener {
        fun onItemClick(smartHub: SmartHub)
    }
}
