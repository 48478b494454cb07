package nl.zenrivex.inliteapp.di.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each entry registers a factory, so every ViewModel owner gets its own instance; dependencies
 * resolve only when a screen first requests one.
 */
val viewModelModule: Module = module {
    viewModel(definition = SplashViewModelDefinition)
    viewModel(definition = SmartExtenderAddViewModelDefinition)
    viewModel(definition = SmartExtenderDiscoveryViewModelDefinition)
    viewModel(definition = SmartExtenderConfirmationViewModelDefinition)
    viewModel(definition = SmartExtenderAssociateViewModelDefinition)
    viewModel(definition = GardenViewModelDefinition)
    viewModel(definition = RoutinesViewModelDefinition)
    viewModel(definition = SmartLampDiscoveryViewModelDefinition)
    viewModel(definition = ConfirmationSmartLampViewModelDefinition)
}
