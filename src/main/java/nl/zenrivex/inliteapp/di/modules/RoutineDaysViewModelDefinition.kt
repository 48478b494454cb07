/*
 * Supplies Koin with a RoutineDaysViewModel that needs nothing from the scope, so each call
 * constructs a fresh instance.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.routine.days.RoutineDaysViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has the same Function2 shape as the other definitions, so it can be registered the same way.
 */
internal object RoutineDaysViewModelDefinition : Function2<Scope, ParametersHolder, RoutineDaysViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = RoutineDaysViewModel()
}
