/*
 * Builds the HomeViewModel for Koin. It resolves nine dependencies from the scope by type and
 * hands them to the constructor in the order that constructor declares them.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.manager.DeviceReachabilityManager
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesUseCase
import nl.zenrivex.inliteapp.presentation.ui.home.HomeViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeViewModel {
        // Each get resolves by the exact type named, so every one of these must be resolvable
        // under that type, for example DefaultUserRepository and not some interface it implements.
        // A single failed lookup aborts construction. The trailing comma after the last argument
        // is allowed by Kotlin and changes nothing.
        return HomeViewModel(
            scope.get<AndroidSchedulerProvider>(),
            scope.get<DataModelSender>(),
            scope.get<MyApplication>(),
            scope.get<DefaultDeviceInfoEventRepository>(),
            scope.get<DefaultUserRepository>(),
            scope.get<SmartGardenRepository>(),
            scope.get<DiscoverDevicesUseCase>(),
            scope.get<ConnectionStateRepository>(),
            scope.get<DeviceReachabilityManager>(),
        )
    }
}
