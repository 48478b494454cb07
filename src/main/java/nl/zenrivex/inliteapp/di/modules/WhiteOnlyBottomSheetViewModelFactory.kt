/*
 * Creates a WhiteOnlyBottomSheetViewModel for Koin from five dependencies resolved by type in the
 * given scope; unlike the Rgb and Rgbwi factories, it does not request a PresetRepository.
 */
package nl.zenrivex.inliteapp.di.modules

import android.app.Application

import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.white.WhiteOnlyBottomSheetViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The context is resolved as Application, so a definition for that type must be reachable from the
 * scope, or Koin throws when this view model is requested.
 */
internal object WhiteOnlyBottomSheetViewModelFactory : Function2<Scope, ParametersHolder, WhiteOnlyBottomSheetViewModel>
    { override fun invoke(scope: Scope, parameters: ParametersHolder): WhiteOnlyBottomSheetViewModel = WhiteOnlyBottomSheetViewModel(scope.get<Application>(), scope.get<DataModelSender>(), scope.get<GetDevicesInfoUseCase>(), scope.get<SmartGardenRepository>(), scope.get<DefaultDeviceInfoEventRepository>()) }
