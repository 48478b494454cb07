/*
 * Declares the binding type for a routine-day card. It exposes the day text view and the root
 * CardView, and holds a bindable RoutineDayUiModel item. Every inflate and bind overload ends in
 * inflateInternal or bind with R.layout.item_routine_day, and the variants without a component
 * take DataBindingUtil's default one.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.RoutineDayUiModel;

public abstract class ItemRoutineDayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionDay;

  @NonNull
  public final CardView rootView;

  @Bindable
  protected RoutineDayUiModel mItem;

  protected ItemRoutineDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionDay, CardView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDay = actionDay;
    // The subclass supplies both views from its bindings array, and they stay final for the
    // binding's whole life.
    this.rootView = rootView;
  }

  /**
   * This is abstract so that the concrete binding can both store the item and schedule the view
   * update.
   */
  public abstract void setItem(@Nullable RoutineDayUiModel item);

  @Nullable
  public RoutineDayUiModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRoutineDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_routine_day, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRoutineDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned binding always belongs to item_routine_day.
    return ViewDataBinding.<ItemRoutineDayBinding>inflateInternal(inflater, R.layout.item_routine_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoutineDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_routine_day, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRoutineDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRoutineDayBinding>inflateInternal(inflater, R.layout.item_routine_day, null, false, component);
  }

  public static ItemRoutineDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRoutineDayBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds to an existing view instead of inflating one, and the cast expects the base call
    // to return a binding of this type.
    return (ItemRoutineDayBinding)bind(component, view, R.layout.item_routine_day);
  }
}
