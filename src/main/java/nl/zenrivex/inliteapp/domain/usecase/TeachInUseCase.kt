package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Completable
import nl.zenrivex.inliteapp.data.repository.DefaultMessageRepository
import nl.zenrivex.inliteapp.utils.mesh.Command
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.domain.TeachIn
import nl.zenrivex.inliteapp.utils.rx.CompletableUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

/**
 * Starts the garden teach-in on each smart hub: the hub teaches the smart lamps on its light zones
 * their light zone groups (replacing the old ones, groups below ten) and the garden's network
 * password. Progress comes back as TeachInEvent.
 */
class TeachInUseCase(
    private val dataModelSender: DataModelSender,
    private val messageRepository: DefaultMessageRepository
) : CompletableUseCase<TeachInUseCase.RequestValues>() {

    override fun get(requestValues: RequestValues): Completable {
        return Completable.fromCallable {
            requestValues.deviceIds.distinct().forEach {
                dataModelSender.requestGardenTeachIn(
                    it,
                    TeachIn(removeAllGroups = false, removeGroupsBellowTen = true, setNetworkPassword = true)
                )
                messageRepository.addMessage(it, Command.START_GARDEN_TEACH_IN.commandByteOne).blockingAwait()
            }
        }
    }

    class RequestValues(val deviceIds: List<Int>) : UseCase.RequestValues
}
