package nl.zenrivex.inliteapp.presentation.ui.garden.add

import androidx.lifecycle.ViewModel
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository

class GardenAddViewModel(
    val gardenRepository: SmartGardenRepository,
) : ViewModel() {

    /**
     * Called from GardenAddActivity.onDestroy.
     */
    fun ensureActiveGarden() {
    }
}
