/*
 * Acts as the Koin definition for RoutinesViewModel: when invoked, it fetches nine dependencies
 * from the scope, including use cases for accessories and RTC timers, and passes them by name.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.home.routines.RoutinesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RoutinesViewModelDefinition:
    Function2<Scope, ParametersHolder, RoutinesViewModel> {
    /**
     * p2 goes unused, and named arguments keep each resolved dependency bound to the right
     * constructor slot whatever their order.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): RoutinesViewModel = RoutinesViewModel(
        schedulerProvider = scope.get(),
        sendGetAccessoriesUseCase = scope.get(),
        sendGetRTCTimersUseCase = scope.get(),
        messageRepository = scope.get(),
        gardenRepository = scope.get(),
        smartGardenRepository = scope.get(),
        discoverDeviceEventRepository = scope.get(),
        deviceInfoRepository = scope.get(),
        dataModelSender = scope.get()
    )
}
