/*
 * Builds a SmartBridgeDeleteDialogViewModel for Koin by resolving the smart bridge, smart garden
 * and connection state repositories from the scope it is invoked with.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.SmartBridgeRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.delete.SmartBridgeDeleteDialogViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Singleton function object that Koin calls with the current scope and parameters whenever it runs
 * this definition. The three lookups run in the written order, and any missing definition throws
 * before the ViewModel is built.
 */
internal object SmartBridgeDeleteDialogViewModelDefinition : Function2<Scope, ParametersHolder, SmartBridgeDeleteDialogViewModel> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = SmartBridgeDeleteDialogViewModel(
        smartBridgeRepository = scope.get<SmartBridgeRepository>(),
        smartGardenRepository = scope.get<SmartGardenRepository>(),
        connectionStateRepository = scope.get<ConnectionStateRepository>()
    )
}
