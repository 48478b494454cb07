/*
 * Declares the binding type for a layout that shows an app version string, which it holds as the
 * bindable appVersion value. Every inflate and bind overload routes to layout_app_version, with
 * DataBindingUtil's default component when the caller passes none.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation")
public abstract class LayoutAppVersionBinding extends ViewDataBinding {
  @Bindable
  protected String mAppVersion;

  /**
   * There are no view fields here, because the only bound view is the root, which the subclass
   * keeps in a private field.
   */
  protected LayoutAppVersionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the string, sets its dirty bit and requests a rebind.
   */
  public abstract void setAppVersion(@Nullable String appVersion);

  @Nullable
  public String getAppVersion() {
    return mAppVersion;
  }

  @NonNull
  public static LayoutAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAppVersionBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.layout_app_version, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAppVersionBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.layout_app_version, null, false, component);
  }

  public static LayoutAppVersionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppVersionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAppVersionBinding)bind(component, view, nl.zenrivex.inliteapp.R.layout.layout_app_version);
  }
}
