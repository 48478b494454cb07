/*
 * Creates a SmartLampOverviewViewModel for Koin by resolving its seven constructor dependencies by
 * type from the given scope and passing them positionally in constructor order.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.manager.DeviceReachabilityManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.overview.SmartLampOverviewViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartLampOverviewViewModelFactory : Function2<Scope, ParametersHolder, SmartLampOverviewViewModel> {
  /**
   * Compared with SmartLampsOverviewBottomSheetViewModelFactory, this argument list adds an
   * AndroidSchedulerProvider in first place; lookups run left to right, and any type without a
   * definition makes Koin throw.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SmartLampOverviewViewModel = SmartLampOverviewViewModel(scope.get<AndroidSchedulerProvider>(),
      scope.get<MyApplication>(), scope.get<DataModelSender>(), scope.get<GetDevicesInfoUseCase>(), scope.get<SmartGardenRepository>(), scope.get<DefaultDeviceInfoEventRepository>(), scope.get<DeviceReachabilityManager>())
}
