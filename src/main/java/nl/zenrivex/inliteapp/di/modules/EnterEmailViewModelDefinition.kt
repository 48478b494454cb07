/*
 * Koin definition that builds an EnterEmailViewModel from the Application and
 * DefaultUserRepository found in the calling scope.
 */
package nl.zenrivex.inliteapp.di.modules

import android.app.Application
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.presentation.ui.account.validate.email.EnterEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object EnterEmailViewModelDefinition : Function2<Scope, ParametersHolder, EnterEmailViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): EnterEmailViewModel {
        // Both are looked up by exact type, so an Application binding must exist in the scope or
        // resolution throws.
        return EnterEmailViewModel(
            scope.get<Application>(),
            scope.get<DefaultUserRepository>()
        )
    }
}
