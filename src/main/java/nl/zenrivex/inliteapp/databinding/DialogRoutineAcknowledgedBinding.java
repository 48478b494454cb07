/*
 * Gives typed access to the views of the routine-acknowledged dialog layout: two buttons, a title
 * and a RecyclerView of smart hubs. It declares no bindable variables. Callers inflate or bind it,
 * then work with the views directly, for example by setting listeners and supplying list content.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;

public abstract class DialogRoutineAcknowledgedBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned once in the constructor, so callers can read them but cannot
   * swap the views.
   */
  @NonNull
  public final Button actionCancel;

  @NonNull
  public final Button actionClose;

  /**
   * Nothing in this class sets an adapter; the caller supplies the list content.
   */
  @NonNull
  public final RecyclerView listSmartHubs;

  @NonNull
  public final TextView title;

  /**
   * Views arrive already located and are stored in the order of the parameters.
   */
  protected DialogRoutineAcknowledgedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionCancel, Button actionClose, RecyclerView listSmartHubs,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCancel = actionCancel;
    this.actionClose = actionClose;
    this.listSmartHubs = listSmartHubs;
    this.title = title;
  }

  /**
   * Delegates with the default binding component; root and attachToRoot act as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static DialogRoutineAcknowledgedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoutineAcknowledgedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoutineAcknowledgedBinding>inflateInternal(inflater, R.layout.dialog_routine_acknowledged, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is never attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static DialogRoutineAcknowledgedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoutineAcknowledgedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoutineAcknowledgedBinding>inflateInternal(inflater, R.layout.dialog_routine_acknowledged, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_routine_acknowledged, since the result is cast to this
   * type.
   */
  public static DialogRoutineAcknowledgedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoutineAcknowledgedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogRoutineAcknowledgedBinding)bind(component, view, R.layout.dialog_routine_acknowledged);
  }
}
