/*
 * Lists discovered smart hubs and styles each card by whether the hub is already configured. bind
 * sets the binding item, enables the card only for unconfigured hubs, and applies one of two
 * palettes to the background, text colors, label drawable and label text. Configured hubs get a
 * green background with a check mark; unconfigured ones get a neutral background with a chevron
 * and a tap-to-set-up label. Taps go to the SmartHubDiscoveredClickListener passed to the adapter.
 * Diffing matches rows by deviceId and compares name, configured flag, icon and type ordinal.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ItemSmartHubDiscoveredBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartHubDiscoveredUiModel
import nl.zenrivex.inliteapp.utils.ext.setDrawableWithTint

class SmartHubDiscoveredAdapter(
    private val smartHubDiscoveredClickListener: SmartHubDiscoveredClickListener
) : ListAdapter<SmartHubDiscoveredUiModel, SmartHubDiscoveredAdapter.SmartHubDiscoveredViewHolder>(
    CheckDifferenceCallback()
) {

    /**
     * No width handling is done here; the row keeps the params it was inflated with.
     */
    override fun onBindViewHolder(holder: SmartHubDiscoveredViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = SmartHubDiscoveredViewHolder(
        ItemSmartHubDiscoveredBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ), smartHubDiscoveredClickListener
    )

    class SmartHubDiscoveredViewHolder(
        private val binding: ItemSmartHubDiscoveredBinding,
        private val listener: SmartHubDiscoveredClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(discoveredSmartHub: SmartHubDiscoveredUiModel) {
            binding.executePendingBindings()
            binding.item = discoveredSmartHub
            // A configured hub gets a disabled card, and a disabled view on Android does not turn
            // touches into clicks, so in practice only unconfigured hubs reach onItemClick.
            binding.rootView.isEnabled = !discoveredSmartHub.configured
            binding.rootView.setOnClickListener {
                listener.onItemClick(discoveredSmartHub)
            }
            val context = binding.rootView.context
            // Both branches set every styled property, so a recycled card never keeps colors,
            // drawable or text from the other state.
            if (discoveredSmartHub.configured) {
                binding.icon.setImageResource(discoveredSmartHub.icon)
                binding.rootView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.green_background)
                )
                binding.labelName.setTextColor(
                    ContextCompat.getColor(context, R.color.smartHubConfiguredTextColor)
                )
                binding.labelNew.setTextColor(
                    ContextCompat.getColor(context, R.color.smartHubConfiguredTextColor)
                )
                // The drawable is tinted with the same color as the label text so that the icon
                // and text match.
                binding.labelNew.setDrawableWithTint(
                    R.drawable.ic_setup_check, R.color.smartHubConfiguredTextColor
                )
                binding.labelNew.text = context.getText(R.string.smart_hub_found_added_to_garden)
            } else {
                binding.icon.setImageResource(discoveredSmartHub.icon)
                binding.rootView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.broken_white)
                )
                binding.labelName.setTextColor(
                    ContextCompat.getColor(context, R.color.textPrimary)
                )
                binding.labelNew.setTextColor(
                    ContextCompat.getColor(context, R.color.textPrimary)
                )
                binding.labelNew.setDrawableWithTint(R.drawable.ic_setup_chevron, R.color.textPrimary)
                binding.labelNew.text = context.getText(R.string.tap_to_set_up)
            }
        }
    }

    /**
     * Rows are matched by deviceId.
     */
    internal class CheckDifferenceCallback : DiffUtil.ItemCallback<SmartHubDiscoveredUiModel>() {
        override fun areItemsTheSame(
            oldItem: SmartHubDiscoveredUiModel,
            newItem: SmartHubDiscoveredUiModel
        ): Boolean {
            return oldItem.deviceId == newItem.deviceId
        }

        override fun areContentsTheSame(
            oldItem: SmartHubDiscoveredUiModel,
            newItem: SmartHubDiscoveredUiModel
        ): Boolean {
            // deviceId is not repeated here because areItemsTheSame has already matched it. Type
            // is compared by enum ordinal, so a card is redrawn when the hub changes name,
            // configured state, icon or type.
            return oldItem.name == newItem.name &&
                oldItem.configured == newItem.configured &&
                oldItem.icon == newItem.icon &&
                oldItem.type.ordinal == newItem.type.ordinal
        }
    }

    interface SmartHubDiscoveredClickListener {
        fun onItemClick(smartHubDiscoveredUiModel: SmartHubDiscoveredUiModel)
    }
}
