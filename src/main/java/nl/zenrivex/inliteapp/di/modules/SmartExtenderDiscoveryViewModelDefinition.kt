/*
 * Creates a SmartExtenderDiscoveryViewModel for Koin by looking up its scheduler provider,
 * application, default-network discovery use case and garden-switching use case in the scope.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.discovery.SmartExtenderDiscoveryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartExtenderDiscoveryViewModelDefinition : Function2<Scope, ParametersHolder, SmartExtenderDiscoveryViewModel> {
	/**
	 * Every call yields a fresh instance, and p is unused.
	 */
	override fun invoke(scope: Scope, p: ParametersHolder): SmartExtenderDiscoveryViewModel = SmartExtenderDiscoveryViewModel(
		schedulerProvider = scope.get(),
		application = scope.get(),
		discoverDevicesInDefaultNetworkUseCase = scope.get(),
		switchToActiveGardenUseCase = scope.get()
	)
}
