/*
 * Creates a SmartHubOverviewViewModel for Koin, resolving a DefaultDeviceInfoEventRepository and a
 * ConnectionStateRepository by type from the given scope and passing them in that order.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.overview.SmartHubOverviewViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartHubOverviewViewModelFactory : Function2<Scope, ParametersHolder, SmartHubOverviewViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SmartHubOverviewViewModel =
      SmartHubOverviewViewModel(scope.get<DefaultDeviceInfoEventRepository>(), scope.get<ConnectionStateRepository>())
}
