/*
 * Shows smart bridges found during discovery as cards, with ListAdapter diffing each submitted
 * list through CheckDifferenceCallback so that only changed rows rebind. Each row's data binding
 * receives its ui model. Unconfigured bridges report taps to SmartHubDiscoveredClickListener by
 * device id, while configured ones are drawn in the green added style and disabled.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ItemSmartBridgeDiscoveredBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartBridgeDiscoveredUiModel
import nl.zenrivex.inliteapp.utils.ext.setDrawableWithTint

class SmartBridgeDiscoveredAdapter(private val smartHubDiscoveredClickListener: SmartHubDiscoveredClickListener) :
    ListAdapter<SmartBridgeDiscoveredUiModel, SmartBridgeDiscoveredAdapter.SmartHubDiscoveredViewHolder>(
        CheckDifferenceCallback()
    ) {


    override fun onBindViewHolder(holder: SmartHubDiscoveredViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Each holder receives the adapter's single click listener when it is created, so bind needs
     * only the item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartHubDiscoveredViewHolder {
        val binding = ItemSmartBridgeDiscoveredBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return SmartHubDiscoveredViewHolder(binding, smartHubDiscoveredClickListener)
    }

    class SmartHubDiscoveredViewHolder(
        private val binding: ItemSmartBridgeDiscoveredBinding,
        private val listener: SmartHubDiscoveredClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SmartBridgeDiscoveredUiModel) {
            binding.executePendingBindings()
            binding.item = item
            // A disabled view ignores taps, so configured bridges never reach onItemClick even
            // though a listener is set below.
            binding.rootView.isEnabled = !item.configured

            binding.rootView.setOnClickListener {
                listener.onItemClick(item.deviceId)
            }

            val context = binding.rootView.context

            // Both branches set the background, both text colours, the icon and the label, because
            // a recycled holder may still carry the other state's styling.
            if (item.configured) {
                binding.rootView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green_background))
                binding.labelName.setTextColor(ContextCompat.getColor(context, R.color.smartHubConfiguredTextColor))
                binding.labelNew.setTextColor(ContextCompat.getColor(context, R.color.smartHubConfiguredTextColor))
                binding.labelNew.setDrawableWithTint(R.drawable.ic_setup_check, R.color.smartHubConfiguredTextColor)
                binding.labelNew.text = context.getText(R.string.smart_hub_found_added_to_garden)
            } else {
                binding.rootView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.broken_white))
                binding.labelName.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
                binding.labelNew.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
                binding.labelNew.setDrawableWithTint(R.drawable.ic_setup_chevron, R.color.textPrimary)
                binding.labelNew.text = context.getText(R.string.tap_to_set_up)
            }
        }
    }

    /**
     * Receives the device id of the tapped, unconfigured bridge.
     */
    interface SmartHubDiscoveredClickListener {
        fun onItemClick(deviceId: Int)
    }

    class CheckDifferenceCallback: DiffUtil.ItemCallback<SmartBridgeDiscoveredUiModel>() {
        override fun areItemsTheSame(
            oldItem: SmartBridgeDiscoveredUiModel,
            newItem: SmartBridgeDiscoveredUiModel
        ): Boolean {
            // Identity is the device id, so a bridge whose state changes is treated as the same
            // row and updated in place.
            return oldItem.deviceId == newItem.deviceId
        }

        override fun areContentsTheSame(
            oldItem: SmartBridgeDiscoveredUiModel,
            newItem: SmartBridgeDiscoveredUiModel
        ): Boolean {
            // Only the id, the configured state and the icon are compared; a change limited to
            // other fields does not rebind the row.
            return oldItem.deviceId == newItem.deviceId &&
                    oldItem.configured == newItem.configured &&
                    oldItem.icon == newItem.icon
        }
    }
}
