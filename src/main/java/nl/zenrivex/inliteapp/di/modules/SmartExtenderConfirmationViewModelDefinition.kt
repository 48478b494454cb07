/*
 * Koin factory function for SmartExtenderConfirmationViewModel, which needs only a scheduler
 * provider and a data model sender, both resolved from the scope.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.confirmation.SmartExtenderConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartExtenderConfirmationViewModelDefinition :
	Function2<Scope, ParametersHolder, SmartExtenderConfirmationViewModel> {
	/**
	 * Runtime parameters in p are not consulted.
	 */
	override fun invoke(scope: Scope, p: ParametersHolder): SmartExtenderConfirmationViewModel =
		SmartExtenderConfirmationViewModel(
			schedulerProvider = scope.get(),
			dataModelSender = scope.get()
		)
}
