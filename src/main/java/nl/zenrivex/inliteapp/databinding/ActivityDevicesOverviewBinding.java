/*
 * Declares the view references and the two bindable strings of the devices overview layout. A
 * subclass implements the setters. The fields are final and set once in the constructor. Three of
 * them are nested bindings for included layouts, not plain views. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component. They then delegate to the
 * deprecated overloads, which resolve the layout R.layout.activity_devices_overview.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;

public abstract class ActivityDevicesOverviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton actionBack;

  @NonNull
  public final LayoutAppVersionBinding appVersionLayout;

  @NonNull
  public final LayoutGeneralTextBinding layoutGeneralText;

  @NonNull
  public final RecyclerView listDevices;

  @NonNull
  public final ItemSmartBridgeManagementBinding smartBridgeLayout;

  /**
   * Holds the last value given to setAppVersion. getAppVersion returns it unchanged, and null is
   * allowed.
   */
  @Bindable
  protected String mAppVersion;

  /**
   * Holds the last value given to setUpdatesSubtitle and is read back by getUpdatesSubtitle.
   */
  @Bindable
  protected String mUpdatesSubtitle;

  /**
   * The order of the view parameters must match the slot casts in the subclass constructor.
   */
  protected ActivityDevicesOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton actionBack, LayoutAppVersionBinding appVersionLayout,
      LayoutGeneralTextBinding layoutGeneralText, RecyclerView listDevices,
      ItemSmartBridgeManagementBinding smartBridgeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.appVersionLayout = appVersionLayout;
    this.layoutGeneralText = layoutGeneralText;
    this.listDevices = listDevices;
    this.smartBridgeLayout = smartBridgeLayout;
  }

  /**
   * Implementations store the value, raise a dirty bit and request a rebind, so the views change
   * on the next bind pass.
   */
  public abstract void setAppVersion(@Nullable String appVersion);

  @Nullable
  public String getAppVersion() {
    return mAppVersion;
  }

  public abstract void setUpdatesSubtitle(@Nullable String updatesSubtitle);

  @Nullable
  public String getUpdatesSubtitle() {
    return mUpdatesSubtitle;
  }

  @NonNull
  public static ActivityDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDevicesOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesOverviewBinding bind(@NonNull View view, Object component) {
    // The base helper returns a general binding, so the result is cast to this type.
    return (ActivityDevicesOverviewBinding)bind(component, view, R.layout.activity_devices_overview);
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passing a null parent with attachToRoot false gives a detached root with no layout params
    // from a parent.
    return (ActivityDevicesOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_devices_overview, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated root is added to the given parent.
    return (ActivityDevicesOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_devices_overview, root, attachToRoot, component);
  }
}
