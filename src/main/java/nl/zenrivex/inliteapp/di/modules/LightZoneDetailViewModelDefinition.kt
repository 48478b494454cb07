/*
 * Creates a LightZoneDetailViewModel from four dependencies resolved in the Koin scope, including
 * a DeviceReachabilityManager, while ignoring injection parameters.
 */
package nl.zenrivex.inliteapp.di.modules

import android.app.Application
import nl.zenrivex.inliteapp.data.manager.DeviceReachabilityManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.presentation.ui.light_zone.detail.LightZoneDetailViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LightZoneDetailViewModelDefinition :
    Function2<Scope, ParametersHolder, LightZoneDetailViewModel> {
    /**
     * The application is requested as android.app.Application rather than MyApplication, so Koin
     * looks up a definition bound to that type and throws here if none exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LightZoneDetailViewModel =
        LightZoneDetailViewModel(
            scope.get<Application>(),
            scope.get<DataModelSender>(),
            scope.get<DefaultDeviceInfoEventRepository>(),
            scope.get<DeviceReachabilityManager>()
        )
}
