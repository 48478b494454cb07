/*
 * Creates a DevicesOverviewViewModel when Koin invokes this object as a definition. It resolves
 * seven collaborators from the given scope by type and passes them straight to the constructor.
 */
package nl.zenrivex.inliteapp.di.modules

import android.app.Application
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartBridgeRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.GetMotionDetectorsUseCase
import nl.zenrivex.inliteapp.presentation.ui.devices.DevicesOverviewViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DevicesOverviewViewModelDefinition : Function2<Scope, ParametersHolder, DevicesOverviewViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DevicesOverviewViewModel {
        // The get calls run top to bottom in argument order. Whether each returns a shared or a
        // new instance depends on how that type is declared in the Koin modules, and any missing
        // declaration fails the whole creation.
        return DevicesOverviewViewModel(
            scope.get<DefaultDeviceInfoEventRepository>(),
            scope.get<GetMotionDetectorsUseCase>(),
            scope.get<ConnectionStateRepository>(),
            scope.get<SmartGardenRepository>(),
            scope.get<SmartBridgeRepository>(),
            scope.get<DataModelSender>(),
            scope.get<Application>()
        )
    }
}
