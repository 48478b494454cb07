/*
 * Wires a NewAcknowledgedViewModel for Koin. It resolves the smart garden, connection state and
 * user repositories from the given scope, in that order, and passes them by name.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.acknowledge.NewAcknowledgedViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a Function2, it can be passed wherever Koin expects a definition that takes a Scope and a
 * ParametersHolder. Two calls construct two ViewModels, while the repositories are whatever the
 * scope's definitions return.
 */
internal object NewAcknowledgedViewModelDefinition : Function2<Scope, ParametersHolder, NewAcknowledgedViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = NewAcknowledgedViewModel(
        smartGardenRepository = scope.get<SmartGardenRepository>(),
        connectionStateRepository = scope.get<ConnectionStateRepository>(),
        userRepository = scope.get<DefaultUserRepository>()
    )
}
