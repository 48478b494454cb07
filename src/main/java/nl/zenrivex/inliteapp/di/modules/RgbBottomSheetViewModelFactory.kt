/*
 * Creates an RgbBottomSheetViewModel for Koin by looking up its six constructor dependencies by
 * type in the given scope, passing them in constructor order.
 */
package nl.zenrivex.inliteapp.di.modules

import android.app.Application

import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.PresetRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgb.RgbBottomSheetViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RgbBottomSheetViewModelFactory : Function2<Scope, ParametersHolder, RgbBottomSheetViewModel> {
  /**
   * The context is requested as Application rather than MyApplication, so the scope must resolve
   * that type; a failed lookup makes Koin throw before any later argument is resolved.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): RgbBottomSheetViewModel=
      RgbBottomSheetViewModel(scope.get<Application>(), scope.get<DataModelSender>(),
      scope.get<GetDevicesInfoUseCase>(), scope.get<SmartGardenRepository>(), scope.get<DefaultDeviceInfoEventRepository>(), scope.get<PresetRepository>())
}
