/*
 * Resolves a DefaultUserRepository from Koin each time it is invoked, so nothing is cached between
 * calls.
 */
package nl.zenrivex.inliteapp.data.repository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class DefaultUserRepositoryLookup(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> DefaultUserRepository {
	@OptIn(org.koin.core.annotation.KoinInternalApi::class)
	override operator fun invoke(): DefaultUserRepository {
		// A KoinScopeComponent answers from its own scope; any other component falls back to the
		// root scope.
		return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
			DefaultUserRepository::class, qualifier, parameters
		)
	}
}
