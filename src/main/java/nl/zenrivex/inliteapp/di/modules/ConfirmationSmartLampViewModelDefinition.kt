/*
 * Builds a ConfirmationSmartLampViewModel for Koin, pulling each of its seven constructor
 * dependencies from the supplied scope.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.confirmation.ConfirmationSmartLampViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmationSmartLampViewModelDefinition :
	Function2<Scope, ParametersHolder, ConfirmationSmartLampViewModel> {
	/**
	 * Each scope.get() infers its type from the named parameter it fills, and p is never read, so
	 * injection-time parameters are ignored.
	 */
	override fun invoke(
		scope: Scope,
		p: ParametersHolder
	): ConfirmationSmartLampViewModel = ConfirmationSmartLampViewModel(
		schedulerProvider = scope.get(),
		application = scope.get(),
		dataModelSender = scope.get(),
		getDevicesInfoUseCase = scope.get(),
		deviceInfoRepository = scope.get(),
		gardenRepository = scope.get(),
		reachabilityManager = scope.get()
	)
}
