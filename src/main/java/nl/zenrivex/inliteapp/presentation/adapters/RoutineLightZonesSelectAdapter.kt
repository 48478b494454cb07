/*
 * Binds each light zone to a row with a name, a hub name, an icon and an on/off switch for the
 * routine being edited. On each bind it reads the active garden id and asks RoutineManager whether
 * the zone is active for the routine's RTC timer, then passes that state to the listener before
 * wiring the switch. Toggles go to the same listener, and the row's position is recorded in
 * busySetting. Device info events for the garden are loaded synchronously on every bind. They
 * supply the hub name and the connection state, which decides whether the switch or the error icon
 * is shown.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import kotlinx.coroutines.runBlocking

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.manager.RoutineManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.LightZone
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.presentation.ui.routine.AddRoutineFragment

class RoutineLightZonesSelectAdapter(
    private val lightZones: List<LightZone>,
    private val context: Context,
    private val addRoutineListener: AddRoutineFragment.AddRoutineInterface?,
    private val gardenRepository: SmartGardenRepository,
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
) : RecyclerView.Adapter<RoutineLightZonesSelectAdapter.ViewHolder>() {
    /**
     * Adapter positions whose switch the user has toggled. A row bound at a listed position gets
     * its switch disabled. Entries are only ever added here.
     */
    private val busySetting = mutableListOf<Int>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val view =
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_routine_light_zone_select, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val activeGardenId = gardenRepository.getActiveGardenId()

        holder.lightZone = lightZones[holder.adapterPosition]
        val routine = addRoutineListener!!.routine
        // Detaches the previous listener, which may belong to a recycled row, so setting isChecked
        // below does not add to busySetting or call toggleLightZone.
        holder.on?.setOnCheckedChangeListener(null)
        holder.on?.let {
            it.isChecked = (
                RoutineManager.getBy(activeGardenId).isLightZoneActive(
                    holder.lightZone!!,
                    routine?.asRTCTimer(),
                )
            )
        }
        // Runs on every bind, not only on user input, so the routine's zone selection is brought
        // in line with the state computed just above.
        addRoutineListener.toggleLightZone(holder.lightZone!!, holder.on!!.isChecked)

        holder.on?.setOnCheckedChangeListener { _, isChecked ->
            busySetting.add(holder.adapterPosition)
            addRoutineListener?.toggleLightZone(holder.lightZone!!, isChecked)
        }

        val devices =
            runBlocking {
                deviceInfoEventRepository.getAllInGardenSuspended(activeGardenId)
            }
        val deviceInfoEvent = devices.firstOrNull { it.deviceId == holder.lightZone?.deviceId }
        // The hub is the SmartHub among the events' concrete objects whose deviceId equals the
        // zone's deviceId. If there is no match, the name is empty.
        val smartHub =
            devices
                .map {
                    it.concrete
                }.filterIsInstance<SmartHub>()
                .firstOrNull { it.deviceId == holder.lightZone?.deviceId }
        val smartHubName = smartHub?.name ?: ""

        holder.on?.let {
            // Checks the bind position argument, while the click listener stores adapterPosition;
            // the two match only when the row has not moved.
            it.isEnabled = !busySetting.contains(position)
        }

        holder.lightZoneName?.let {
            it.text =
                if (TextUtils.isEmpty(holder.lightZone!!.name)) {
                    context.getString(R.string.unnamed_line)
                } else {
                    holder.lightZone!!.name
                }
        }

        holder.transformerName!!.text = smartHubName

        holder.icon?.let {
            it.setImageResource(holder.lightZone!!.getIcon())
        }

        // A missing event counts as not connected. For example, if no event has the zone's
        // deviceId, the switch is hidden and the error icon shown.
        val isEnabled = deviceInfoEvent?.state == DeviceInfoEvent.State.IsConnected
        holder.on?.visibility = if (isEnabled) View.VISIBLE else View.GONE
        holder.errorIcon?.visibility = if (isEnabled) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = lightZones.size

    inner class ViewHolder(
        val mView: View,
    ) : RecyclerView.ViewHolder(mView) {
        @JvmField
        @BindView(R.id.light_zone_name)
        var lightZoneName: TextView? = null

        @JvmField
        @BindView(R.id.transformer_name)
        var transformerName: TextView? = null

        @JvmField
        @BindView(R.id.icon)
        var icon: ImageView? = null

        @JvmField
        @BindView(R.id.on)
        var on: Switch? = null

        @JvmField
        @BindView(R.id.error_icon)
        var errorIcon: ImageView? = null

        var lightZone: LightZone? = null

        init {
            ButterKnife.bind(this, mView)
        }
    }

    companion object {
        private const val TAG = "RoutineAdapter"
    }
}
