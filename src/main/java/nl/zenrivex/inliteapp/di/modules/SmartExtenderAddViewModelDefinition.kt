/*
 * Koin definition that creates a SmartExtenderAddViewModel whose only dependency, the scheduler
 * provider, is resolved from the scope.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.SmartExtenderAddViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartExtenderAddViewModelDefinition : Function2<Scope, ParametersHolder, SmartExtenderAddViewModel> {
	/**
	 * The parameter holder p is ignored.
	 */
	override fun invoke(scope: Scope, p: ParametersHolder): SmartExtenderAddViewModel = SmartExtenderAddViewModel(
		schedulerProvider = scope.get()
	)
}
