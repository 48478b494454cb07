/*
 * Gives Koin a SmartBridgeInfoViewModel built with no dependencies, so invoke never reads from the
 * scope.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.info.SmartBridgeInfoViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Follows the shared Function2 definition shape, so it can be registered alongside the other
 * ViewModel definitions.
 */
internal object SmartBridgeInfoViewModelDefinition : Function2<Scope, ParametersHolder, SmartBridgeInfoViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = SmartBridgeInfoViewModel()
}
