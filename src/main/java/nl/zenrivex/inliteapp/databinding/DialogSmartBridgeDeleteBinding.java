/*
 * Gives typed access to the smart-bridge delete dialog: a header text, cancel and delete buttons,
 * and one bindable name value. Instances come from inflate or bind. setName is left to the
 * subclass, and the subclass shown here only stores the value.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class DialogSmartBridgeDeleteBinding extends ViewDataBinding {
  /**
   * The buttons are public and final; click handling is attached by callers, not by this class.
   */
  @NonNull
  public final AppCompatButton actionCancel;

  @NonNull
  public final AppCompatButton actionDelete;

  @NonNull
  public final TextView headerTitle;

  /**
   * Returned unchanged by getName; null until setName is called.
   */
  @Bindable
  protected String mName;

  /**
   * The shown subclass passes zero for _localFieldCount, so no observable source is tracked.
   */
  protected DialogSmartBridgeDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionCancel, AppCompatButton actionDelete,
      TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCancel = actionCancel;
    this.actionDelete = actionDelete;
    this.headerTitle = headerTitle;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Abstract so each subclass decides whether storing the name also schedules a view update.
   */
  public abstract void setName(@Nullable String Name);

  /**
   * Uses the default binding component; root and attachToRoot act as in LayoutInflater.inflate.
   */
  @NonNull
  public static DialogSmartBridgeDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSmartBridgeDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSmartBridgeDeleteBinding>inflateInternal(inflater, R.layout.dialog_smart_bridge_delete, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @NonNull
  public static DialogSmartBridgeDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSmartBridgeDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSmartBridgeDeleteBinding>inflateInternal(inflater, R.layout.dialog_smart_bridge_delete, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_smart_bridge_delete, since the result is cast to this
   * type.
   */
  public static DialogSmartBridgeDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSmartBridgeDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSmartBridgeDeleteBinding)bind(component, view, R.layout.dialog_smart_bridge_delete);
  }
}
