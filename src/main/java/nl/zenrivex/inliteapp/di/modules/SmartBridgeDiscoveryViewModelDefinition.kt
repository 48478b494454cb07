/*
 * Builds a SmartBridgeDiscoveryViewModel for Koin from six scope lookups. These are the scheduler
 * provider, the application object, the default-network discovery use case, the smart garden
 * repository, the device info event repository and the switch-to-default-network use case. It asks
 * for the same scheduler, application, garden repository, device info repository and network
 * switch types as the associate definition. Both ViewModels therefore receive those collaborators
 * from the same registrations.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesInDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover.discovery.SmartBridgeDiscoveryViewModel
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution happens inside invoke, not when the object is initialised, so a missing definition
 * only shows up once Koin tries to create this ViewModel.
 */
internal object SmartBridgeDiscoveryViewModelDefinition : Function2<Scope, ParametersHolder, SmartBridgeDiscoveryViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = SmartBridgeDiscoveryViewModel(
        schedulerProvider = scope.get<AndroidSchedulerProvider>(),
        application = scope.get<MyApplication>(),
        discoverDevicesUseCase = scope.get<DiscoverDevicesInDefaultNetworkUseCase>(),
        smartGardenRepository = scope.get<SmartGardenRepository>(),
        deviceInfoRepository = scope.get<DefaultDeviceInfoEventRepository>(),
        switchToDefaultNetworkUseCase = scope.get<SwitchToDefaultNetworkUseCase>()
    )
}
