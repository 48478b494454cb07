/*
 * Supplies Koin with a factory function that constructs a GardenViewModel, resolving all ten of
 * its collaborators from the scope it is invoked with.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.home.garden.GardenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GardenViewModelDefinition : Function2<Scope, ParametersHolder, GardenViewModel> {
	/**
	 * A new GardenViewModel is constructed on every call, and if any dependency type has no
	 * definition in the scope, resolution fails here.
	 */
	override fun invoke(scope: Scope, p2: ParametersHolder): GardenViewModel = GardenViewModel(
		schedulerProvider = scope.get(),
		application = scope.get(),
		sendDeviceInfoUseCase = scope.get(),
		discoverDeviceEventRepository = scope.get(),
		deviceInfoRepository = scope.get(),
		messageRepository = scope.get(),
		smartGardenRepository = scope.get(),
		dataModelSender = scope.get(),
		localSettingsDataSource = scope.get(),
		smartBridgeRepository = scope.get()
	)
}
