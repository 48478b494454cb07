/*
 * Builds an UpdateMotionDetectorViewModel for Koin. It resolves six dependencies, two of them use
 * cases, from the calling scope by type and hands them to the constructor positionally.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesInDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateMotionDetectorViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object UpdateMotionDetectorViewModelDefinition :
    Function2<Scope, ParametersHolder, UpdateMotionDetectorViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateMotionDetectorViewModel {
        // All six lookups happen left to right before the constructor runs. If any one of them is
        // missing, Koin throws and the view model is never created.
        return UpdateMotionDetectorViewModel(
            scope.get<AndroidSchedulerProvider>(),
            scope.get<MyApplication>(),
            scope.get<DataModelSender>(),
            scope.get<DiscoverDevicesInDefaultNetworkUseCase>(),
            scope.get<SmartGardenRepository>(),
            scope.get<SwitchToActiveGardenUseCase>()
        )
    }
}
