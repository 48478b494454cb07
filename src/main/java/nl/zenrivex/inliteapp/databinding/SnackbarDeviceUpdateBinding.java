/*
 * Holds the views and the view model for the device-update snackbar layout and provides static
 * factories for it. Every inflate overload resolves to inflateInternal with
 * R.layout.snackbar_device_update, using DataBindingUtil's default component when none is given.
 * bind casts the binding found for an already inflated view. SnackbarDeviceUpdateBindingImpl
 * implements setViewModel and drives the indicator updates.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.acknowledge.NewAcknowledgedViewModel;

public abstract class SnackbarDeviceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingIndicator;

  @NonNull
  public final TextView snackbarSubtitle;

  @NonNull
  public final TextView snackbarText;

  /**
   * The subclass makes this visible when the update state is UPDATE_COMPLETED or NONE, and GONE
   * otherwise.
   */
  @NonNull
  public final ImageView successIndicator;

  @Bindable
  protected NewAcknowledgedViewModel mViewModel;

  protected SnackbarDeviceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingIndicator, TextView snackbarSubtitle, TextView snackbarText,
      ImageView successIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.snackbarSubtitle = snackbarSubtitle;
    this.snackbarText = snackbarText;
    this.successIndicator = successIndicator;
  }

  public abstract void setViewModel(@Nullable NewAcknowledgedViewModel viewModel);

  @Nullable
  public NewAcknowledgedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SnackbarDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackbarDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnackbarDeviceUpdateBinding>inflateInternal(inflater, R.layout.snackbar_device_update, root, attachToRoot, component);
  }

  @NonNull
  public static SnackbarDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackbarDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and attachToRoot false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<SnackbarDeviceUpdateBinding>inflateInternal(inflater, R.layout.snackbar_device_update, null, false, component);
  }

  public static SnackbarDeviceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnackbarDeviceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the existing view to snackbar_device_update before the result is cast.
    return (SnackbarDeviceUpdateBinding)bind(component, view, R.layout.snackbar_device_update);
  }
}
