/*
 * Koin definition for SmartExtenderOverviewViewModel. When invoked with a scope, it resolves six
 * dependencies by type and passes them in constructor order to a new instance.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.overview.SmartExtenderOverviewViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object SmartExtenderOverviewViewModelDefinition :
    Function2<Scope, ParametersHolder, SmartExtenderOverviewViewModel> {
    /**
     * Returns a new view model on every invocation, though the dependencies inside it may still be
     * shared, depending on how each is declared. If the lookup for any of them fails, no view
     * model is returned.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SmartExtenderOverviewViewModel {
        return SmartExtenderOverviewViewModel(
            scope.get<AndroidSchedulerProvider>(),
            scope.get<GetDevicesInfoUseCase>(),
            scope.get<DataModelSender>(),
            scope.get<SmartGardenRepository>(),
            scope.get<DefaultDeviceInfoEventRepository>(),
            scope.get<ConnectionStateRepository>()
        )
    }
}
