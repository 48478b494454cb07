/*
 * Shows a mixed list of device overview entries in a RecyclerView, where each entry is either a
 * date title row or a device row, chosen by its viewType. getItemViewType returns the layout
 * resource id itself, so onCreateViewHolder can switch on that id to inflate the matching binding
 * and holder. Device rows show firmware update text and, for devices that need an update, an
 * update icon or a tap-to-update label. Taps on these go to the UpdateButtonClickListener given to
 * the constructor. List changes are diffed by deviceId through the nested callback.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ItemDeviceOverviewBinding
import nl.zenrivex.inliteapp.databinding.ItemDeviceOverviewDateBinding
import nl.zenrivex.inliteapp.domain.model.DeviceOverview
import nl.zenrivex.inliteapp.domain.model.DeviceOverview.DeviceViewType.CONTENT
import nl.zenrivex.inliteapp.domain.model.DeviceOverview.DeviceViewType.TITLE
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient.Companion.needUpdate
import nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState

class DevicesOverviewAdapter(private val listener: UpdateButtonClickListener) :
    ListAdapter<DeviceOverview, DevicesOverviewAdapter.DeviceViewHolder>(
        CheckDifferenceCallback()
    ) {

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        when (holder) {
            is DeviceViewHolder.DateViewHolder -> {
                // The title must hold a string resource id written as a decimal number, so "42" is
                // parsed to 42 and passed to getString. A null title binds nothing, and a
                // non-numeric one makes toInt throw.
                getItem(position).title?.toInt()?.let { holder.bind(it) }
            }
            is DeviceViewHolder.ContentViewHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * Layout ids double as view type values, so they are distinct and need no separate constants.
     * The when covers both viewType values without an else.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position).viewType) {
            CONTENT -> R.layout.item_device_overview
            TITLE -> R.layout.item_device_overview_date
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.item_device_overview_date -> {
            DeviceViewHolder.DateViewHolder(
                ItemDeviceOverviewDateBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
            )
        }
        R.layout.item_device_overview -> {
            DeviceViewHolder.ContentViewHolder(
                ItemDeviceOverviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                listener
            )
        }
        else -> {
            // Only reached for a view type other than the two layout ids returned by
            // getItemViewType.
            throw IllegalArgumentException("Invalid ViewType Provided")
        }
    }

    sealed class DeviceViewHolder(dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        /**
         * Taken from the inflated root view once per holder and used by both holders to resolve
         * strings.
         */
        val context: Context = dataBinding.root.context

        class DateViewHolder(
            private val binding: ItemDeviceOverviewDateBinding
        ) : DeviceViewHolder(binding) {

            fun bind(
                @StringRes resourceString: Int
            ) {
                binding.title = context.getString(resourceString)
            }
        }

        class ContentViewHolder(
            private val binding: ItemDeviceOverviewBinding,
            private val listener: UpdateButtonClickListener
        ) : DeviceViewHolder(binding) {

            fun bind(
                item: DeviceOverview
            ) {
                binding.deviceOverview = item

                // UPDATING fills the installing string with the firmware version (empty when null)
                // and the progress value. SUCCESS and FAILED fill theirs with the version, and any
                // other state shows the waiting text.
                val message = when (item.updateState) {
                    RemoteUpdateState.UPDATING -> {
                        context.getString(
                            R.string.updates_version_installing_android,
                            item.firmwareVersion?.toString() ?: "", item.progress.toString()
                        )
                    }
                    RemoteUpdateState.SUCCESS -> {
                        context.getString(
                            R.string.updates_version_installed,
                            item.firmwareVersion.toString()
                        )
                    }
                    RemoteUpdateState.FAILED -> {
                        context.getString(
                            R.string.updates_version_failed,
                            item.firmwareVersion.toString()
                        )
                    }
                    else -> {
                        context.getString(R.string.updates_waiting_for_update)
                    }
                }
                binding.deviceUpdateText = message

                // Visibilities are reset on every bind because holders are recycled; without this
                // a row could keep the update icon or tap label from a device bound to it earlier.
                binding.ivUpdate.visibility = View.GONE
                binding.labelTapToUpdate.visibility = View.GONE
                binding.labelFirmwareVersion.visibility = View.VISIBLE

                /**this is for smartExtender View Mode*/
                if (item.deviceType == DeviceOverview.DeviceType.SMART_EXTENDER) {
                    // A null device counts as not needing an update: the safe call yields null,
                    // and null == true is false.
                    if (item.device?.let { needUpdate(it) } == true) {

                        binding.ivUpdate.visibility = View.VISIBLE

                    }
                }

                if (item.deviceType == DeviceOverview.DeviceType.SMART_MOVE) {
                    if (item.device?.let { needUpdate(it) } == true) {

                        binding.labelTapToUpdate.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the firmware label's space in the
                        // layout while the tap label is shown.
                        binding.labelFirmwareVersion.visibility = View.INVISIBLE
                        binding.loadingIndicator.visibility = View.GONE

                    }
                }

                // Listeners are set on every bind even when the views are hidden, and a GONE view
                // receives no taps. Clicks therefore only arrive after the checks above made the
                // view visible.
                binding.labelTapToUpdate.setOnClickListener {
                    listener.onUpdateSmartMoveButtonClick(item)
                }

                binding.ivUpdate.setOnClickListener {
                    // The icon hides at once on tap, before the listener runs, so the row does not
                    // offer the update again until it is rebound.
                    binding.ivUpdate.visibility = View.GONE
                    listener.onUpdateSmartExtenderButtonClick(item)
                }


                // Applies the pending binding values now instead of on the next frame, so the row
                // shows this item's data before it is laid out.
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Rows are matched by deviceId, and a matched row is rebound only when equals reports a
     * difference.
     */
    private class CheckDifferenceCallback : DiffUtil.ItemCallback<DeviceOverview>() {
        override fun areItemsTheSame(
            oldItem: DeviceOverview,
            newItem: DeviceOverview
        ) = oldItem.deviceId == newItem.deviceId

        override fun areContentsTheSame(
            oldItem: DeviceOverview,
            newItem: DeviceOverview
        ) = oldItem == newItem
    }

    /**
     * Receives the DeviceOverview of the tapped row; the icon tap calls the smart extender method
     * and the label tap calls the smart move method.
     */
    interface UpdateButtonClickListener {

        fun onUpdateSmartExtenderButtonClick(item: DeviceOverview)

        fun onUpdateSmartMoveButtonClick(item: DeviceOverview)
    }
}
