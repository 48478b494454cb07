/*
 * Creates a SmartHubDetailViewModel for Koin from two dependencies, a DataModelSender and a
 * DefaultDeviceInfoEventRepository, each looked up by type in the given scope without a qualifier.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.detail.SmartHubDetailViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartHubDetailViewModelFactory : Function2<Scope, ParametersHolder, SmartHubDetailViewModel>{
  override fun invoke(scope: Scope, parameters: ParametersHolder): SmartHubDetailViewModel
      = SmartHubDetailViewModel(scope.get<DataModelSender>(), scope.get<DefaultDeviceInfoEventRepository>())
}
