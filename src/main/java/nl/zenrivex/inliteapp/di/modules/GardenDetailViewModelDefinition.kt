/*
 * Constructs a GardenDetailViewModel from two repositories looked up in the Koin scope; the
 * Function2 shape over Scope and ParametersHolder lets the object stand in for a Koin definition
 * lambda, and the parameters are ignored.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GardenDetailViewModelDefinition : Function2<Scope, ParametersHolder, GardenDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GardenDetailViewModel = GardenDetailViewModel(
        scope.get<SmartGardenRepository>(),
        scope.get<DefaultDeviceInfoEventRepository>()
    )
}
