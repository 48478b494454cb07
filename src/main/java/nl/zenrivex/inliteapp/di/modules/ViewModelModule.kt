/*
 * Registers the listed view model definitions with Koin, so screens can get their view models
 * through Koin's view model injection instead of building them. The module does nothing until it
 * is passed to Koin at startup. A view model looked up before that fails, because Koin has no
 * definition for it yet. Each entry only hands a definition value to Koin, and the construction
 * logic and dependencies live in those values.
 */
package nl.zenrivex.inliteapp.di.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin runs each definition lazily, when its view model is first requested, so the order of the
 * lines below has no effect on resolution.
 */
val viewModelModule: Module = module {
    // Each call adds one definition keyed by the view model class its definition returns, so
    // adding a screen's view model means adding one line.
    viewModel(definition = SplashViewModelDefinition)
    viewModel(definition = ReportIssueViewModelDefinition)
    viewModel(definition = AccountViewModelDefinition)
    viewModel(definition = SettingsViewModelDefinition)
    viewModel(definition = SmartExtenderAddViewModelDefinition)
    viewModel(definition = SmartExtenderConfirmationViewModelDefinition)
    // Values named with Factory go to the same parameter as those named with Definition, so both
    // must be Koin definitions that return a ViewModel.
    viewModel(definition = EditNameViewModelFactory)
    viewModel(definition = WhiteOnlyBottomSheetViewModelFactory)
    viewModel(definition = NoInternetViewModelDefinition)
    viewModel(definition = TutorialSlideViewModelDefinition)
    viewModel(definition = SmartHubConfirmationViewModelDefinition)
    viewModel(definition = SmartHubDiscoveryViewModelDefinition)
    viewModel(definition = SmartHubAssociateViewModelDefinition)
    viewModel(definition = SmartHubOverviewViewModelFactory)
    viewModel(definition = SmartHubDetailViewModelFactory)
    viewModel(definition = GardenAddViewModelDefinition)
    viewModel(definition = GardenNameViewModelDefinition)
    viewModel(definition = SmartBridgeConfirmationViewModelDefinition)
    viewModel(definition = SmartBridgeAssociateViewModelDefinition)
    viewModel(definition = SmartBridgeDetailViewModelDefinition)
    viewModel(definition = SmartBridgeInfoViewModelDefinition)
    viewModel(definition = SmartBridgeDeleteDialogViewModelDefinition)
    viewModel(definition = SmartBridgeDiscoveryViewModelDefinition)
    viewModel(definition = SmartExtenderDiscoveryViewModelDefinition)
    viewModel(definition = SmartExtenderAssociateViewModelDefinition)
    viewModel(definition = SmartExtenderOverviewViewModelDefinition)
    viewModel(definition = RoutineDaysViewModelDefinition)
    viewModel(definition = RoutinesViewModelDefinition)
    viewModel(definition = MotionDetectorRoutineInfoViewModelDefinition)
    viewModel(definition = SmartLampStartViewModelDefinition)
    viewModel(definition = ValidateEmailPinViewModelDefinition)
    viewModel(definition = EnterEmailViewModelDefinition)
    viewModel(definition = SmartLampAddSharedViewModelDefinition)
    viewModel(definition = MotionDetectorViewModelDefinition)
    viewModel(definition = AddMotionDetectorViewModelFactory)
    viewModel(definition = UpdateMotionDetectorViewModelDefinition)
    viewModel(definition = ConfigureLightZoneDialogViewModelDefinition)
    viewModel(definition = ConfigureLightZoneViewModelDefinition)
    viewModel(definition = ConfirmationSmartLampViewModelDefinition)
    viewModel(definition = LightZoneDetailViewModelDefinition)
    viewModel(definition = LightZoneOverviewViewModelFactory)
    viewModel(definition = RgbBottomSheetViewModelFactory)
    viewModel(definition = RgbwiBottomSheetViewModelFactory)
    viewModel(definition = SmartLampDiscoveryViewModelDefinition)
    viewModel(definition = SmartLampOverviewViewModelFactory)
    viewModel(definition = SmartLampsOverviewBottomSheetViewModelFactory)
    viewModel(definition = HomeViewModelDefinition)
    viewModel(definition = GardenViewModelDefinition)
    viewModel(definition = NewAcknowledgedViewModelDefinition)
    viewModel(definition = GardenDetailViewModelDefinition)
    // Instances are kept by the AndroidX owner they are resolved for, so one owner gets the same
    // instance until that owner is cleared.
    viewModel(definition = DevicesOverviewViewModelDefinition)
}
