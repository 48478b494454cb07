/*
 * Assembles a MotionDetectorViewModel for Koin from seven dependencies resolved in the scope, two
 * of them use cases for getting and saving motion detectors, plus a ConnectionStateRepository;
 * injection parameters are not used.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.GetMotionDetectorsUseCase
import nl.zenrivex.inliteapp.domain.usecase.SaveMotionDetectorUseCase
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorViewModel
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MotionDetectorViewModelDefinition : Function2<Scope, ParametersHolder, MotionDetectorViewModel> {
    /**
     * Each get() runs in argument order before the constructor, so a missing definition throws at
     * that point and no view model is created; every call yields a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MotionDetectorViewModel {
        return MotionDetectorViewModel(
            scope.get<AndroidSchedulerProvider>(),
            scope.get<MyApplication>(),
            scope.get<GetMotionDetectorsUseCase>(),
            scope.get<SaveMotionDetectorUseCase>(),
            scope.get<SmartGardenRepository>(),
            scope.get<DefaultDeviceInfoEventRepository>(),
            scope.get<ConnectionStateRepository>()
        )
    }
}
