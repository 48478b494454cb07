/*
 * Sends a new name to a set of mesh devices and records each send as a set-name message. Pending
 * set-name commands for those ids are cleared when get is called. The sending happens only when
 * the returned Completable is subscribed.
 */
package nl.zenrivex.inliteapp.domain.usecase.mesh

import io.reactivex.Completable
import nl.zenrivex.inliteapp.data.repository.DefaultMessageRepository
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.Opcodes
import nl.zenrivex.inliteapp.utils.rx.CompletableUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

class SendNameUseCase(
    private val dataModelSender: DataModelSender,
    private val messageRepository: DefaultMessageRepository
) : CompletableUseCase<SendNameUseCase.RequestValues>() {

    class RequestValues(
        val deviceIds: List<Int>,
        val name: String,
        val gardenId: String? = null
    ) : UseCase.RequestValues

    override fun get(requestValues: RequestValues): Completable {
        val responseIds = requestValues.deviceIds.toMutableList()
        // This happens before subscription, so the clearing takes effect even if the sending never
        // runs or fails.
        messageRepository.clearAllPendingCommands(Opcodes.OPCODE_SET_NAME, responseIds)
        return Completable.fromCallable {
            val sentMessages = messageRepository.getSentMessages(requestValues.deviceIds, Opcodes.OPCODE_SET_NAME)
                .blockingGet()
            (sentMessages + responseIds).distinct().map {
                // Every id gets the same name, including any extra ids that getSentMessages
                // returned beyond deviceIds. Duplicates were already removed, so no device is
                // named twice per subscription.
                dataModelSender.sendNameDevice(it, requestValues.name)
                messageRepository.addMessage(it, Opcodes.OPCODE_SET_NAME).blockingAwait()
            }
            // responseIds belongs to this get call, so clearing it touches no list shared with
            // other calls.
            responseIds.clear()
        }
    }
}
