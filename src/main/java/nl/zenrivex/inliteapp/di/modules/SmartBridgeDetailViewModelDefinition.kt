/*
 * Creates a SmartBridgeDetailViewModel for Koin from the DataModelSender and the device info event
 * repository, both resolved from the scope passed to invoke.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both lookups use concrete classes, so the scope must hold definitions registered under
 * DataModelSender and DefaultDeviceInfoEventRepository themselves.
 */
internal object SmartBridgeDetailViewModelDefinition : Function2<Scope, ParametersHolder, SmartBridgeDetailViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = SmartBridgeDetailViewModel(
        dataModelSender = scope.get<DataModelSender>(),
        deviceInfoRepository = scope.get<DefaultDeviceInfoEventRepository>()
    )
}
