/*
 * Builds an AccountViewModel for Koin by pulling each constructor dependency from the resolving
 * scope by type. The object has the shape of a Koin definition lambda, Scope.(ParametersHolder) ->
 * T, which Kotlin treats as a Function2.
 */
package nl.zenrivex.inliteapp.di.modules

import android.content.Context
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.DefaultSettingsRepository
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.account.AccountViewModel
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object AccountViewModelDefinition : Function2<Scope, ParametersHolder, AccountViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountViewModel {
        // Arguments are positional, so their order must match the constructor. If the scope has no
        // definition for a requested type, Koin throws here.
        return AccountViewModel(
            scope.get<AndroidSchedulerProvider>(),
            scope.get<Context>(),
            scope.get<MyApplication>(),
            scope.get<DefaultUserRepository>(),
            scope.get<DefaultSettingsRepository>(),
            scope.get<SmartGardenRepository>()
        )
    }
}
