/*
 * Fills a RecyclerView with a user's routines, each either a timer or a motion detector, followed
 * by one extra row. getItemViewType decides what each position shows from the routine list and a
 * connection flag, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * routine rows and wires their buttons. Taps on timers, update buttons and add buttons go out
 * through OnRoutinesClickedListener, while a tap on a motion detector opens MotionDetectorActivity
 * directly. setRoutines and setSuccessfullyReceivedRoutines change that state and redraw the whole
 * list.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.domain.model.Routine
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorActivity

// View types returned by getItemViewType
private const val FOOTER = 0
/**
 * Negative codes mark the single-row states shown in place of the list: no routines, or routines
 * not received.
 */
private const val NON_FOUND = -1
private const val NOT_CONNECTED = -2
private const val ROUTINE = 1

class RoutinesAdapter(
    routines: List<Routine>, private val activity: Activity,
    private val onUpdateClickedListener: OnRoutinesClickedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced wholesale by setRoutines; each position below its size shows the routine at that
     * index.
     */
    private var routines: List<Routine>

    /**
     * Starts true, so the list shows until a failed fetch is reported; while false, every position
     * maps to NOT_CONNECTED, even when routines are present.
     */
    private var successfullyReceivedRoutines = true

    /**
     * Implemented by the host screen; the adapter only forwards taps to it.
     */
    interface OnRoutinesClickedListener {
        fun onRtcTimerClicked(rtcTimer: RTCTimer)
        fun onUpdateClicked(motionDetector: MotionDetector)
        fun onNewRoutinesClicked()
    }

    init {
        this.routines = routines
    }

    /**
     * Holds the routine last bound to this row, set to the timer or motion detector in
     * onBindViewHolder.
     */
    class RoutineViewHolder(val mView: View) : ViewHolder(mView) {
        var routine: Routine? = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return when (viewType) {
            ROUTINE -> {
                RoutineViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_routine,
                        parent,
                        false
                    )
                )
            }
            FOOTER -> {
                FooterViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_add_routine,
                        parent,
                        false
                    )
                )
            }
            NON_FOUND -> {
                NoRoutineViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_no_routine,
                        parent,
                        false
                    )
                )
            }
            NOT_CONNECTED -> {
                NotConnectedViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_not_connected_routine,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Any unknown view type falls back to a routine row.
                RoutineViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_routine,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only three holder types are bound here; a NotConnectedViewHolder shows its inflated
        // layout unchanged.
        when (holder) {
            is NoRoutineViewHolder -> {
                holder.mView.findViewById<Button>(R.id.add_first_routine)
                    .setOnClickListener { onUpdateClickedListener.onNewRoutinesClicked() }
            }
            is FooterViewHolder -> {
                holder.mView.findViewById<Button>(R.id.add_routine)
                    .setOnClickListener { onUpdateClickedListener.onNewRoutinesClicked() }
            }
            is RoutineViewHolder -> {
                // getItemViewType gives ROUTINE only for positions below routines.size, so this
                // index is in range.
                val routine = routines[position]
                if (routine.isRTCTimer) {
                    val rtcTimer = routine.asRTCTimer()
                    holder.run {
                        this.routine = rtcTimer
                        mView.findViewById<ImageView>(R.id.routine_image)
                            .setImageResource(rtcTimer.drawable)
                        mView.findViewById<TextView>(R.id.routine_name).text = rtcTimer.name
                        mView.findViewById<TextView>(R.id.time)
                            .text = rtcTimer.getDescription(activity)
                        // Holders are recycled between timers and motion detectors, so an update
                        // bar left visible by a motion detector is hidden here and the divider shown.
                        mView.findViewById<View>(R.id.ll_update_available).visibility = View.GONE
                        mView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                        mView.findViewById<LinearLayout>(R.id.item_view)
                            .setOnClickListener {
                                // The routine captured by this bind is converted again when the
                                // row is tapped, and that timer is passed to the listener.
                                val timer = routine.asRTCTimer()
                                onUpdateClickedListener.onRtcTimerClicked(timer)
                            }
                    }
                } else if (routine.isAccessory) {
                    val motionDetector = routine.asAccessory()
                    holder.run {
                        this.routine = motionDetector
                        mView.findViewById<ImageView>(R.id.routine_image)
                            .setImageResource(R.drawable.motion)
                        mView.findViewById<TextView>(R.id.routine_name).text =
                            motionDetector.getDisplayName(mView.context)
                        mView.findViewById<TextView>(R.id.time)
                            .text = motionDetector.getDescription(activity)
                        // The divider and the update bar are exclusive: with an update pending the
                        // bar replaces the divider, otherwise the divider shows and the bar is
                        // hidden.
                        mView.findViewById<View>(R.id.divider).visibility =
                            if (motionDetector.hasUpdate) View.GONE else View.VISIBLE
                        mView.findViewById<View>(R.id.ll_update_available).visibility =
                            if (motionDetector.hasUpdate) View.VISIBLE else View.GONE
                        mView.findViewById<LinearLayout>(R.id.item_view)
                            .setOnClickListener {
                                // Motion detector taps skip the listener and start the detail
                                // screen themselves, passing only the device id as an extra.
                                val intent =
                                    Intent(activity, MotionDetectorActivity::class.java)
                                intent.putExtra(
                                    "extra_motion_detector_id",
                                    motionDetector.deviceId
                                )
                                activity.startActivity(intent)
                            }
                        // The update button sits inside the update bar, so it can only be reached
                        // when hasUpdate has made the bar visible.
                        mView.findViewById<View>(R.id.ll_update_available)
                            .findViewById<View>(R.id.btn_update_device)
                            .setOnClickListener {
                                onUpdateClickedListener.onUpdateClicked(motionDetector)
                            }
                    }

                }

            }
        }


    }

    /**
     * Example with 3 routines and a good fetch: positions 0 to 2 give ROUTINE and position 3 gives
     * FOOTER; with no routines, the single position 0 gives NON_FOUND.
     */
    override fun getItemViewType(position: Int): Int {
        if (!successfullyReceivedRoutines) {
            return NOT_CONNECTED
        }
        if (routines.isEmpty()) {
            return NON_FOUND
        }
        return if (position == routines.size) {
            FOOTER
        } else ROUTINE
    }

    inner class FooterViewHolder(val mView: View) : ViewHolder(mView)
    inner class NoRoutineViewHolder(val mView: View) : ViewHolder(mView)
    inner class NotConnectedViewHolder(itemView: View) : ViewHolder(itemView)

    /**
     * Always one more than the routine count: the extra row is the footer, or the only row when
     * the list is empty; when not connected, all of these rows use the not-connected layout.
     */
    override fun getItemCount(): Int {
        return routines.size + 1
    }

    /**
     * A full refresh is used because the footer and the empty state can change along with the
     * list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setRoutines(routines: List<Routine>) {
        this.routines = routines
        notifyDataSetChanged()
    }

    /**
     * A full refresh is needed because this flag changes the view type of every position at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSuccessfullyReceivedRoutines(successfullyReceivedRoutines: Boolean) {
        this.successfullyReceivedRoutines = successfullyReceivedRoutines
        notifyDataSetChanged()
    }


}
