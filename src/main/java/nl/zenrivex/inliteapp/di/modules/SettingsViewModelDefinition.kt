/*
 * Supplies a SettingsViewModel to Koin, fetching its four constructor arguments from the resolving
 * scope by type.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.home.settings.SettingsViewModel
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object SettingsViewModelDefinition :
    Function2<Scope, ParametersHolder, SettingsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsViewModel {
        // The order here follows the constructor parameters. Because each get<T> returns T,
        // swapping two entries of different types would not compile, so the compiler guards this
        // list.
        return SettingsViewModel(
            scope.get<AndroidSchedulerProvider>(),
            scope.get<SmartGardenRepository>(),
            scope.get<ConnectionStateRepository>(),
            scope.get<MyApplication>()
        )
    }
}
