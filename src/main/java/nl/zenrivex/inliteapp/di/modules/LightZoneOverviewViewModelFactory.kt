/*
 * Creates a LightZoneOverviewViewModel for Koin; its single dependency,
 * DefaultDeviceInfoEventRepository, is looked up by type in the given scope, and Koin throws if no
 * definition for it is found.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.presentation.ui.light_zone.overview.LightZoneOverviewViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LightZoneOverviewViewModelFactory : Function2<Scope, ParametersHolder, LightZoneOverviewViewModel>{
    override fun invoke(scope: Scope, parameters: ParametersHolder): LightZoneOverviewViewModel =
        LightZoneOverviewViewModel(scope.get<DefaultDeviceInfoEventRepository>())
}
