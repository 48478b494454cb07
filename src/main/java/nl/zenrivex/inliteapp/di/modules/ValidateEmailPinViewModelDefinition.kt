/*
 * Koin definition that builds a ValidateEmailPinViewModel around the DefaultUserRepository
 * resolved from the calling scope.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.presentation.ui.account.validate.pin.ValidateEmailPinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object ValidateEmailPinViewModelDefinition :
    Function2<Scope, ParametersHolder, ValidateEmailPinViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ValidateEmailPinViewModel {
        // The repository is requested as DefaultUserRepository, so it must be resolvable under
        // that exact type. The trailing comma has no effect.
        return ValidateEmailPinViewModel(
            scope.get<DefaultUserRepository>(),
        )
    }
}
