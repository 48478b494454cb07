/*
 * Abstract view binding for the item_smart_lamp layout, exposing two border views, a header, an
 * icon, a name label and an inner ConstraintLayout, plus the SmartLampUiModel they show. Callers
 * inflate the layout or bind an existing view through the static overloads, which reach
 * ViewDataBinding helpers; those without a component pass DataBindingUtil.getDefaultComponent().
 * setSmartLamp is abstract, so the concrete subclass decides how the model reaches the views, and
 * it writes mSmartLamp, which getSmartLamp returns.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel;

public abstract class ItemSmartLampBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only generic View operations such as visibility are available on it.
   */
  @NonNull
  public final View borderBottom;

  @NonNull
  public final View borderTop;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView labelName;

  /**
   * A ConstraintLayout child with id root_view, separate from the binding root returned by
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Protected so the subclass's setter can store it; null until a lamp is set.
   */
  @Bindable
  protected SmartLampUiModel mSmartLamp;

  /**
   * The six views are stored as given, and the first three arguments go to ViewDataBinding
   * unchanged.
   */
  protected ItemSmartLampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderBottom, View borderTop, AppCompatTextView header, AppCompatImageView icon,
      AppCompatTextView labelName, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderBottom = borderBottom;
    this.borderTop = borderTop;
    this.header = header;
    this.icon = icon;
    this.labelName = labelName;
    this.rootView = rootView;
  }

  public abstract void setSmartLamp(@Nullable SmartLampUiModel smartLamp);

  @Nullable
  public SmartLampUiModel getSmartLamp() {
    return mSmartLamp;
  }

  @NonNull
  public static ItemSmartLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemSmartLampBinding>inflateInternal(inflater, R.layout.item_smart_lamp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmartLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the result is detached and gets no layout params from a container.
    return ViewDataBinding.<ItemSmartLampBinding>inflateInternal(inflater, R.layout.item_smart_lamp, null, false, component);
  }

  public static ItemSmartLampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartLampBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of item_smart_lamp.
    return (ItemSmartLampBinding)bind(component, view, R.layout.item_smart_lamp);
  }
}
