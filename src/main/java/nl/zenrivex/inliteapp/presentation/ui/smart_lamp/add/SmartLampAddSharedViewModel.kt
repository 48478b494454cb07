/*
 * Holds state for the fragments of the smart lamp add flow for as long as the activity lives.
 * loadOriginalSmartLamps reads the active garden's devices on a background thread and stores the
 * smart lamps among them; the confirmation screen later copies that list. The load has to finish
 * before the copy is taken to be of use.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SmartLampAddSharedViewModel : ViewModel(), KoinComponent {

    val deviceInfoEventRepository: DefaultDeviceInfoEventRepository by inject()
    val smartGardenRepository: SmartGardenRepository by inject()

    /**
     * Stays null until the background load completes, so a reader that runs earlier gets null.
     */
    var originalSmartLamps: List<SmartLamp>? = null


    // Keeps the smart lamps of the active garden as they were before the add flow started
    fun loadOriginalSmartLamps() {
        // Launched and not awaited, so the function returns before the list is set.
        viewModelScope.launch(Dispatchers.IO) {
            val deviceInfos = deviceInfoEventRepository.getAllInGardenSuspended(smartGardenRepository.activeGardenId)
            // Device infos whose concrete value is not a SmartLamp are dropped.
            originalSmartLamps = deviceInfos
                    .map { it.concrete }
                    .filterIsInstance<SmartLamp>()
        }
    }



}
