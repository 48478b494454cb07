/*
 * Creates a SmartLampsOverviewBottomSheetViewModel for Koin, resolving its six constructor
 * dependencies by type from the given scope, including a DeviceReachabilityManager.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.manager.DeviceReachabilityManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.overview.SmartLampsOverviewBottomSheetViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each scope.get call is a separate lookup by type with no qualifier; whether it returns a shared
 * or a fresh instance depends on how that type is registered, not on this factory.
 */
internal object SmartLampsOverviewBottomSheetViewModelFactory : Function2<Scope, ParametersHolder, SmartLampsOverviewBottomSheetViewModel>
    { override fun invoke(scope: Scope, parameters: ParametersHolder): SmartLampsOverviewBottomSheetViewModel =
    SmartLampsOverviewBottomSheetViewModel(scope.get<MyApplication>(), scope.get<DataModelSender>(),
    scope.get<GetDevicesInfoUseCase>(), scope.get<SmartGardenRepository>(), scope.get<DefaultDeviceInfoEventRepository>(), scope.get<DeviceReachabilityManager>()) }
