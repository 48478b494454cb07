/*
 * Builds a SmartHubAssociateViewModel by resolving eleven dependencies from the Koin scope: mesh
 * use cases for sending device info and names, an associate use case, use cases for switching to
 * the default network and to the active garden, the DataModelSender, repositories and
 * LocalSettingsDataSource. The ParametersHolder is ignored, so no per-screen arguments reach the
 * view model this way.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.AssociateUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendDevicesInfoUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendNameUseCase
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartHubAssociateViewModelDefinition :
    Function2<Scope, ParametersHolder, SmartHubAssociateViewModel> {
    /**
     * Every requested type here is distinct, so swapping two arguments fails to compile rather
     * than injecting the wrong object, while a missing Koin definition fails only at runtime when
     * its get() runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SmartHubAssociateViewModel {
        return SmartHubAssociateViewModel(
            scope.get<AndroidSchedulerProvider>(),
            scope.get<SendDevicesInfoUseCase>(),
            scope.get<SendNameUseCase>(),
            scope.get<AssociateUseCase>(),
            scope.get<DataModelSender>(),
            scope.get<MyApplication>(),
            scope.get<SwitchToDefaultNetworkUseCase>(),
            scope.get<SwitchToActiveGardenUseCase>(),
            scope.get<SmartGardenRepository>(),
            scope.get<DefaultDeviceInfoEventRepository>(),
            scope.get<LocalSettingsDataSource>()
        )
    }
}
