/*
 * Builds a GardenNameViewModel for Koin from two repositories found in the calling scope: the
 * garden repository first, then the user repository.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.garden.add.name.GardenNameViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The user repository is requested by the concrete DefaultUserRepository class, so the scope needs
 * a definition under that type. If either lookup finds none, it throws when the ViewModel is
 * created.
 */
internal object GardenNameViewModelDefinition : Function2<Scope, ParametersHolder, GardenNameViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = GardenNameViewModel(
        gardenRepository = scope.get<SmartGardenRepository>(),
        userRepository = scope.get<DefaultUserRepository>()
    )
}
