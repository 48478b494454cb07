/*
 * Koin definition that creates a SmartLampAddSharedViewModel through its no-argument constructor,
 * taking nothing from the scope.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.SmartLampAddSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object SmartLampAddSharedViewModelDefinition : Function2<Scope, ParametersHolder, SmartLampAddSharedViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SmartLampAddSharedViewModel {
        // Each invocation yields a distinct instance, so any sharing depends on how Koin caches
        // the result.
        return SmartLampAddSharedViewModel()
    }
}
