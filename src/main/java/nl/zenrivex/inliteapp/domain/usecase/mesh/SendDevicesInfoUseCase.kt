/*
 * Sends a get-info request to a set of mesh devices and records each one as a message in the
 * repository. get clears pending get-info commands at once, then returns a Completable that does
 * the sending only when subscribed, blocking on the repository calls on the subscribing thread.
 */
package nl.zenrivex.inliteapp.domain.usecase.mesh

import io.reactivex.Completable
import nl.zenrivex.inliteapp.data.repository.DefaultMessageRepository
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.Opcodes
import nl.zenrivex.inliteapp.utils.rx.CompletableUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

class SendDevicesInfoUseCase(
    private val dataModelSender: DataModelSender,
    private val messageRepository: DefaultMessageRepository
) : CompletableUseCase<SendDevicesInfoUseCase.RequestValues>() {

    class RequestValues(
        val deviceIds: List<Int>,
        val gardenId: String? = null
    ) : UseCase.RequestValues

    override fun get(requestValues: RequestValues): Completable {
        val responseIds = requestValues.deviceIds.toMutableList()
        // This runs when get is called, not on subscription, so the pending commands are cleared
        // even if the Completable is never subscribed.
        messageRepository.clearAllPendingCommands(Opcodes.OPCODE_GET_INFO_DEVICES, responseIds)
        return Completable.fromCallable {
            // Ids from getSentMessages come first and distinct keeps first occurrences, so sent
            // [5, 7] with requested [3, 5] gives [5, 7, 3], each sent and recorded once.
            val sentMessages = messageRepository.getSentMessages(requestValues.deviceIds, Opcodes.OPCODE_GET_INFO_DEVICES)
                .blockingGet()
            (sentMessages + responseIds).distinct().map {
                dataModelSender.sendGetDevicesInfo(it)
                messageRepository.addMessage(it, Opcodes.OPCODE_GET_INFO_DEVICES).blockingAwait()
            }
            responseIds.clear()
        }
    }
}
