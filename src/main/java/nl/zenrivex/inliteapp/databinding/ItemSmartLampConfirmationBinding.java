/*
 * Declares the views and bindable smart-lamp model of the confirmation row layout, and provides
 * static factories for it. The inflate overloads route to inflateInternal with
 * item_smart_lamp_confirmation, the bind overloads route to the base bind, and a subclass fills in
 * the values. Besides the name label it carries a second label, labelType, which the subclass
 * fills with the lamp's search state.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel;

public abstract class ItemSmartLampConfirmationBinding extends ViewDataBinding {
  @Bindable
  protected SmartLampUiModel mSmartLamp;

  /**
   * The subclass finds the bottom border by id and binds nothing to it.
   */
  public final View borderBottom;

  /**
   * The subclass gives this the same visibility as the header.
   */
  public final View borderTop;

  public final AppCompatTextView header;

  public final AppCompatImageView icon;

  public final AppCompatTextView labelName;

  public final AppCompatTextView labelType;

  /**
   * The row container that receives clickability and reachability. It is a different view from the
   * binding's root.
   */
  public final ConstraintLayout rootView;

  /**
   * The subclass passes the views in already resolved from its bindings array.
   */
  protected ItemSmartLampConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View borderBottom, View borderTop, AppCompatTextView header,
      AppCompatImageView icon, AppCompatTextView labelName, AppCompatTextView labelType,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderBottom = borderBottom;
    this.borderTop = borderTop;
    this.header = header;
    this.icon = icon;
    this.labelName = labelName;
    this.labelType = labelType;
    this.rootView = rootView;
  }

  /**
   * The subclass implements this, setting a dirty bit and scheduling a rebind.
   */
  public abstract void setSmartLamp(SmartLampUiModel smartLamp);

  public SmartLampUiModel getSmartLamp() {
    return mSmartLamp;
  }

  public static ItemSmartLampConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartLampConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ItemSmartLampConfirmationBinding>inflateInternal(inflater, R.layout.item_smart_lamp_confirmation, root, attachToRoot, component);
  }

  public static ItemSmartLampConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartLampConfirmationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment; the caller adds the root view.
    return ViewDataBinding.<ItemSmartLampConfirmationBinding>inflateInternal(inflater, R.layout.item_smart_lamp_confirmation, null, false, component);
  }

  public static ItemSmartLampConfirmationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartLampConfirmationBinding bind(View view,
      Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ItemSmartLampConfirmationBinding)bind(component, view, R.layout.item_smart_lamp_confirmation);
  }
}
