/*
 * Keeps one acknowledgement state per smart hub in a list that runs parallel to the hubs and is
 * indexed by adapter position. acknowledge() finds a device id's position, stores the new state
 * there and redraws only that row. isFinished and isAcknowledged read the same list, so a caller
 * can poll them after each acknowledge() to tell when the whole set is done and whether it all
 * went well.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.AcknowledgedState
import nl.zenrivex.inliteapp.domain.model.SmartHub

/**
 * One row per smart hub that has to confirm a change, showing whether its acknowledgement is still
 * pending, succeeded or failed.
 */
class RoutineAcknowledgedAdapter(
    private val activity: Activity,
    private val smartHubs: List<SmartHub>
) : RecyclerView.Adapter<RoutineAcknowledgedAdapter.ViewHolder>() {

    /**
     * Every hub starts pending. The list has the same size and order as smartHubs, so one position
     * indexes both. With no hubs at all, isFinished and isAcknowledged are both true from the
     * start.
     */
    private val states = smartHubs.map { AcknowledgedState.IN_PROGRESS }.toMutableList()

    /**
     * True once no row is pending any more.
     */
    val isFinished: Boolean
        get() = states.none { it == AcknowledgedState.IN_PROGRESS }

    /**
     * True when every row succeeded.
     */
    val isAcknowledged: Boolean
        get() = states.all { it == AcknowledgedState.SUCCESS }

    fun acknowledge(deviceId: Int, state: AcknowledgedState) {
        // Only the first hub with this device id is updated. A device id that is not in the list
        // changes nothing and redraws nothing.
        val position = smartHubs.indexOfFirst { it.deviceId == deviceId }
        if (position < 0) return
        states[position] = state
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_routine_acknowledged, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val state = states[position]
        holder.name.text = smartHubs[position].name
        // A pending row shows only the spinner and a finished row shows only the icon. The icon is
        // the check for SUCCESS and the failed icon for any other finished state.
        holder.progress.visibility = if (state == AcknowledgedState.IN_PROGRESS) View.VISIBLE else View.GONE
        holder.state.visibility = if (state == AcknowledgedState.IN_PROGRESS) View.GONE else View.VISIBLE
        holder.state.setImageResource(
            if (state == AcknowledgedState.SUCCESS) R.drawable.ic_setup_check else R.drawable.ic_setup_failed
        )
    }

    override fun getItemCount(): Int = smartHubs.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.smart_hub_name)
        val progress: ProgressBar = view.findViewById(R.id.progress_acknowledge)
        val state: ImageView = view.findViewById(R.id.iv_acknowledge_state)
    }
}
