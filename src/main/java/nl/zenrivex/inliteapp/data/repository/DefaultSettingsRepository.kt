/*
 * Reads and writes app settings through the local settings source. Only the tutorial state has
 * logic: it is adjusted for setups that are not RGB compatible before being returned.
 */
package nl.zenrivex.inliteapp.data.repository

import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import nl.zenrivex.inliteapp.presentation.ui.tutorial.TutorialState
import nl.zenrivex.inliteapp.presentation.ui.tutorial.getStateToShowRgbInCompatible

class DefaultSettingsRepository(private val settingsDataSource: LocalSettingsDataSource) {

    fun getEmailAddress() = settingsDataSource.getEmail()
    fun didDestructiveMigrationsHappen(): Boolean {
        return settingsDataSource.didDestructiveMigrationsHappen()
    }

    fun getTutorialState(isRgbCompatible: Boolean): TutorialState {
        val tutorialState: TutorialState = settingsDataSource.getTutorialState()
        // For incompatible setups the stored state is passed through
        // getStateToShowRgbInCompatible, and only the result is returned; nothing is written back
        // here.
        if (!isRgbCompatible) {
            return getStateToShowRgbInCompatible(tutorialState)
        }
        return tutorialState
    }

    fun setTutorialState(state: TutorialState) {
        settingsDataSource.setTutorialState(state)
    }

    fun receiveNewsletter() = settingsDataSource.getReceiveNewsletter()
    fun clear() = settingsDataSource.clear()
}
