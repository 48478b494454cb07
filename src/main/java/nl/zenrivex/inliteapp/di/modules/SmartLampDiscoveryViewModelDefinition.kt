/*
 * Serves as the Koin definition for SmartLampDiscoveryViewModel, building it from nine
 * scope-resolved dependencies that cover teach-in, device discovery, device info lookup and garden
 * switching.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.SmartLampDiscoveryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartLampDiscoveryViewModelDefinition : Function2<Scope, ParametersHolder, SmartLampDiscoveryViewModel> {
	/**
	 * p2 is never read, so this view model cannot be given injection parameters, and each
	 * dependency's type is inferred from its named argument.
	 */
	override fun invoke(scope: Scope, p2: ParametersHolder): SmartLampDiscoveryViewModel = SmartLampDiscoveryViewModel(
		schedulerProvider = scope.get(),
		application = scope.get(),
		dataModelSender = scope.get(),
		teachInUseCase = scope.get(),
		discoverDevicesUseCase = scope.get(),
		getDevicesInfoUseCase = scope.get(),
		switchToActiveGardenUseCase = scope.get(),
		gardenRepository = scope.get(),
		deviceInfoRepository = scope.get()
	)
}
