/*
 * Resolves a ConnectionStateRepository from Koin on every call, taking the component's own scope
 * when it has one and the root scope otherwise.
 */
package nl.zenrivex.inliteapp.data.repository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ConnectionStateRepositoryLookup(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> ConnectionStateRepository {
	@OptIn(org.koin.core.annotation.KoinInternalApi::class)
	override operator fun invoke(): ConnectionStateRepository {
		// Qualifier and parameter factory are forwarded unchanged to the chosen scope's get.
		return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
			ConnectionStateRepository::class, qualifier, parameters
		)
	}
}
