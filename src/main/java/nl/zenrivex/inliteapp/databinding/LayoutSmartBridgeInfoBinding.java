/*
 * Gives typed access to a layout with four text views and two bindable string variables, firmware
 * version and status. The view fields are final and set once in the constructor. The variables
 * live in @Bindable fields whose setters are abstract, so a concrete subclass decides how a new
 * value reaches the views, while the getters only read the fields back. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). They then funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_smart_bridge_info.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class LayoutSmartBridgeInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionDelete;

  @NonNull
  public final TextView actionHelp;

  @NonNull
  public final TextView labelFirmwareVersion;

  @NonNull
  public final TextView labelStatus;

  /**
   * Both bindable strings start as null and accept null, so a getter called before any setter
   * returns null.
   */
  @Bindable
  protected String mFirmwareVersion;

  @Bindable
  protected String mStatus;

  /**
   * All four views share the TextView type, so the argument order must match the field order here;
   * a mix-up would compile yet point each field at the wrong view.
   */
  protected LayoutSmartBridgeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionDelete, TextView actionHelp, TextView labelFirmwareVersion,
      TextView labelStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDelete = actionDelete;
    this.actionHelp = actionHelp;
    this.labelFirmwareVersion = labelFirmwareVersion;
    this.labelStatus = labelStatus;
  }

  public abstract void setFirmwareVersion(@Nullable String firmwareVersion);

  @Nullable
  public String getFirmwareVersion() {
    return mFirmwareVersion;
  }

  public abstract void setStatus(@Nullable String status);

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  @NonNull
  public static LayoutSmartBridgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSmartBridgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutSmartBridgeInfoBinding>inflateInternal(inflater, R.layout.layout_smart_bridge_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSmartBridgeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSmartBridgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutSmartBridgeInfoBinding>inflateInternal(inflater, R.layout.layout_smart_bridge_info, null, false, component);
  }

  @NonNull
  public static LayoutSmartBridgeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSmartBridgeInfoBinding bind(@NonNull View view, Object component) {
    return (LayoutSmartBridgeInfoBinding)bind(component, view, R.layout.layout_smart_bridge_info);
  }
}
