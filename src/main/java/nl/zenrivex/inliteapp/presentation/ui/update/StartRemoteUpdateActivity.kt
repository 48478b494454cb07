/*
 * Runs a remote firmware update for one smart hub and shows its progress by switching the layout's
 * RemoteUpdateState. onCreate reads the device id from the intent, looks the hub up in the active
 * garden inside a coroutine, and passes it to RemoteUpdateWebSocketClient with this activity as
 * the listener. When the update succeeds, the finish is recorded and device info is requested. A
 * matching SmartHubInformationEvent then moves the screen to READY_FOR_TEACH_IN or SUCCESS, and a
 * 10-second timer sets SUCCESS if the screen is still UPDATING. EventBus events reach deviceFound
 * only between onStart and onStop.
 */
package nl.zenrivex.inliteapp.presentation.ui.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import butterknife.ButterKnife
import io.reactivex.Completable
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.DefaultFirmwareUpdateRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.ActivityStartRemoteUpdateBinding
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartHubType
import nl.zenrivex.inliteapp.domain.model.Updatable
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.RemoteUpdateListener
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.SmartLampAddActivity
import nl.zenrivex.inliteapp.utils.events.GardenUpdateButtonUpdateEvent
import nl.zenrivex.inliteapp.utils.events.SmartHubInformationEvent
import nl.zenrivex.inliteapp.utils.events.UpdateNeededEvent
import nl.zenrivex.inliteapp.utils.ext.hasRgbIncompatibleSmartHubs
import nl.zenrivex.inliteapp.utils.ext.isRgbCompatible
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

class StartRemoteUpdateActivity : BaseHardwareActivity(), RemoteUpdateListener {

    /**
     * Koin resolves these lazily, on first access.
     */
    private val dataModelSender: DataModelSender by inject()
    private val firmwareUpdateRepository: DefaultFirmwareUpdateRepository by inject()
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository by inject()
    private val smartGardeRepository: SmartGardenRepository by inject()

    private lateinit var binding: ActivityStartRemoteUpdateBinding
    private var updateSuccess = false
    private var updateFailed = false
    private var deviceId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_start_remote_update)
        ButterKnife.bind(this)

        // getIntExtra returns -1 when the extra is absent, so deviceId is non-null after this line
        // and -1 is looked up like any other id.
        deviceId = intent.getIntExtra("bundle_device_id", -1)

        binding.layoutSmartHubUpdateSuccess.btnPrimary.setOnClickListener {
            finish()
        }

        binding.btnCancel.setOnClickListener {
            finish()
        }

        binding.layoutSmartHubUpdateError.btnSecondary.setOnClickListener {
            finish()
        }

        binding.layoutSmartHubUpdateSuccessTeachIn.btnPrimary.setOnClickListener {
            startTeachIn()
        }

        binding.layoutSmartHubUpdateSuccessTeachIn.btnSecondary.setOnClickListener {
            finish()
        }

        // UPDATING is shown while the hub is being looked up, before any update has actually
        // started.
        binding.state = RemoteUpdateState.UPDATING

        lifecycleScope.launch {
            // The coroutine stops here if deviceId is null; if no SmartHub is found, no update
            // starts and the screen stays in UPDATING.
            val id = deviceId ?: return@launch
            val activeGardenId = smartGardeRepository.getActiveGardenId()
            val smartHub = deviceInfoRepository.findByIdSuspended(activeGardenId, id)
            (smartHub?.concrete as? SmartHub)?.let { hub ->
                startUpdate(hub)

                // The retry button is wired only after the hub is found, and it reuses that same
                // hub for each new attempt.
                binding.layoutSmartHubUpdateError.btnPrimary.setOnClickListener {
                    startUpdate(hub)
                }
            }
        }

        setupBinding()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun setupBinding() {
        // The safe call skips wiring when close is null.
        close?.setOnClickListener { finish() }
    }

    private fun startTeachIn() {
        // finish only schedules this activity's destruction, so the teach-in screen still starts
        // and this screen leaves the back stack.
        finish()
        startActivity(Intent(this, SmartLampAddActivity::class.java))
    }

    private fun startUpdate(smartHub: SmartHub) {
        // If the production connection cannot be prepared, the flag is set and the failure layout
        // is shown.
        if (!RemoteUpdateWebSocketClient.prepareProductionConnection(smartHub)) {
            updateFailed = true
            binding.state = RemoteUpdateState.FAILED
        } else {
            RemoteUpdateWebSocketClient.startUpdate(
                smartHub,
                true,
                this
            )

            // Resetting to UPDATING lets a retry from the FAILED layout show progress again.
            binding.state = RemoteUpdateState.UPDATING
        }
    }

    override fun onUpdateSuccess(responseCode: Int, updatable: Updatable) {
        Log.d("RemoteUpdateActivity", "Remote update successfully finished.")

        lifecycleScope.launch {
            val id = deviceId ?: return@launch
            val activeGardenId = smartGardeRepository.getActiveGardenId()
            // The hub is read again from the garden list, so flags and ids come from the latest
            // stored state.
            val smartHub = deviceInfoRepository.getAllInGardenSuspended(activeGardenId)
                .firstOrNull { it.deviceId == id }
            (smartHub?.concrete as? SmartHub)?.let { smartHub ->
                updateSuccess = true
                // This waits for the repository call to complete, so the device-info request below
                // is sent only after the finish has been recorded.
                firmwareUpdateRepository.setUpdateFinished(smartHub).blockingAwait()
                dataModelSender.sendGetDevicesInfo(smartHub.updateDeviceId)

                // After the event is posted, the fallback branch runs 10 seconds later.
                Completable.fromCallable {
                    EventBus.getDefault().post(UpdateNeededEvent(smartHub.updateDeviceId))
                }
                    .delay(10, TimeUnit.SECONDS)
                    .subscribe {
                        // The fallback only acts if no other path has changed the state. For
                        // example, if deviceFound sets READY_FOR_TEACH_IN after 4 s, this check
                        // fails at 10 s and nothing is posted a second time.
                        if (binding.state == RemoteUpdateState.UPDATING) {
                            binding.state = RemoteUpdateState.SUCCESS
                            EventBus.getDefault().post(GardenUpdateButtonUpdateEvent(id))
                        }
                    }
            }
        }
    }

    /**
     * EventBus delivers this on a background thread; lifecycleScope runs the body on the main
     * dispatcher, so binding is updated there.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun deviceFound(smartHubFoundEvent: SmartHubInformationEvent) {
        // Events for other devices are ignored, and so is every event while deviceId is unset.
        if (deviceId == null || deviceId != smartHubFoundEvent.deviceId) {
            return
        }
        lifecycleScope.launch {
            val activeGardenId = smartGardeRepository.getActiveGardenId()
            val smartHubs = deviceInfoRepository.getAllInGardenSuspended(activeGardenId)
                .map { it.concrete }
                .filterIsInstance<SmartHub>()
            // Teach-in is offered only when no hub in the garden is RGB-incompatible and
            // isRgbCompatible() returns true; otherwise the plain success layout is shown.
            if (!smartHubs.hasRgbIncompatibleSmartHubs() && isRgbCompatible()) {
                binding.state = RemoteUpdateState.READY_FOR_TEACH_IN
            } else {
                binding.state = RemoteUpdateState.SUCCESS
            }
            EventBus.getDefault().post(GardenUpdateButtonUpdateEvent(smartHubFoundEvent.deviceId))
        }
    }

    override fun onUpdateFailed(responseCode: Int, message: String, updatable: Updatable?) {
        // Any failure shows the error layout, whose primary button retries through the listener
        // set in onCreate.
        binding.state = RemoteUpdateState.FAILED
    }

    /**
     * Progress values are ignored, so the layout stays in UPDATING until success or failure.
     */
    override fun onUpdateProgress(progress: Int?, updatable: Updatable) {
    }

    //---------------------------------------------------------------------------------------------
    //- Companion
    //---------------------------------------------------------------------------------------------

    companion object {

        fun startActivity(context: Context, deviceId: Int, smartHubType: SmartHubType) {
            val intent = Intent(context, StartRemoteUpdateActivity::class.java)
            intent.putExtra("bundle_device_id", deviceId)
            // The hub type is stored as its ordinal, so the receiver must map it back through
            // SmartHubType's declaration order.
            intent.putExtra("bundle_smart_hub_type", smartHubType.ordinal)
            context.startActivity(intent)
        }
    }
}
