package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.DefaultSettingsRepository
import nl.zenrivex.inliteapp.presentation.ui.tutorial.slide.TutorialSlideViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs only the settings repository, requested by its concrete class.
 */
internal object TutorialSlideViewModelDefinition : Function2<Scope, ParametersHolder, TutorialSlideViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TutorialSlideViewModel {
        return TutorialSlideViewModel(
            scope.get<DefaultSettingsRepository>()
        )
    }
}
