package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.presentation.ui.account.AccountViewModel
import nl.zenrivex.inliteapp.presentation.ui.account.validate.email.EnterEmailViewModel
import nl.zenrivex.inliteapp.presentation.ui.account.validate.pin.ValidateEmailPinViewModel
import nl.zenrivex.inliteapp.presentation.ui.devices.DevicesOverviewViewModel
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.acknowledge.NewAcknowledgedViewModel
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.device.EditNameViewModel
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone.ConfigureLightZoneDialogViewModel
import nl.zenrivex.inliteapp.presentation.ui.garden.add.GardenAddViewModel
import nl.zenrivex.inliteapp.presentation.ui.garden.add.name.GardenNameViewModel
import nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailViewModel
import nl.zenrivex.inliteapp.presentation.ui.home.HomeViewModel
import nl.zenrivex.inliteapp.presentation.ui.home.garden.GardenViewModel
import nl.zenrivex.inliteapp.presentation.ui.home.routines.RoutinesViewModel
import nl.zenrivex.inliteapp.presentation.ui.home.settings.SettingsViewModel
import nl.zenrivex.inliteapp.presentation.ui.light_zone.configure.ConfigureLightZoneViewModel
import nl.zenrivex.inliteapp.presentation.ui.light_zone.detail.LightZoneDetailViewModel
import nl.zenrivex.inliteapp.presentation.ui.light_zone.overview.LightZoneOverviewViewModel
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorViewModel
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorViewModel
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateMotionDetectorViewModel
import nl.zenrivex.inliteapp.presentation.ui.no_internet.NoInternetViewModel
import nl.zenrivex.inliteapp.presentation.ui.report_issue.ReportIssueViewModel
import nl.zenrivex.inliteapp.presentation.ui.routine.days.RoutineDaysViewModel
import nl.zenrivex.inliteapp.presentation.ui.routine.motion_detector.MotionDetectorRoutineInfoViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.associate.SmartBridgeAssociateViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.confirmation.SmartBridgeConfirmationViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.delete.SmartBridgeDeleteDialogViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover.discovery.SmartBridgeDiscoveryViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.info.SmartBridgeInfoViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.SmartExtenderAddViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.SmartExtenderAssociateViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.confirmation.SmartExtenderConfirmationViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.discovery.SmartExtenderDiscoveryViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.overview.SmartExtenderOverviewViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.confirmation.SmartHubConfirmationViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.detail.SmartHubDetailViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoveryViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.overview.SmartHubOverviewViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.SmartLampAddSharedViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.confirmation.ConfirmationSmartLampViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.SmartLampDiscoveryViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgb.RgbBottomSheetViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgbwi.RgbwiBottomSheetViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.white.WhiteOnlyBottomSheetViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.overview.SmartLampsOverviewBottomSheetViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.overview.SmartLampOverviewViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.start.SmartLampStartViewModel
import nl.zenrivex.inliteapp.presentation.ui.splash.SplashViewModel
import nl.zenrivex.inliteapp.presentation.ui.tutorial.slide.TutorialSlideViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin runs each lambda only when a screen first asks for that ViewModel, not when this module
 * loads. A missing dependency therefore fails at that moment, when the screen opens, rather than
 * at app start. The ViewModel is stored in its owner's ViewModelStore, so it survives
 * configuration changes and the lambda does not run again for that owner. Declaration order here
 * has no effect on resolution.
 */
val viewModelModule = module {
    // Each `get()` fills one constructor parameter, found by that parameter's type in the loaded
    // modules. A constructor that gains a parameter needs one more `get()` here, or the call no
    // longer compiles. Two definitions of the same type elsewhere would make the lookup ambiguous.
    viewModel { SplashViewModel(get()) }
    viewModel { AddMotionDetectorViewModel(get()) }
    viewModel { MotionDetectorViewModel(get()) }
    viewModel { ReportIssueViewModel(get()) }
    viewModel { AccountViewModel(get()) }
    viewModel { HomeViewModel(get()) }
    viewModel { SettingsViewModel(get()) }
    viewModel { UpdateMotionDetectorViewModel(get()) }
    viewModel { SmartExtenderOverviewViewModel(get()) }
    viewModel { SmartExtenderAddViewModel(get()) }
    viewModel { SmartExtenderDiscoveryViewModel(get()) }
    viewModel { SmartExtenderConfirmationViewModel(get()) }
    viewModel { SmartExtenderAssociateViewModel(get()) }
    viewModel { GardenViewModel(get()) }
    viewModel { RoutinesViewModel(get()) }
    viewModel { SmartLampDiscoveryViewModel(get()) }
    viewModel { ConfirmationSmartLampViewModel(get()) }
    viewModel { SmartLampOverviewViewModel(get()) }
    viewModel { EditNameViewModel(get()) }
    viewModel { RgbwiBottomSheetViewModel(get()) }
    viewModel { RgbBottomSheetViewModel(get()) }
    viewModel { WhiteOnlyBottomSheetViewModel(get()) }
    viewModel { SmartLampsOverviewBottomSheetViewModel(get()) }
    viewModel { SmartHubOverviewViewModel(get()) }
    viewModel { SmartHubDetailViewModel(get()) }
    viewModel { LightZoneOverviewViewModel(get()) }
    viewModel { LightZoneDetailViewModel(get()) }
    viewModel { GardenDetailViewModel(get()) }
    viewModel { NoInternetViewModel(get()) }
    viewModel { TutorialSlideViewModel(get()) }
    viewModel { SmartHubDiscoveryViewModel(get()) }
    viewModel { SmartHubConfirmationViewModel(get()) }
    viewModel { SmartHubAssociateViewModel(get()) }
    viewModel { ConfigureLightZoneViewModel(get()) }
    // This and ConfigureLightZoneViewModel are separate classes with separate entries, so each
    // gets its own instance and its own state.
    viewModel { ConfigureLightZoneDialogViewModel(get()) }
    viewModel { GardenAddViewModel(get()) }
    viewModel { GardenNameViewModel(get()) }
    viewModel { SmartBridgeDiscoveryViewModel(get()) }
    viewModel { SmartBridgeConfirmationViewModel(get()) }
    viewModel { SmartBridgeAssociateViewModel(get()) }
    viewModel { SmartBridgeDetailViewModel(get()) }
    viewModel { SmartBridgeInfoViewModel(get()) }
    viewModel { SmartBridgeDeleteDialogViewModel(get()) }
    viewModel { NewAcknowledgedViewModel(get()) }
    viewModel { MotionDetectorRoutineInfoViewModel(get()) }
    viewModel { RoutineDaysViewModel(get()) }
    viewModel { DevicesOverviewViewModel(get()) }
    viewModel { SmartLampStartViewModel(get()) }
    viewModel { ValidateEmailPinViewModel(get()) }
    viewModel { EnterEmailViewModel(get()) }
    // Registering it here does not make it shared between screens. Each owner that asks for it
    // gets its own instance, so sharing only happens where callers fetch it from a common scope,
    // such as the hosting activity.
    viewModel { SmartLampAddSharedViewModel(get()) }
}
