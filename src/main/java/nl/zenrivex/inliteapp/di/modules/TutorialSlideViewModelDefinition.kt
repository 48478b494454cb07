package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.tutorial.slide.TutorialSlideViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs nothing from the scope: the slide's state comes from the tutorial screen.
 */
internal object TutorialSlideViewModelDefinition : Function2<Scope, ParametersHolder, TutorialSlideViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TutorialSlideViewModel {
        return TutorialSlideViewModel()
    }
}
