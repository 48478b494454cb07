/*
 * Builds a ConfigureLightZoneDialogViewModel by resolving its dependencies from the Koin scope;
 * the object holds no state and ignores the ParametersHolder, so every invocation returns a new
 * view model.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone.ConfigureLightZoneDialogViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigureLightZoneDialogViewModelDefinition :
    Function2<Scope, ParametersHolder, ConfigureLightZoneDialogViewModel> {
    /**
     * Arguments are passed by position, so their order must match the constructor; if any get()
     * finds no definition, Koin throws and nothing is constructed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigureLightZoneDialogViewModel =
        ConfigureLightZoneDialogViewModel(
            scope.get<AndroidSchedulerProvider>(),
            scope.get<MyApplication>(),
            scope.get<DataModelSender>(),
            scope.get<DefaultDeviceInfoEventRepository>(),
            scope.get<SmartGardenRepository>()
        )
}
