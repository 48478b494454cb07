package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.presentation.ui.uimodel.mapper.toReplaceAccessoriesRequestList
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.InMemorySmartMoves
import nl.zenrivex.inliteapp.utils.rx.CompletableUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

/**
 * Sends each smart hub its copy of the motion detector settings (name, period and the hub's
 * flagged outlets), keeps that copy as the hub's accessory in the active garden and stores the
 * hub's accessories, this copy in place of the detector's old one, on the server.
 */
class SaveMotionDetectorUseCase(
    private val dataModelSender: DataModelSender,
    private val smartGardenRepository: SmartGardenRepository
) : CompletableUseCase<SaveMotionDetectorUseCase.RequestValues>() {

    override fun get(requestValues: RequestValues): Completable {
        return Completable.fromCallable {
            val gardenId = smartGardenRepository.getActiveGardenId()
            requestValues.motionDetectors.forEach { (smartHub, motionDetector) ->
                dataModelSender.setAccessory(smartHub.deviceId, motionDetector)
                InMemorySmartMoves.updateMotionDetector(gardenId, smartHub.deviceId, motionDetector)
                // The server replaces the hub's whole list, so the other detectors go along.
                val accessories = smartGardenRepository.accessories[smartHub.deviceId].orEmpty()
                    .filter { it.deviceId != motionDetector.deviceId } + motionDetector
                runBlocking(Dispatchers.IO) {
                    smartGardenRepository.sendAccessories(smartHub.deviceId, smartHub.deviceId.toString(),
                        accessories.toReplaceAccessoriesRequestList(), accessories)
                }
            }
        }
    }

    class RequestValues(val motionDetectors: Map<SmartHub, MotionDetector>) : UseCase.RequestValues
}
