/*
 * Holds the view fields and the view model for the connecting snackbar layout, and offers static
 * factories that inflate that layout or attach to it. Every inflate overload ends in
 * inflateInternal with R.layout.snackbar_connecting, and the overloads without a component pass
 * DataBindingUtil's default component. bind casts the binding found for an already inflated view.
 * SnackbarConnectingBindingImpl implements setViewModel and carries out the view updates.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.acknowledge.NewAcknowledgedViewModel;

public abstract class SnackbarConnectingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingIndicator;

  @NonNull
  public final ConstraintLayout snackbarConnecting;

  /**
   * This is the binding of the included email snackbar layout, not a plain view. The subclass
   * invalidates it, checks it and executes it along with this binding.
   */
  @NonNull
  public final SnackbarEmailBinding snackbarEmail;

  @NonNull
  public final TextView snackbarSubtitle;

  @NonNull
  public final TextView snackbarText;

  @Bindable
  protected NewAcknowledgedViewModel mViewModel;

  protected SnackbarConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingIndicator, ConstraintLayout snackbarConnecting,
      SnackbarEmailBinding snackbarEmail, TextView snackbarSubtitle, TextView snackbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.snackbarConnecting = snackbarConnecting;
    this.snackbarEmail = snackbarEmail;
    this.snackbarSubtitle = snackbarSubtitle;
    this.snackbarText = snackbarText;
  }

  public abstract void setViewModel(@Nullable NewAcknowledgedViewModel viewModel);

  @Nullable
  public NewAcknowledgedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SnackbarConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackbarConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnackbarConnectingBinding>inflateInternal(inflater, R.layout.snackbar_connecting, root, attachToRoot, component);
  }

  @NonNull
  public static SnackbarConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot false, so no parent layout params
    // apply and the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackbarConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SnackbarConnectingBinding>inflateInternal(inflater, R.layout.snackbar_connecting, null, false, component);
  }

  public static SnackbarConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnackbarConnectingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the existing view to the snackbar_connecting binding before the result is
    // cast.
    return (SnackbarConnectingBinding)bind(component, view, R.layout.snackbar_connecting);
  }
}
