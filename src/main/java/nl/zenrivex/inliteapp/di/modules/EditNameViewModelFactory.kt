/*
 * Creates an EditNameViewModel for Koin from three dependencies, each looked up by type in the
 * given scope.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.device.EditNameViewModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditNameViewModelFactory : Function2<Scope, ParametersHolder, EditNameViewModel> {
  /**
   * The application is requested as MyApplication, not Application, so the scope must be able to
   * resolve it as MyApplication.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): EditNameViewModel = EditNameViewModel(
      scope.get<AndroidSchedulerProvider>(), scope.get<MyApplication>(), scope.get<DataModelSender>())
}
