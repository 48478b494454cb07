/*
 * Reports the user's login state and creates a named onboarding garden, signalling completion
 * through LiveData.
 */
package nl.zenrivex.inliteapp.presentation.ui.garden.add.name

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository

class GardenNameViewModel(
    val gardenRepository: SmartGardenRepository,
    val userRepository: DefaultUserRepository
) : ViewModel() {

    val isLoggedIn = userRepository.isLoggedIn()

    /**
     * Runs only once observed; the creation happens on IO and one Unit is emitted afterwards.
     */
    fun createOnboardingGarden(name: String): LiveData<Unit> = liveData(Dispatchers.IO) {
        gardenRepository.createOnBoarding(name)
        emit(Unit)
    }

}
