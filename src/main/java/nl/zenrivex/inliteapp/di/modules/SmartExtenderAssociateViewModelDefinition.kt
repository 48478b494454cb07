/*
 * Constructs a SmartExtenderAssociateViewModel for Koin, resolving seven dependencies from the
 * scope, among them the associate and switch-to-active-garden use cases and the smart garden
 * repository.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.SmartExtenderAssociateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartExtenderAssociateViewModelDefinition :
	Function2<Scope, ParametersHolder, SmartExtenderAssociateViewModel> {
	/**
	 * Nothing is taken from p, and every argument comes from scope.get().
	 */
	override fun invoke(
		scope: Scope,
		p: ParametersHolder
	): SmartExtenderAssociateViewModel = SmartExtenderAssociateViewModel(
		schedulerProvider = scope.get(),
		sendDeviceInfoUseCase = scope.get(),
		associateUseCase = scope.get(),
		dataModelSender = scope.get(),
		application = scope.get(),
		smartGardenRepository = scope.get(),
		switchToActiveGardenUseCase = scope.get()
	)
}
