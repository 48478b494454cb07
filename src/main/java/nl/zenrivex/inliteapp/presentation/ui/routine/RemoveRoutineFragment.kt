/*
 * Provides the remove and save buttons for a routine being managed in the hosting
 * ManageRoutineActivity, which supplies the routine, light zones, times, name and days selection.
 * Both actions cast requireActivity() to that activity, so the fragment only works when hosted
 * there. Each action looks up the GardenRoutineManager for the active garden via
 * RoutineManager.getBy, shows an AcknowledgedDialog for the smart hubs the manager says will
 * change, then passes the timer to the manager together with the injected DataModelSender. Saving
 * is gated by a flag that outside code sets through setButtonEnabled.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.manager.GardenRoutineManager
import nl.zenrivex.inliteapp.data.manager.RoutineManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.ContentRoutineRemoveRoutineBinding
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.presentation.ui.dialog.AcknowledgedDialog
import nl.zenrivex.inliteapp.utils.LocalTimeHelper
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import org.koin.android.ext.android.inject

class RemoveRoutineFragment : Fragment() {
    private val gardenRepository: SmartGardenRepository by inject()
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository by inject()
    private val dataModelSender: DataModelSender by inject()
    lateinit var binding: ContentRoutineRemoveRoutineBinding
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding =
                ContentRoutineRemoveRoutineBinding.inflate(layoutInflater, container, false)

        // Initialisatie van de UI-elementen
        binding.removeRoutine.setOnClickListener { removeRoutine() }
        binding.editRoutine.setOnClickListener { saveRoutine() }

        return binding.root
    }

    /**
     * Starts false, so until setButtonEnabled(true) is called, saveRoutine only asks the activity
     * to refresh its states and sends nothing.
     */
    private var buttonEnabled = false

    fun setButtonEnabled(enabled: Boolean) {
        buttonEnabled = enabled
    }

    /**
     * Acts only on RTC timer routines; a null routine or any other routine type makes this a no-op
     * with no dialog shown.
     */
    fun removeRoutine() {
        val activeGardenId = gardenRepository.activeGardenId
        val activity = requireActivity() as ManageRoutineActivity
        val currentRoutine = activity.routine ?: return
        if (currentRoutine.isRTCTimer) {
            val routineManager: GardenRoutineManager = RoutineManager.getBy(activeGardenId)
            val smartHubs =
                    routineManager.getSmartHubsToUpdateForRemove(
                            gardenRepository,
                            deviceInfoEventRepository,
                            currentRoutine.asRTCTimer()
                    )
            // The dialog is built from the hub list computed before remove is called on the
            // manager.
            val acknowledgedDialog = AcknowledgedDialog(activity, smartHubs, true)
            acknowledgedDialog.show()
            RoutineManager.getBy(activeGardenId).remove(currentRoutine.asRTCTimer(), dataModelSender)
        }
    }

    fun saveRoutine() {
        val addRoutineActivity = requireActivity() as ManageRoutineActivity
        val lightZones = addRoutineActivity.selectedLightZones
        // An empty or null zone selection shows an alert and returns before the buttonEnabled
        // check is reached.
        if (lightZones == null || lightZones.isEmpty()) {
            AlertDialog.Builder(context)
                    .setTitle(R.string.motion_detector_choose_light_zones_title)
                    .setMessage(R.string.select_at_least_one_zone)
                    .setPositiveButton(android.R.string.ok) { dialog, which -> dialog.dismiss() }
                    .show()
            return
        }

        if (!buttonEnabled) {
            // Called in place of saving while the flag is false; the routine is left unchanged.
            addRoutineActivity.refreshStates(true, true, true)
            return
        }
        val routineLightZones = addRoutineActivity.selectedLightZones ?: return
        val editedRoutine = addRoutineActivity.routine ?: return
        // check which smartHubs to update
        val activeGardenId = gardenRepository.activeGardenId
        val routineManager: GardenRoutineManager = RoutineManager.getBy(activeGardenId)
        // Null entries in the selection are dropped, so the hub lookup and the send below get the
        // same non-null zone list.
        val lightZoneList = routineLightZones.filterNotNull()
        val smartHubs =
                routineManager.getSmartHubsToUpdate(
                        gardenRepository,
                        deviceInfoEventRepository,
                        lightZoneList,
                        editedRoutine
                )
        // The dialog is shown for any routine type, but only RTC timers are rebuilt and sent
        // below.
        val acknowledgedDialog = AcknowledgedDialog(addRoutineActivity, smartHubs, true)
        acknowledgedDialog.show()

        // determine updated time values
        val start: LocalTimeHelper = addRoutineActivity.startTime
        val end: LocalTimeHelper = addRoutineActivity.endTime

        if (editedRoutine.isRTCTimer) {
            // The builder copies the existing timer and then replaces its name and its start and
            // end times, using the routine type resolved from the original timer.
            val builder = RTCTimer.Builder().copy(editedRoutine.asRTCTimer())
                    .name(addRoutineActivity.newRoutineName)
            builder.setTime(editedRoutine.asRTCTimer().resolveRoutineType(), start, end)
            val selectedTimerForEdit = builder.build()

            // set dayOfTheWeek mask
            addRoutineActivity.daysOfTheWeekRTCTimer?.let { selectedTimerForEdit.setDaysOffMask(it.getDaysOfWeekOffMask()) }
            addRoutineActivity.daysOfTheWeekRTCTimer?.let { selectedTimerForEdit.setDaysOnMask(it.getDaysOfWeekOnMask()) }
            // The original timer and the edited copy are both passed, along with the zone list and
            // the sender.
            RoutineManager.getBy(activeGardenId)
                    .send(
                            editedRoutine.asRTCTimer(),
                            selectedTimerForEdit,
                            lightZoneList,
                            dataModelSender,
                            -1
                    )
            // Clearing the selection after sending means a later save applies no masks unless a
            // new selection is made.
            addRoutineActivity.daysOfTheWeekRTCTimer = null
        }
    }
}
