/*
 * Wraps the device name dialog layout, whose content comes from an included edit-name layout
 * exposed here as its own binding. The one variable, name, is stored in mName, and the subclass
 * pushes it into the included binding. Instances come from the inflate or bind overloads, and the
 * overloads without a component use DataBindingUtil's default component and end in ViewDataBinding
 * with R.layout.dialog_device_edit_name.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class DialogDeviceEditNameBinding extends ViewDataBinding {
  /**
   * Binding of the included edit-name layout, so callers reach its views and variables through
   * this object.
   */
  @NonNull
  public final LayoutEditNameBinding layoutEditName;

  /**
   * Holds the last value passed to setName; it reaches the included layout only when the subclass
   * runs its bindings.
   */
  @Bindable
  protected String mName;

  protected DialogDeviceEditNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEditNameBinding layoutEditName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEditName = layoutEditName;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the new name shows on
   * the next binding pass.
   */
  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * When attachToRoot is false or root is null, root only supplies layout parameters and the views
   * stay unattached.
   */
  @NonNull
  public static DialogDeviceEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDeviceEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeviceEditNameBinding>inflateInternal(inflater, R.layout.dialog_device_edit_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDeviceEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeviceEditNameBinding>inflateInternal(inflater, R.layout.dialog_device_edit_name, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_device_edit_name, since the lookup in the two-argument
   * bind uses that layout id.
   */
  public static DialogDeviceEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogDeviceEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeviceEditNameBinding)bind(component, view, R.layout.dialog_device_edit_name);
  }
}
