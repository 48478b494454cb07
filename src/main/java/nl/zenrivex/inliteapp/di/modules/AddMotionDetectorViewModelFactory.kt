/*
 * Creates an AddMotionDetectorViewModel for Koin, pulling each of its nine constructor arguments
 * from the given scope by type, with no qualifier. Its Scope-and-ParametersHolder signature
 * matches a Koin definition, so the object can be passed where a module registers the view model.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesInDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.SaveMotionDetectorUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Kotlin evaluates the arguments left to right, so the lookups run in the listed order; a type
 * with no matching definition makes Koin throw before the view model exists.
 */
internal object AddMotionDetectorViewModelFactory : Function2<Scope, ParametersHolder, AddMotionDetectorViewModel>
    { override fun invoke(scope: Scope, parameters: ParametersHolder): AddMotionDetectorViewModel =
        AddMotionDetectorViewModel(scope.get<AndroidSchedulerProvider>(), scope.get<MyApplication>(),
        scope.get<SaveMotionDetectorUseCase>(),
        scope.get<DiscoverDevicesInDefaultNetworkUseCase>(), scope.get<DataModelSender>(), scope.get<SmartGardenRepository>(),
        scope.get<DefaultDeviceInfoEventRepository>(), scope.get<SwitchToActiveGardenUseCase>(), scope.get<SwitchToDefaultNetworkUseCase>()) }
