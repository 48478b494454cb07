/*
 * Assembles a SmartBridgeAssociateViewModel for Koin from twelve scope lookups. These cover
 * scheduling, the mesh send use cases, association, network switching, three repositories, the
 * application object and the connection manager. Network and messaging collaborators such as the
 * two switch use cases, DataModelSender and ConnectionManager come from the same scope as the
 * repositories. The ViewModel therefore gets whatever instances those definitions provide. All
 * twelve lookups run on every call, in the written order, and the first missing definition stops
 * construction with a Koin exception.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.manager.ConnectionManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartBridgeRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.AssociateUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendDevicesInfoUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendNameUseCase
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.associate.SmartBridgeAssociateViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The application is requested as MyApplication, so it resolves only if the application instance
 * is registered under that concrete class.
 */
internal object SmartBridgeAssociateViewModelDefinition : Function2<Scope, ParametersHolder, SmartBridgeAssociateViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = SmartBridgeAssociateViewModel(
        schedulerProvider = scope.get<AndroidSchedulerProvider>(),
        sendDeviceInfoUseCase = scope.get<SendDevicesInfoUseCase>(),
        sendNameUseCase = scope.get<SendNameUseCase>(),
        associateUseCase = scope.get<AssociateUseCase>(),
        dataModelSender =scope.get<DataModelSender>(),
        application = scope.get<MyApplication>(),
        smartGardenRepository = scope.get<SmartGardenRepository>(),
        deviceInfoRepository = scope.get<DefaultDeviceInfoEventRepository>(),
        smartBridgeRepository = scope.get<SmartBridgeRepository>(),
        switchToDefaultNetworkUseCase = scope.get<SwitchToDefaultNetworkUseCase>(),
        switchToActiveGardenUseCase = scope.get<SwitchToActiveGardenUseCase>(),
        connectionManager = scope.get<ConnectionManager>()
    )
}
