/*
 * Shows the active garden's RTC timers and motion detectors in a pull-to-refresh list, driven by
 * EventBus events. refresh asks the view model to send the accessories and RTC timer requests.
 * Each RoutineReceivedEvent adds timers to the RoutineManager for the garden active when it
 * arrives, and replaces the local motion detector list. AllRoutinesReceivedEvent then rebuilds the
 * list that the adapter was built on, as the manager's active unique routines followed by the
 * motion detectors. Opening the update or new routine screens sets a flag, so the next onResume
 * clears everything and loads again.
 */
package nl.zenrivex.inliteapp.presentation.ui.home.routines

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import nl.zenrivex.inliteapp.data.manager.RoutineManager
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.FragmentRoutinesBinding
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.domain.model.Routine
import nl.zenrivex.inliteapp.domain.model.Updatable
import nl.zenrivex.inliteapp.presentation.adapters.RoutinesAdapter
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.routine.ManageRoutineActivity
import nl.zenrivex.inliteapp.presentation.ui.routine.RoutineTypesActivity
import nl.zenrivex.inliteapp.utils.events.AllRoutinesReceivedEvent
import nl.zenrivex.inliteapp.utils.events.MotionDetectorRefreshEvent
import nl.zenrivex.inliteapp.utils.events.OnGardenSwitchedEvent
import nl.zenrivex.inliteapp.utils.events.RefreshRoutinesEvent
import nl.zenrivex.inliteapp.utils.events.RequestAccessoriesEvent
import nl.zenrivex.inliteapp.utils.events.RequestRtcTimersEvent
import nl.zenrivex.inliteapp.utils.events.RoutineReceivedEvent
import nl.zenrivex.inliteapp.utils.events.ShowLoadingRoutinesEvent
import nl.zenrivex.inliteapp.utils.ui.ActivityUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoutinesFragment : Fragment(), RoutinesAdapter.OnRoutinesClickedListener {

    lateinit var binding: FragmentRoutinesBinding

    private val viewModel: RoutinesViewModel by viewModel()
    private var adapter: RoutinesAdapter? = null

    private val gardenRepository: SmartGardenRepository by inject()
    /**
     * The same list instance is passed to the adapter in onCreateView; only onRoutinesFinished and
     * clear change its contents.
     */
    private val routines: MutableList<Routine> = ArrayList()
    /**
     * Replaced only by a non-empty accessories reply, so an empty or null reply keeps the previous
     * detectors.
     */
    private val motionDetectors: MutableList<MotionDetector> = ArrayList()
    /**
     * Set just before the update or new routine screens are opened, and consumed once by onResume.
     */
    private var shouldRefreshOnResume = false

    companion object {
        @JvmStatic
        fun newInstance(sectionNumber: Int): RoutinesFragment {
            // Stores the section number under "section_number"; this class never reads it back.
            return RoutinesFragment().apply {
                arguments = Bundle().apply {
                    putInt("section_number", sectionNumber)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoutinesBinding.inflate(layoutInflater, container, false)
        // Subscribes once the binding exists, including when the system recreates the fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.pullToRefresh.setOnRefreshListener {
            refresh()
        }

        // The fragment starts in the loading state, with the list hidden until onRoutinesFinished
        // runs or the view model reports no connection.
        binding.pullToRefresh.isRefreshing = true
        binding.moduleRoutines.visibility = View.GONE

        binding.moduleRoutines.adapter = RoutinesAdapter(
            routines,
            requireActivity(),
            this
        ).also {
            adapter = it
        }

        // Only a false value acts: it stops the spinner and shows the list, with the adapter told
        // the routines were not received.
        viewModel.isConnected
            ?.observe(viewLifecycleOwner) { isConnected ->
                if (!isConnected) {
                    adapter?.setSuccessfullyReceivedRoutines(false)
                    binding.moduleRoutines.visibility = View.VISIBLE
                    binding.pullToRefresh.isRefreshing = false
                    binding.loadingIndicator.visibility = View.GONE
                }
            }
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRoutine(event: RoutineReceivedEvent) {
        // The garden id is read when each reply arrives, so a reply landing after a garden switch
        // goes to the new garden's manager.
        val gardenId = gardenRepository.getActiveGardenId()
        // Only the spinner is hidden here; the list stays hidden until AllRoutinesReceivedEvent
        // rebuilds it.
        binding.loadingIndicator.visibility = View.GONE

        if (event.isRTCTimers) {
            val routines = event.routines as Array<RTCTimer>?
            if (!routines.isNullOrEmpty()) {
                // Timers are stored in the manager per sending hub; the list only shows them after
                // onRoutinesFinished pulls the active unique ones out.
                routines.forEach { routine ->
                    RoutineManager.getBy(gardenId)
                        .add(event.deviceId, routine)
                }
            }
        } else if (event.isAccessories) {
            val routines = event.routines as Array<MotionDetector>?
            if (!routines.isNullOrEmpty()) {
                motionDetectors.clear()
                motionDetectors.addAll(routines)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Resets the screen to loading without clearing any list; the view model's own handler for
     * this event disposes the running requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gardenSwitchedEvent(gardenSwitchedEvent: OnGardenSwitchedEvent) {
        adapter?.setSuccessfullyReceivedRoutines(false)
        adapter?.notifyDataSetChanged()
        binding.moduleRoutines.visibility = View.GONE
        binding.pullToRefresh.isRefreshing = true
        binding.loadingIndicator.visibility = View.VISIBLE

    }

    /**
     * Runs after the list is rebuilt, so it reaches the detectors just appended. It fixes
     * productId and vendorId on each one before asking needUpdate, and the final
     * notifyDataSetChanged in onRoutinesFinished redraws them with hasUpdate.
     */
    private fun checkMotionDetectorsUpdatable() {
        for (routine in routines) {
            if (routine is MotionDetector) {
                routine.productId = 2
                routine.vendorId = 12
                routine.hasUpdate = RemoteUpdateWebSocketClient.needUpdate(routine)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMotionDetectorRefresh(event: MotionDetectorRefreshEvent) {
        refresh()
    }

    /**
     * Both requests post AllRoutinesReceivedEvent when they complete or time out, so one refresh
     * can rebuild the list twice.
     */
    fun refresh() {
        binding.moduleRoutines.visibility = View.GONE
        binding.loadingIndicator.visibility = View.VISIBLE
        viewModel.sendGetAccessories()
        viewModel.sendGetRtcTimers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoutinesFinished(event: AllRoutinesReceivedEvent?) {
        val gardenId = gardenRepository.getActiveGardenId()

        routines.clear()
        routines.addAll(
            RoutineManager.getBy(gardenId).getActiveUniqueRoutines()
        )
        routines.addAll(motionDetectors)

        adapter?.setSuccessfullyReceivedRoutines(event?.successful ?: false)
        adapter?.setRoutines(routines)
        checkMotionDetectorsUpdatable()
        binding.loadingIndicator.visibility = View.GONE
        binding.moduleRoutines.visibility = View.VISIBLE
        binding.pullToRefresh.isRefreshing = false
        // The view model keeps its own copy, so clearing motionDetectors later does not change it.
        viewModel.setMotionDetectors(motionDetectors)

        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoutinesRefreshFinish(event: RefreshRoutinesEvent?) {
        onRoutinesFinished(AllRoutinesReceivedEvent(true))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestAccessoriesEvent(requestAccessoriesEvent: RequestAccessoriesEvent) {
        binding.moduleRoutines.visibility = View.GONE
        binding.loadingIndicator.visibility = View.VISIBLE
        viewModel.sendGetAccessories()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestRtcTimersEvent(requestRtcTimersEvent: RequestRtcTimersEvent) {
        binding.moduleRoutines.visibility = View.GONE
        binding.loadingIndicator.visibility = View.VISIBLE
        viewModel.sendGetRtcTimers()
    }

    /**
     * The manager is cleared as well, so timers from earlier replies are not merged with the new
     * ones.
     */
    private fun clear() {
        routines.clear()
        motionDetectors.clear()
        RoutineManager
            .getBy(gardenRepository.getActiveGardenId())
            .clear()
    }

    override fun onDestroy() {
        // Matches the register in onCreateView so the bus stops delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefreshOnResume) {
            // The flag is reset before reloading, so a later resume without a new screen launch
            // does not reload again.
            shouldRefreshOnResume = false
            onRefresh(ShowLoadingRoutinesEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: ShowLoadingRoutinesEvent) {
        // Forgets what was listed, then asks the hubs again.
        clear()
        refresh()
    }

    /**
     * The flag makes the list reload when the user comes back, so any hasUpdate change shows up.
     */
    override fun onUpdateClicked(motionDetector: MotionDetector) {
        shouldRefreshOnResume = true
        val intent = Intent(context, UpdateMotionDetectorActivity::class.java)
        intent.putExtra(
            "motion_sensor_firmware_version",
            motionDetector.firmwareVersion.toInt()
        )
        intent.putExtra("motion_sensor_name", motionDetector.name)
        intent.putExtra("device_id", motionDetector.deviceId)
        startActivity(intent)
    }

    override fun onRtcTimerClicked(rtcTimer: RTCTimer) {
        // The timer is passed as its toString() text. The activity starts the screen with request
        // code 90, so the result goes to the activity and not to this fragment, and no reload flag
        // is set.
        val intent = Intent(activity, ManageRoutineActivity::class.java)
        intent.putExtra("routine_object_id", rtcTimer.toString())
        intent.putExtra("days_compatible", viewModel.isDaysCompatible)

        requireActivity().startActivityForResult(
            intent,
            90,
            ActivityUtils.getAnimationBundle(activity)
        )
    }

    override fun onNewRoutinesClicked() {
        // Setting the flag reloads the list on return, so a routine created there appears.
        shouldRefreshOnResume = true
        val intent = Intent(activity, RoutineTypesActivity::class.java)
        intent.putExtra(
            "days_compatible",
            viewModel.isDaysCompatible
        )
        startActivity(
            intent,
            ActivityUtils.getAnimationBundle(activity)
        )
    }
}

const val ROUTINES_INDEX = 1
private val TAG = RoutinesFragment::class.simpleName
