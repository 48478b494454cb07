/*
 * Gathers the motion detectors reported by every smart hub in the active garden by asking each hub
 * for its accessories and waiting for the replies. Replies arrive as EventBus events, which the
 * handlers push into a shared PublishSubject keyed by hub device id. get() filters that subject
 * per hub and takes as many replies as there are hubs. It keeps the EventBus registration alive
 * only while at least one subscription is running. The routine handler also stores received
 * accessories and RTC timers through the repository.
 */
package nl.zenrivex.inliteapp.domain.usecase

import android.util.Log

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.presentation.ui.uimodel.mapper.toReplaceAccessoriesRequestList
import nl.zenrivex.inliteapp.presentation.ui.uimodel.mapper.toReplaceRtcTimerRequestList
import nl.zenrivex.inliteapp.utils.events.MessageTimeOutEvent
import nl.zenrivex.inliteapp.utils.events.RoutineReceivedEvent
import nl.zenrivex.inliteapp.utils.events.TransformerOutOfReachEvent
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.SingleUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private val TAG = GetMotionDetectorsUseCase::class.simpleName

class GetMotionDetectorsUseCase(
    private val dataModelSender: DataModelSender,
    private val smartGardenRepository: SmartGardenRepository,
    internal val deviceInfoEventRepository: DefaultDeviceInfoEventRepository
) : SingleUseCase<GetMotionDetectorsUseCase.RequestValues, List<MotionDetector>>() {

    /**
     * Carries (hub device id, detectors) pairs from the event handlers to running get() streams; a
     * PublishSubject keeps no history, so a reply emitted while nobody listens is lost.
     */
    private val subject = PublishSubject.create<Pair<Int, List<MotionDetector>>>()

    /** Number of subscriptions currently using the EventBus registration; guarded by subject. */
    private var subscriberCount = 0

    /**
     * Nothing is requested until subscription; each subscription sends its own requests and builds
     * its own list.
     */
    override fun get(requestValues: RequestValues): Single<List<MotionDetector>> {
        // The garden id is read when get() is called, not when the Single is subscribed.
        return Single.just(smartGardenRepository.activeGardenId)
            .flatMapObservable { gardenId ->
                val smartHubs = runBlocking { deviceInfoEventRepository.getAllInGardenSuspended(gardenId)
                    .map { it.concrete }
                    .filterIsInstance<SmartHub>()
                }

                // With no smart hubs, take(0) completes at once and the result is an empty list.
                Observable.fromIterable(smartHubs)
                    .flatMapSingle {
                        Single.just(it.deviceId)
                    }
                    .flatMap { deviceId ->
                        subject
                            .filter { it.first == deviceId }
                            .map { it.second }
                            // Asked only once its replies are listened for, so a quick reply is not missed.
                            .mergeWith(Completable.fromAction { dataModelSender.requestAccessories(deviceId) })
                    }
                    // Completes once every smart hub has answered
                    .take(smartHubs.size.toLong())
            }
            .collect({
                // A new list is made for each subscription, so parallel calls never share a list.
                listOf<MotionDetector>().toMutableList()
            }, { motionDetectorsList, items ->
                motionDetectorsList.addAll(items)
            })
            .map { motionDetectors ->
                motionDetectors.filter { it.isRecentlyDiscovered }.distinctBy { it.deviceId }
            }
            .doOnSubscribe { synchronized(subject) { if (subscriberCount++ == 0) EventBus.getDefault().register(this) } }
            .doFinally { synchronized(subject) { if (--subscriberCount == 0) EventBus.getDefault().unregister(this) } }
    }

    /**
     * Carries no parameters.
     */
    class RequestValues : UseCase.RequestValues

    /**
     * Runs on the main thread and feeds accessory replies into the subject, then stores them in
     * the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRoutine(routineReceivedEvent: RoutineReceivedEvent) {
        val activeGardenId = smartGardenRepository.activeGardenId

        Log.i(
            TAG,
            "Receive routine ${routineReceivedEvent.deviceId} which ${if (routineReceivedEvent.isAccessories) "are" else "are not"} motion detectors"
        )

        if (routineReceivedEvent.isAccessories) {
            // A null routines list emits nothing, so a waiting stream gets no reply for this hub.
            routineReceivedEvent.routines?.let { routines ->
                val motionDetectors = routines.filterIsInstance<MotionDetector>()

                val items = motionDetectors
                    .map {
                        // apply mutates the received detector objects in place, tagging each with
                        // the hub that reported it.
                        it.apply { smartHubId = routineReceivedEvent.deviceId }
                    }

                // Emitted before the background save starts, so a waiting get() gets its answer
                // without waiting for the repository.
                subject.onNext(Pair(routineReceivedEvent.deviceId, items.toList()))

                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                    smartGardenRepository.sendAccessories(
                        routineReceivedEvent.deviceId,
                        routineReceivedEvent.deviceId.toString(),
                        items.toReplaceAccessoriesRequestList(),
                        items
                    )
                }
            }
        } else if (routineReceivedEvent.isRTCTimers) {
            routineReceivedEvent.routines?.let { routines ->
                val timers = routines.filterIsInstance<RTCTimer>()

                // Timers are only stored, never emitted, so they do not count toward a get()
                // reply; they use the garden id read when the event arrived.
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                    smartGardenRepository.sendRtcTimers(
                        activeGardenId,
                        routineReceivedEvent.deviceId,
                        routineReceivedEvent.deviceId.toString(),
                        timers.toReplaceRtcTimerRequestList(),
                        timers
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransformerOutOfReach(transformerOutOfReachEvent: TransformerOutOfReachEvent) {
        Log.i(TAG, "Received transformer out of reach event ${transformerOutOfReachEvent.deviceId}")
        // An empty list counts as this hub's reply, so take() can still finish when the hub cannot
        // be reached.
        subject.onNext(Pair(transformerOutOfReachEvent.deviceId, emptyList()))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageTimeoutEvent(messageTimeOutEvent: MessageTimeOutEvent) {
        Log.i(TAG, "Received transformer message timeout event ${messageTimeOutEvent.deviceId}")
        // A message timeout is treated the same way: the hub's reply is an empty list.
        subject.onNext(Pair(messageTimeOutEvent.deviceId, emptyList()))
    }
}
