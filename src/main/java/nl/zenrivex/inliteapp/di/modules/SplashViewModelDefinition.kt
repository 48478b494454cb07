/*
 * Koin definition producing a SplashViewModel from a scheduler provider and a bootstrap use case,
 * both fetched from the scope.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashViewModelDefinition : Function2<Scope, ParametersHolder, SplashViewModel> {
	/**
	 * p2 is ignored.
	 */
	override fun invoke(scope: Scope, p2: ParametersHolder): SplashViewModel = SplashViewModel(
		schedulerProvider = scope.get(),
		bootstrapUseCase = scope.get()
	)
}
