/*
 * Creates a SmartLampStartViewModel for Koin through its no-argument constructor; the scope passed
 * in is not consulted.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.start.SmartLampStartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object SmartLampStartViewModelDefinition : Function2<Scope, ParametersHolder, SmartLampStartViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SmartLampStartViewModel {
        // Each invocation returns a distinct instance.
        return SmartLampStartViewModel()
    }
}
