/*
 * Supplies Koin with a ConfigureLightZoneViewModel built from four dependencies resolved in the
 * scope, without reading any parameters passed at injection time.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.light_zone.configure.ConfigureLightZoneViewModel
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigureLightZoneViewModelDefinition :
    Function2<Scope, ParametersHolder, ConfigureLightZoneViewModel> {
    /**
     * SmartGardenRepository comes third here, before DefaultDeviceInfoEventRepository, unlike the
     * dialog definition, so the order follows this constructor and cannot be copied from there.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigureLightZoneViewModel =
        ConfigureLightZoneViewModel(
            scope.get<AndroidSchedulerProvider>(),
            scope.get<MyApplication>(),
            scope.get<SmartGardenRepository>(),
            scope.get<DefaultDeviceInfoEventRepository>()
        )
}
