/*
 * Shows a non-cancelable dialog that lists the smart hubs and tracks, through EventBus events,
 * whether each one acknowledged a sent setting or timed out. show() registers on the bus, inflates
 * the layout and wires the buttons, and any dismissal unregisters it again. Every acknowledgement
 * or time-out goes through acknowledge(), which updates the adapter and reveals the close button
 * once the adapter reports finished. close() runs the success steps only if the adapter reports
 * acknowledged.
 */
package nl.zenrivex.inliteapp.presentation.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.DialogRoutineAcknowledgedBinding
import nl.zenrivex.inliteapp.domain.model.AcknowledgedState
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.presentation.adapters.RoutineAcknowledgedAdapter
import nl.zenrivex.inliteapp.utils.events.AcknowledgedEvent
import nl.zenrivex.inliteapp.utils.events.DeviceNameAcknowledgedEvent
import nl.zenrivex.inliteapp.utils.events.MessageTimeOutEvent
import nl.zenrivex.inliteapp.utils.events.MotionDetectorSettingsSavedEvent
import nl.zenrivex.inliteapp.utils.events.OutputNameAcknowledgedEvent
import nl.zenrivex.inliteapp.utils.events.RTCAcknowledgedEvent
import nl.zenrivex.inliteapp.utils.events.RefreshRoutinesEvent
import nl.zenrivex.inliteapp.utils.mesh.Opcodes
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AcknowledgedDialog(
    private val activity: Activity,
    smartHubs: List<SmartHub>,
    finishActivity: Boolean
) : KoinComponent {

    private val adapter: RoutineAcknowledgedAdapter

    lateinit var binding: DialogRoutineAcknowledgedBinding
    private var dialog: Dialog? = null

    /**
     * Runs only from close() when the adapter reports acknowledged: it posts a refresh, sets
     * RESULT_OK and finishes the activity only if finishActivity was true.
     */
    private val acknowledgedRunnable = Runnable {
        EventBus.getDefault().post(RefreshRoutinesEvent())
        activity.setResult(Activity.RESULT_OK)
        if (finishActivity)
            activity.finish()
    }

    init {
        // Hubs sharing a deviceId collapse to the first one kept, so entries with ids A, A, B give
        // two rows.
        val controllers = smartHubs.distinctBy { smartHub -> smartHub.deviceId }
        adapter = RoutineAcknowledgedAdapter(activity, controllers)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRTCAcknowledged(event: RTCAcknowledgedEvent) = acknowledge(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccessoryAcknowledged(event: MotionDetectorSettingsSavedEvent) = acknowledge(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOutputNameAcknowledged(event: OutputNameAcknowledgedEvent) = acknowledge(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceNameAcknowledged(event: DeviceNameAcknowledgedEvent) = acknowledge(event)

    /**
     * All four acknowledgement subscribers and the time-out handler funnel through here, so the
     * button check follows every state change.
     */
    private fun acknowledge(event: AcknowledgedEvent) {
        adapter.acknowledge(event.deviceId, event.state)
        ensureButtons()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeOut(event: MessageTimeOutEvent) {
        val deviceId = event.deviceId
        val opcode = event.opcode
        // A time-out on one of the awaited messages marks that device as failed
        when (opcode) {
            // Only these four opcodes count as a failed acknowledgement; any other opcode is just
            // logged and leaves the adapter unchanged.
            Opcodes.OPCODE_SET_RTC_TIMER, Opcodes.OPCODE_SET_ACCESSORY_MOTION_CONFIG, Opcodes.OPCODE_SET_NAME, Opcodes.OPCODE_SET_OUTPUT_NAME ->
                acknowledge(AcknowledgedEvent(deviceId, AcknowledgedState.FAILED))
            else -> Log.e(TAG, "Received unknown time out while acknowledging from device=$deviceId with opcode=$opcode.")
        }
    }

    private fun ensureButtons() {
        // The close button stays hidden until the adapter reports finished, and nothing here hides
        // it again.
        if (!adapter.isFinished) return

        binding.actionClose.visibility = View.VISIBLE
    }

    fun close() {
        dialog?.dismiss()

        if (adapter.isAcknowledged) {
            acknowledgedRunnable.run()
        }
    }

    fun show() {
        // EventBus rejects registering the same subscriber twice, so show() must not run again
        // before the dialog has been dismissed.
        EventBus.getDefault().register(this)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_routine_acknowledged,
            null,
            false
        )

        binding.listSmartHubs.adapter = adapter
        binding.listSmartHubs.layoutManager = LinearLayoutManager(activity)

        dialog = Dialog(activity).apply { setContentView(binding.root) }
        // Not cancelable, so the cancel and close buttons are the only ways out.
        dialog?.setCancelable(false)

        // Cancel dismisses without running acknowledgedRunnable, so no refresh event or result is
        // set.
        binding.actionCancel.setOnClickListener { dialog?.dismiss() }

        binding.actionClose.setOnClickListener {
            // The garden update runs on the IO dispatcher without being awaited, so close()
            // proceeds at once.
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                val repository: SmartGardenRepository by inject()
                repository.updateActiveGarden()
            }
            close()
        }

        // Unregistering on dismiss covers both buttons, since close() and cancel both dismiss.
        dialog?.setOnDismissListener {
            EventBus.getDefault().unregister(this)
        }
        dialog?.show()
    }

    companion object {
        private const val TAG = "RoutineAcknowledged"
    }
}
