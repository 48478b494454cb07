/*
 * Builds a GardenAddViewModel for Koin. Its only dependency, the SmartGardenRepository, is looked
 * up in the scope passed to each call.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.garden.add.GardenAddViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Stateless singleton whose Function2 shape fits a Koin definition that takes a Scope and a
 * ParametersHolder, so it can be registered directly.
 */
internal object GardenAddViewModelDefinition : Function2<Scope, ParametersHolder, GardenAddViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = GardenAddViewModel(
        gardenRepository = scope.get<SmartGardenRepository>()
    )
}
