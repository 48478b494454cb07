/*
 * Sends the get-accessories and get-RTC-timers mesh requests to every SmartHub in the active
 * garden, and reports the outcome by posting AllRoutinesReceivedEvent for the fragment. Each send
 * first disposes its previous subscription of the same kind, then builds an Rx chain: wait a
 * delay, resend until the hubs acknowledge, or fall back on a timeout. Disposing a chain clears
 * the pending commands. It also exposes isConnected, derived from the active garden's devices, and
 * isDaysCompatible, which is read synchronously. The instance stays on the EventBus for its whole
 * life, and a garden switch disposes every running request.
 */
package nl.zenrivex.inliteapp.presentation.ui.home.routines

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.DefaultMessageRepository
import nl.zenrivex.inliteapp.data.repository.DiscoverEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendGetAccessoriesUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendGetRTCTimersUseCase
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.RemoteUpdateServiceOld
import nl.zenrivex.inliteapp.utils.events.AllRoutinesReceivedEvent
import nl.zenrivex.inliteapp.utils.events.OnGardenSwitchedEvent
import nl.zenrivex.inliteapp.utils.ext.isRoutineDaysCompatible
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.Opcodes
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoutinesViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val sendGetAccessoriesUseCase: SendGetAccessoriesUseCase,
    private val sendGetRTCTimersUseCase: SendGetRTCTimersUseCase,
    private val messageRepository: DefaultMessageRepository,
    private val gardenRepository: SmartGardenRepository,
    private val smartGardenRepository: SmartGardenRepository,
    private val discoverDeviceEventRepository: DiscoverEventRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val dataModelSender: DataModelSender,
) : RxViewModel(schedulerProvider) {

    /**
     * Kept so a new request can cancel the one before it; disposing it also clears that request's
     * pending commands.
     */
    private var accessoriesDisposable: Disposable? = null
    private var routinesDisposable: Disposable? = null
    /**
     * Serialises only the RTC timer sends; sendGetAccessories takes no lock.
     */
    private val routinesMutex = Mutex()

    /**
     * Mesh commands whose acknowledgements are awaited from the hubs
     */
    private val commands = listOf(Opcodes.OPCODE_GET_ACCESSORIES, Opcodes.OPCODE_GET_RTC_TIMERS)

    val isDaysCompatible: Boolean
        get() {
            // Blocks the calling thread while the hubs are read; the fragment reads this on the
            // main thread when opening routine screens.
            return runBlocking {
                deviceInfoRepository.getAllInGardenSuspended(
                    smartGardenRepository.getActiveGardenId()
                ).filter {
                    it.concrete is SmartHub
                }.map {
                    it.concrete as SmartHub
                }
            }.run {
                this.isRoutineDaysCompatible()
            }
        }

    fun sendGetRtcTimers() {
        viewModelScope.launch(Dispatchers.IO) { routinesMutex.withLock {
            routinesDisposable?.dispose()
            // Holds the device ids of the hubs in the active garden; with no hubs the request is
            // still built with an empty list.
            val items = deviceInfoRepository.getAllInGardenSuspended(
                smartGardenRepository.getActiveGardenId()
            ).filter {
                it.concrete is SmartHub
            }.map {
                (it.concrete as SmartHub).deviceId
            }
            sendGetRTCTimersUseCase.get(
                SendGetRTCTimersUseCase.RequestValues(
                    deviceIds = items
                )
            ).subscribeOn(schedulerProvider.io())
                .delay(messageRepository.getDelay(commands, items), TimeUnit.SECONDS)
                .repeatUntil {
                    messageRepository.allMessagesAcknowledge(commands, items)
                }
                .timeout(messageRepository.getTimeout(items),
                    TimeUnit.SECONDS) {
                    doOnRoutinesTimedOut()
                }
                .doOnDispose {
                    commands.forEach {
                        messageRepository.clearAllPendingCommands(it, items)
                    }
                }
                .doOnComplete {
                    doOnRoutinesComplete()
                }.subscribe(
                    {
                        Log.i(TAG, "Succesfully got routines")
                    },
                    {
                        Log.e(TAG, "Something went wrong sending the routines")
                    }
                ).addTo(compositeDisposable).let {
                    routinesDisposable = it
                }
        } }
    }

    fun sendGetAccessories() {
        viewModelScope.launch(Dispatchers.IO) {
            // The hub list is read before the previous accessories request is disposed; there is
            // no lock, so two quick calls can overlap here.
            val items = deviceInfoRepository.getAllInGardenSuspended(
                smartGardenRepository.getActiveGardenId()
            ).filter { it.concrete is SmartHub }.map {
                (it.concrete as SmartHub).deviceId
            }
            accessoriesDisposable?.dispose()
            sendGetAccessoriesUseCase.get(
                SendGetAccessoriesUseCase.RequestValues(
                    deviceIds = items
                )
            ).subscribeOn(schedulerProvider.io())
                .delay(messageRepository.getDelay(commands, items), TimeUnit.SECONDS)
                .repeatUntil {
                    messageRepository.allMessagesAcknowledge(commands, items)
                }
                .timeout(messageRepository.getTimeout(items), TimeUnit.SECONDS) {
                    doOnRoutinesTimedOut()
                }
                .doOnDispose {
                    commands.forEach {
                        messageRepository.clearAllPendingCommands(it, items)
                    }
                }
                .doOnComplete {
                    onAccessoriesComplete()
                }
                .subscribe(
                    {
                        Log.i(TAG, "Succesfully got routines")
                    },
                    {
                        Log.e(TAG, "Something went wrong sending the routines")
                    }
                ).addTo(compositeDisposable)
                .let {
                    accessoriesDisposable = it
                }
        }
    }

    /**
     * Both request chains post the same failure event, so the fragment cannot tell which request
     * timed out.
     */
    private fun doOnRoutinesTimedOut() {
        EventBus.getDefault().post(AllRoutinesReceivedEvent(successful = false))
    }

    private fun doOnRoutinesComplete() {
        EventBus.getDefault().post(AllRoutinesReceivedEvent(successful = true))
    }

    /**
     * Posts the same success event as the timer chain, so each completed request triggers its own
     * rebuild in the fragment.
     */
    private fun onAccessoriesComplete() {
        EventBus.getDefault().post(AllRoutinesReceivedEvent(successful = true))
    }

    fun setMotionDetectors(motionDetectors: List<MotionDetector>) {
        // Copies the given items into a new array and list, so later changes to the caller's list
        // do not reach allMotionDetectors.
        allMotionDetectors.clear()
        allMotionDetectors.addAll(kotlin.collections.listOf(*motionDetectors.toTypedArray()))
    }

    private val allMotionDetectors = ArrayList<MotionDetector>()

    private val _activeGarden: LiveData<SmartGarden> =
        gardenRepository.getActiveGarden()

    private val devices: LiveData<List<DeviceInfoEvent>> =
        _activeGarden.switchMap {
            deviceInfoRepository.getAllInGarden(
                it?.id.orEmpty()
            )
        }

    val isConnected: LiveData<Boolean> =
        devices.switchMap { devices ->
            devices?.filter {
                it.isOutOfReach
            }?.map {
                it.concrete
            }?.filterIsInstance<SmartHub>().let {
                liveData { emit(it?.isEmpty() ?: false) }
            }
        }

    init {
        // Paired with the unregister in onCleared.
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gardenSwitchedEvent(gardenSwitchedEvent: OnGardenSwitchedEvent) {
        RemoteUpdateServiceOld.clearQueue()
        compositeDisposable.clear()
    }
}

private val TAG = RoutinesViewModel::class.simpleName
