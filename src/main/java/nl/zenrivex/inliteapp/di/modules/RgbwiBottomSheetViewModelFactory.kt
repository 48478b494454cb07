/*
 * Creates an RgbwiBottomSheetViewModel for Koin, resolving its six dependencies by type from the
 * given scope; the argument list matches RgbBottomSheetViewModelFactory one for one.
 */
package nl.zenrivex.inliteapp.di.modules

import android.app.Application

import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.PresetRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgbwi.RgbwiBottomSheetViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RgbwiBottomSheetViewModelFactory : Function2<Scope, ParametersHolder, RgbwiBottomSheetViewModel> {
  /**
   * Arguments are evaluated left to right, so the Application lookup happens first, and a missing
   * definition for any type stops construction with a Koin exception.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): RgbwiBottomSheetViewModel =
      RgbwiBottomSheetViewModel(scope.get<Application>(), scope.get<DataModelSender>(),
      scope.get<GetDevicesInfoUseCase>(), scope.get<SmartGardenRepository>(),scope.get<DefaultDeviceInfoEventRepository>(), scope.get<PresetRepository>())
}
