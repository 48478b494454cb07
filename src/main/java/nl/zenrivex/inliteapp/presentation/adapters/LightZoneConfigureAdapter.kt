/*
 * Lists discovered light zones as cards and passes a tapped zone to the listener given to the
 * constructor. Each card is styled by whether its zone is configured. The holder sets the binding
 * item, click listener and icon, then picks colors, chevron tint and setup text from one of two
 * fixed sets. Configured zones get a green background and the configured text color; the rest get
 * broken white and the primary text color. Rows are identified by outputId.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ItemLightZoneDiscoveredBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneDiscoveredUiModel
import nl.zenrivex.inliteapp.utils.ext.setDrawableWithTint

class LightZoneConfigureAdapter(
    private val lightZoneConfigureAdapter: LightZonConfigureItemClickListener
) : ListAdapter<LightZoneDiscoveredUiModel, LightZoneConfigureAdapter.LightZoneConfiguredViewHolder>(
    CheckDifferenceCallback()
) {

    override fun onBindViewHolder(holder: LightZoneConfiguredViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LightZoneConfiguredViewHolder(
            ItemLightZoneDiscoveredBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            ), lightZoneConfigureAdapter
        )

    class LightZoneConfiguredViewHolder(
        private val binding: ItemLightZoneDiscoveredBinding,
        private val listener: LightZoneConfigureAdapter.LightZonConfigureItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(lightzone: LightZoneDiscoveredUiModel) {

            binding.executePendingBindings()

            binding.item = lightzone

            // The whole card is the tap target, and the listener gets the model captured at this
            // bind.
            binding.rootView.setOnClickListener {
                listener.onItemClick(lightzone)
            }

            // The label lets the inner with(binding) block reach the Context as this@context,
            // since inside that block this refers to the binding.
            with(binding.rootView.context) context@{
                // The icon is set directly, using lightzone.icon as a drawable resource id.
                binding.icon.setImageResource(lightzone.icon)

                with(binding) {
                    // Each branch sets every color, drawable and text the other one sets, so a
                    // recycled card never keeps the other state's look.
                    if (lightzone.configured) {
                        rootView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                this@context,
                                R.color.green_background
                            )
                        )
                        labelName.setTextColor(
                            ContextCompat.getColor(
                                this@context,
                                R.color.smartHubConfiguredTextColor
                            )
                        )
                        labelSetup.setTextColor(
                            ContextCompat.getColor(
                                this@context,
                                R.color.smartHubConfiguredTextColor
                            )
                        )
                        // Uses the same color resource as the label text, so chevron and text
                        // match.
                        labelSetup.setDrawableWithTint(
                            R.drawable.ic_setup_chevron,
                            R.color.smartHubConfiguredTextColor
                        )
                        // Configured zones are offered a name change, while the else branch asks
                        // the user to give one.
                        labelSetup.text =
                            this@context.getText(R.string.smart_hub_setup_light_zones_change_name)
                    } else {
                        rootView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                this@context,
                                R.color.broken_white
                            )
                        )
                        labelName.setTextColor(
                            ContextCompat.getColor(
                                this@context,
                                R.color.textPrimary
                            )
                        )
                        labelSetup.setTextColor(
                            ContextCompat.getColor(
                                this@context,
                                R.color.textPrimary
                            )
                        )
                        labelSetup.setDrawableWithTint(
                            R.drawable.ic_setup_chevron,
                            R.color.textPrimary
                        )
                        labelSetup.text =
                            this@context.getText(R.string.smart_hub_setup_light_zones_click_to_name)
                    }
                }
            }

        }
    }

    /**
     * Receives the zone whose card was tapped, whether or not it is configured.
     */
    interface LightZonConfigureItemClickListener {
        fun onItemClick(lightZone: LightZoneDiscoveredUiModel)
    }

    class CheckDifferenceCallback : DiffUtil.ItemCallback<LightZoneDiscoveredUiModel>() {
        /**
         * A zone stays the same row while its outputId is unchanged, so renaming or configuring it
         * updates the row in place instead of moving it.
         */
        override fun areItemsTheSame(
            oldItem: LightZoneDiscoveredUiModel,
            newItem: LightZoneDiscoveredUiModel
        ) = oldItem.outputId == newItem.outputId

        /**
         * The name and configured state are compared, so a change to either rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: LightZoneDiscoveredUiModel,
            newItem: LightZoneDiscoveredUiModel
        ) = oldItem.name == newItem.name && oldItem.configured == newItem.configured
    }
}
