/*
 * Creates a MotionDetectorRoutineInfoViewModel for Koin by taking a ConnectionStateRepository and
 * a SmartGardenRepository from the scope it is invoked with.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.routine.motion_detector.MotionDetectorRoutineInfoViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state, and every call queries the scope again. Whether the ViewModel shares repository
 * instances with others therefore depends only on how those repositories are registered.
 */
internal object MotionDetectorRoutineInfoViewModelDefinition : Function2<Scope, ParametersHolder, MotionDetectorRoutineInfoViewModel> {
    /**
     * Kotlin evaluates named arguments in the order written, so the connection repository is
     * resolved before the garden repository.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = MotionDetectorRoutineInfoViewModel(
        connectionStateRepository = scope.get<ConnectionStateRepository>(),
        smartGardenRepository = scope.get<SmartGardenRepository>()
    )
}
