/*
 * Requests RTC timers from mesh devices and records each request as a message. Nothing happens
 * until the Completable is subscribed. Then previously sent ids and the requested ids are
 * combined, and each distinct id is sent the request once.
 */
package nl.zenrivex.inliteapp.domain.usecase.mesh

import io.reactivex.Completable
import nl.zenrivex.inliteapp.data.repository.DefaultMessageRepository
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.Opcodes
import nl.zenrivex.inliteapp.utils.rx.CompletableUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

class SendGetRTCTimersUseCase(
    private val dataModelSender: DataModelSender,
    private val messageRepository: DefaultMessageRepository
) : CompletableUseCase<SendGetRTCTimersUseCase.RequestValues>() {

    class RequestValues(
        val deviceIds: List<Int>
    ) : UseCase.RequestValues

    override fun get(requestValues: RequestValues): Completable {
        val responseIds = requestValues.deviceIds.toMutableList()
        return Completable.fromCallable {
            // blockingGet ties up the subscribing thread until the repository answers, so the
            // caller chooses that thread by how it subscribes.
            val sentMessages = messageRepository.getSentMessages(requestValues.deviceIds, Opcodes.OPCODE_GET_RTC_TIMERS)
                .blockingGet()
            (sentMessages + responseIds).distinct().map {
                dataModelSender.requestRTCTimers(it)
                // The record for one device finishes before the next request goes out. A failure
                // stops the loop and is reported through the Completable.
                messageRepository.addMessage(it, Opcodes.OPCODE_GET_RTC_TIMERS).blockingAwait()
            }
            responseIds.clear()
        }
    }
}
