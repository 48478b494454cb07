package nl.zenrivex.inliteapp.presentation.ui.garden.add

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository

class GardenAddViewModel(
    val gardenRepository: SmartGardenRepository,
) : ViewModel() {

    /**
     * Called from GardenAddActivity.onDestroy: when no garden is active, the first one becomes active.
     */
    fun ensureActiveGarden() {
        runBlocking { gardenRepository.ensureDefaultGarden() }
    }
}
