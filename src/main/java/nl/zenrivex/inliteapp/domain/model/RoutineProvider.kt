/*
 * Returns the routine manager for the garden the repository currently marks as active, and fetches
 * the repository through Koin on each call so a changed active garden is seen.
 */
package nl.zenrivex.inliteapp.domain.model

import nl.zenrivex.inliteapp.data.manager.GardenRoutineManager
import nl.zenrivex.inliteapp.data.manager.RoutineManager
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RoutineProvider : KoinComponent {
    fun getRoutineManager(): GardenRoutineManager {
        val smartGardenRepository by inject<SmartGardenRepository>()
        val activeGardenId = smartGardenRepository.activeGardenId
        return RoutineManager.getBy(activeGardenId)
    }
}
