/*
 * Exposes the single add-routine button of the content_routine_add_routine layout as a typed
 * field. Instances come from one of two inflate overloads, which build new views, or from bind,
 * which wraps views that already exist. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, and those pass the
 * layout id to ViewDataBinding to obtain the concrete subclass.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class ContentRoutineAddRoutineBinding extends ViewDataBinding {
  @NonNull
  public final Button addRoutine;

  /**
   * The button is already resolved when it arrives; keeping it in a final field lets callers reach
   * it without any view lookup.
   */
  protected ContentRoutineAddRoutineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addRoutine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRoutine = addRoutine;
  }

  /**
   * When attachToRoot is true the inflated views are added to root; when it is false, root only
   * shapes the layout parameters.
   */
  @NonNull
  public static ContentRoutineAddRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentRoutineAddRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentRoutineAddRoutineBinding>inflateInternal(inflater, R.layout.content_routine_add_routine, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ContentRoutineAddRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentRoutineAddRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentRoutineAddRoutineBinding>inflateInternal(inflater, R.layout.content_routine_add_routine, null, false, component);
  }

  /**
   * Works only on a view inflated from content_routine_add_routine, because the two-argument bind
   * passes that layout id to ViewDataBinding.
   */
  public static ContentRoutineAddRoutineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ContentRoutineAddRoutineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentRoutineAddRoutineBinding)bind(component, view, R.layout.content_routine_add_routine);
  }
}
