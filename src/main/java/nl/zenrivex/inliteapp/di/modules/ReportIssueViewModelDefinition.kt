/*
 * Produces a ReportIssueViewModel for Koin from four scope lookups: the Android scheduler
 * provider, the devices-info use case, the device info event repository and the smart garden
 * repository.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.presentation.ui.report_issue.ReportIssueViewModel
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each dependency is fetched by its concrete class, so the scope needs definitions for exactly
 * these types. A missing one makes the lookup throw when the ViewModel is requested, not when this
 * object is loaded.
 */
internal object ReportIssueViewModelDefinition : Function2<Scope, ParametersHolder, ReportIssueViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = ReportIssueViewModel(
        schedulerProvider = scope.get<AndroidSchedulerProvider>(),
        getDevicesInfoUseCase = scope.get<GetDevicesInfoUseCase>(),
        deviceInfoRepository = scope.get<DefaultDeviceInfoEventRepository>(),
        gardenRepository = scope.get<SmartGardenRepository>()
    )
}
