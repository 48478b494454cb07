/*
 * Declares a binding whose only field, layoutDeleteName, is the binding of an included
 * layout_delete_lamp layout. It also provides static inflate and bind factories for the
 * dialog_lamp_delete layout. Overloads without a component pass DataBindingUtil's default
 * component along; the rest call inflateInternal or bind with this layout's resource id.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class DialogLampDeleteBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDeleteLampBinding layoutDeleteName;

  /**
   * The included binding is stored as given. The subclass reads it from slot 2 and passes 1 as the
   * local field count, so changes in it are observed.
   */
  protected DialogLampDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutDeleteLampBinding layoutDeleteName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDeleteName = layoutDeleteName;
  }

  @NonNull
  public static DialogLampDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLampDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLampDeleteBinding>inflateInternal(inflater, R.layout.dialog_lamp_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLampDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLampDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false.
    return ViewDataBinding.<DialogLampDeleteBinding>inflateInternal(inflater, R.layout.dialog_lamp_delete, null, false, component);
  }

  public static DialogLampDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLampDeleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogLampDeleteBinding)bind(component, view, R.layout.dialog_lamp_delete);
  }
}
