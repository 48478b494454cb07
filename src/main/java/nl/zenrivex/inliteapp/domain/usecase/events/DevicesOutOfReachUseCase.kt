/*
 * Increases the out-of-reach count of requested devices that appear among sent messages, and the
 * work runs only when the returned Completable is subscribed. Each qualifying device gets its own
 * IO coroutine, which calls the repository with a one-item list.
 */
package nl.zenrivex.inliteapp.domain.usecase.events

import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.DefaultMessageRepository
import nl.zenrivex.inliteapp.utils.rx.CompletableUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

class DevicesOutOfReachUseCase (
    private val messageRepository: DefaultMessageRepository,
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository
) : CompletableUseCase<DevicesOutOfReachUseCase.RequestValues>() {

        override fun get(requestValues: RequestValues) = Completable.fromCallable {
            val deviceIds = requestValues.deviceIds
            // Blocks the subscribing thread until the repository returns its result.
            val sentMessages = messageRepository.getSentMessages(deviceIds, 5).blockingGet()
            // The check compares sizes only: ids [1,2] with two results changes nothing, while a
            // single result containing 1 increments device 1 alone.
            val isAllMessagesSent = (deviceIds.size == sentMessages.size)

            // Increment the out-of-reach count of each device found in the sent messages, unless all devices are there
            for(deviceId in deviceIds){
                if(sentMessages.contains(deviceId) && !isAllMessagesSent) {
                    CoroutineScope(Dispatchers.IO).launch {
                        deviceInfoEventRepository.incrementOutOfReachCount(requestValues.gardenId, listOf(deviceId))
                    }
                }
            }
        }

    class RequestValues(
        val deviceIds: List<Int>, val gardenId: String
    ) : UseCase.RequestValues
}
