/*
 * Supplies a SmartHubConfirmationViewModel built from just the scheduler provider and the
 * DataModelSender, both resolved from the Koin scope; injection parameters are ignored and each
 * call returns a new instance.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.confirmation.SmartHubConfirmationViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartHubConfirmationViewModelDefinition :
    Function2<Scope, ParametersHolder, SmartHubConfirmationViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SmartHubConfirmationViewModel {
        return SmartHubConfirmationViewModel(
            scope.get<AndroidSchedulerProvider>(),
            scope.get<DataModelSender>()
        )
    }
}
