/*
 * Creates a SmartHubDiscoveryViewModel from seven dependencies resolved in the Koin scope, among
 * them a use case for discovering devices in the default network and the use cases for switching
 * to that network and to the active garden. Injection parameters are not read.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesInDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoveryViewModel
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartHubDiscoveryViewModelDefinition :
    Function2<Scope, ParametersHolder, SmartHubDiscoveryViewModel> {
    /**
     * Dependencies are fetched only when Koin invokes this, so a missing binding throws at that
     * moment rather than when the module is declared.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SmartHubDiscoveryViewModel {
        return SmartHubDiscoveryViewModel(
            scope.get<AndroidSchedulerProvider>(),
            scope.get<MyApplication>(),
            scope.get<DiscoverDevicesInDefaultNetworkUseCase>(),
            scope.get<SmartGardenRepository>(),
            scope.get<DefaultDeviceInfoEventRepository>(),
            scope.get<SwitchToDefaultNetworkUseCase>(),
            scope.get<SwitchToActiveGardenUseCase>()
        )
    }
}
