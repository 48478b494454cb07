/*
 * Creates a SmartBridgeConfirmationViewModel for Koin. It needs only the Android scheduler
 * provider and the DataModelSender, both resolved from the scope at call time.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.confirmation.SmartBridgeConfirmationViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As an object it keeps nothing between calls. The sender it passes is whatever the scope's
 * DataModelSender definition returns, and the other smart bridge definitions here request that
 * same type.
 */
internal object SmartBridgeConfirmationViewModelDefinition : Function2<Scope, ParametersHolder, SmartBridgeConfirmationViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = SmartBridgeConfirmationViewModel(
        schedulerProvider = scope.get<AndroidSchedulerProvider>(),
        dataModelSender = scope.get<DataModelSender>()
    )
}
