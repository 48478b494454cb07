/*
 * Fragment whose button builds and sends a routine timer for the light zones selected in the
 * hosting ManageRoutineActivity. It reads the times, routine type, name and day masks from that
 * activity. Each distinct device behind the zones gets a free slot index and a timer, and all
 * timers are registered with the active garden's RoutineManager. Only the last built timer gets
 * the day masks and is sent. The host must implement AddRoutineInterface by onStart and toggles
 * the button through setButtonEnabled.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.manager.RoutineManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.ContentRoutineAddRoutineBinding
import nl.zenrivex.inliteapp.domain.model.LightZone
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.domain.model.Routine
import nl.zenrivex.inliteapp.domain.model.RoutineType
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.presentation.ui.dialog.AcknowledgedDialog
import nl.zenrivex.inliteapp.utils.LocalTimeHelper
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import org.koin.android.ext.android.inject

class AddRoutineFragment : Fragment() {

    private lateinit var binding: ContentRoutineAddRoutineBinding
    /**
     * Stays false until the host calls setButtonEnabled; while false, a click only asks the
     * activity to refresh and builds nothing.
     */
    private var buttonEnabled: Boolean = false
    private var addRoutineInterface: AddRoutineInterface? = null

    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository by inject()
    private val smartGardenRepository: SmartGardenRepository by inject()
    private val dataModelSender: DataModelSender by inject()

    interface AddRoutineInterface {
        val startTime: LocalTimeHelper
        val endTime: LocalTimeHelper
        val routine: Routine?
        val routineName: String?
        val routineType: RoutineType?
        val selectedLightZones: ArrayList<LightZone>?
        fun toggleLightZone(lightZone: LightZone, on: Boolean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContentRoutineAddRoutineBinding.inflate(layoutInflater, container, false)

        // Each click launches its own coroutine in the fragment's lifecycleScope, so rapid clicks
        // can run addRoutine more than once at the same time.
        binding.addRoutine.setOnClickListener {
            lifecycleScope.launch {
                addRoutine()
            }

        }

        return binding.root
    }

    private suspend fun addRoutine() {
        val gardenId = smartGardenRepository.activeGardenId

        val selectedActivity = activity as ManageRoutineActivity
        val selectedLightZones = selectedActivity.selectedLightZones
        // Only a non-null empty list shows the toast, and execution continues; the empty case then
        // ends at the isEmpty check below.
        if (selectedLightZones?.isEmpty() == true) {
            Toast.makeText(
                requireContext(),
                getString(R.string.selected_light_zones_required),
                Toast.LENGTH_SHORT
            ).show()
        }

        if (!buttonEnabled) {
            selectedActivity.refreshStates(true, true, true)
            return
        }

        val lightZones = selectedActivity.selectedLightZones ?: return
        if (lightZones.isEmpty()) return

        // Keeps the first-seen order and skips null zones, so zones on devices 5, 5 and 7 give [5,
        // 7].
        val uniqueDeviceIds = ArrayList<Int>()
        lightZones.forEach {
            if (!uniqueDeviceIds.contains(it?.deviceId) && it != null) {
                uniqueDeviceIds.add(it.deviceId)
            }
        }

        val routineIndexes = SparseArray<Byte>()
        val startTime = selectedActivity.startTime
        val endTime = selectedActivity.endTime
        var rtcTimer: RTCTimer? = null

        // Get a list of unique hubs. Used for displaying dialog to user.
        val usedHubs = ArrayList<SmartHub>(uniqueDeviceIds.size)
        var firmwareVersion = -1
        val pendingTimers = ArrayList<Pair<Int, RTCTimer>>(uniqueDeviceIds.size)

        // If the lookup finds nothing or its concrete value is not a SmartHub, the cast throws and
        // the coroutine fails.
        uniqueDeviceIds.forEach { deviceId ->
            val hub = deviceInfoEventRepository.findByIdSuspended(
                    smartGardenRepository.activeGardenId,
                    deviceId
                )?.concrete as SmartHub

            // Overwritten on each pass, so the final send uses the firmware version of the last
            // hub processed.
            firmwareVersion = hub.firmwareVersion

            // A byte value of -1 marks a device with no free routine slot.
            val emptyIndex = RoutineManager.getBy(gardenId)
                .findEmptyIndex(deviceId, hub.firmwareVersion)
            // Because forEach is inline, this return leaves addRoutine itself: no dialog is shown
            // and nothing is sent, and no timers have been added to RoutineManager yet.
            if (emptyIndex == (-1).toByte()) return
            routineIndexes.put(deviceId, emptyIndex)
            usedHubs.add(hub)

            val index = routineIndexes.get(deviceId)
            // Stays null when the activity has no routine type or routine id, so that device gets
            // no pending timer. The variable is reassigned on every pass and ends holding the last
            // device's timer.
            rtcTimer = selectedActivity.routineType?.routineId?.let { routineId ->
                RTCTimer.Builder().index(
                        index
                    )
                    .name(selectedActivity.newRoutineName)
                    .wholeWeekOn()
                    .wholeWeekOff()
                    .setTime(
                        routineId,
                        startTime,
                        endTime
                    )
                    .activate()
                    .build()
            }

            rtcTimer?.let { timer ->
                pendingTimers.add(deviceId to timer)
            }
        }

        pendingTimers.forEach { (pendingDeviceId, timer) ->
            RoutineManager.getBy(gardenId).add(pendingDeviceId, timer)
        }

        // Show dialog to the user for the used hubs.
        AcknowledgedDialog(selectedActivity, usedHubs, true).show()

        // The masks go only on the last built timer, and only after it has been added to
        // RoutineManager. For devices [5, 7], two timers are registered, but only device 7's timer
        // gets the masks. It is sent with every non-null selected zone and device 7's firmware
        // version.
        rtcTimer?.let { timer ->
            selectedActivity.daysOfTheWeekRTCTimer?.let { daysOfTheWeekRTCTimer ->
                timer.setDaysOffMask(daysOfTheWeekRTCTimer.daysOfWeekOffMask)
            }
            selectedActivity.daysOfTheWeekRTCTimer?.let { daysOfTheWeekRTCTimer ->
                timer.setDaysOnMask(daysOfTheWeekRTCTimer.daysOfWeekOnMask)
            }

            RoutineManager.getBy(gardenId)
                .send(timer, timer, lightZones.filterNotNull(), dataModelSender, firmwareVersion)
        }

    }

    override fun onStart() {
        super.onStart()
        // Throws when the host does not implement the interface, so a wrong host fails as soon as
        // the fragment starts.
        if (activity !is AddRoutineInterface) {
            throw UnsupportedOperationException("Activity did not extend AddRoutineInterface.")
        }
        addRoutineInterface = activity as AddRoutineInterface?
    }

    override fun onStop() {
        // Releases the host reference while stopped; onStart sets it again.
        addRoutineInterface = null
        super.onStop()
    }

    /**
     * Called by the host activity to gate whether a click builds and sends a routine.
     */
    fun setButtonEnabled(enabled: Boolean) {
        buttonEnabled = enabled
    }

    companion object{
        private const val TAG = "AddRoutineFra"
    }

}
