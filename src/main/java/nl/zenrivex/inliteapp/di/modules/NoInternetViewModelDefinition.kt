/*
 * Creates a NoInternetViewModel that needs nothing from the Koin scope or its parameters,
 * returning a new instance on each call.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.no_internet.NoInternetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoInternetViewModelDefinition : Function2<Scope, ParametersHolder, NoInternetViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoInternetViewModel {
        return NoInternetViewModel()
    }
}
