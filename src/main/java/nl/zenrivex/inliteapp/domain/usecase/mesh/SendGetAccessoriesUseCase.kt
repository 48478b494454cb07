/*
 * Asks mesh devices for their accessories and records each request in the message repository.
 * Unlike the get-info and name use cases, it clears no pending commands first. All work, including
 * the blocking repository reads and writes, happens inside the Completable on subscription.
 */
package nl.zenrivex.inliteapp.domain.usecase.mesh

import io.reactivex.Completable
import nl.zenrivex.inliteapp.data.repository.DefaultMessageRepository
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.Opcodes
import nl.zenrivex.inliteapp.utils.rx.CompletableUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

class SendGetAccessoriesUseCase(
    private val dataModelSender: DataModelSender,
    private val messageRepository: DefaultMessageRepository
) : CompletableUseCase<SendGetAccessoriesUseCase.RequestValues>() {

    class RequestValues(
        val deviceIds: List<Int>
    ) : UseCase.RequestValues

    override fun get(requestValues: RequestValues): Completable {
        val responseIds = requestValues.deviceIds.toMutableList()
        return Completable.fromCallable {
            // The ids are merged with the requested ones and deduplicated, so each device is asked
            // once per subscription.
            val sentMessages = messageRepository.getSentMessages(requestValues.deviceIds, Opcodes.OPCODE_GET_ACCESSORIES)
                .blockingGet()
            (sentMessages + responseIds).distinct().map {
                dataModelSender.requestAccessories(it)
                // blockingAwait stores each record before the next device is asked. An error here
                // or in the send ends the Completable and leaves the remaining ids unsent.
                messageRepository.addMessage(it, Opcodes.OPCODE_GET_ACCESSORIES).blockingAwait()
            }
            responseIds.clear()
        }
    }
}
