/*
 * Gives typed access to the three views of the routine-days bottom sheet layout: a save button, a
 * list of days and a title. Callers get an instance either by inflating
 * R.layout.bottom_sheet_routine_days through an inflate overload or by attaching to an already
 * inflated view with bind. The overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated ones that take it, and each path ends in ViewDataBinding,
 * which creates the binding subclass registered for that layout.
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

public abstract class BottomSheetRoutineDaysBinding extends ViewDataBinding {
  @NonNull
  public final Button actionSave;

  @NonNull
  public final RecyclerView listDays;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already resolved from the inflated layout; the constructor only stores them,
   * so they stay final and non-null for the binding's lifetime.
   */
  protected BottomSheetRoutineDaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionSave, RecyclerView listDays, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSave = actionSave;
    this.listDays = listDays;
    this.title = title;
  }

  /**
   * LayoutInflater rules apply: with attachToRoot true and a non-null root the new views are added
   * to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static BottomSheetRoutineDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetRoutineDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRoutineDaysBinding>inflateInternal(inflater, R.layout.bottom_sheet_routine_days, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as the four-argument overload with a null root and
   * attachToRoot false.
   */
  @NonNull
  public static BottomSheetRoutineDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetRoutineDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRoutineDaysBinding>inflateInternal(inflater, R.layout.bottom_sheet_routine_days, null, false, component);
  }

  /**
   * The view must already hold the content of R.layout.bottom_sheet_routine_days, since the lookup
   * in the two-argument bind is keyed on that layout id.
   */
  public static BottomSheetRoutineDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetRoutineDaysBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetRoutineDaysBinding)bind(component, view, R.layout.bottom_sheet_routine_days);
  }
}
