/*
 * Gives typed access to the two buttons, edit and remove, of the content_routine_remove_routine
 * layout. A caller either inflates fresh views with one of the inflate overloads or wraps existing
 * views with bind. The overloads without a component pass DataBindingUtil's default component to
 * their deprecated counterparts, and those hand the layout id to ViewDataBinding, which builds the
 * subclass matched to that layout.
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

public abstract class ContentRoutineRemoveRoutineBinding extends ViewDataBinding {
  @NonNull
  public final Button editRoutine;

  @NonNull
  public final Button removeRoutine;

  /**
   * Both buttons come in already found in the layout and are kept in final fields, so they cannot
   * be swapped after construction.
   */
  protected ContentRoutineRemoveRoutineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button editRoutine, Button removeRoutine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editRoutine = editRoutine;
    this.removeRoutine = removeRoutine;
  }

  /**
   * With attachToRoot true and a non-null root the views join root at once; otherwise root only
   * provides layout parameters.
   */
  @NonNull
  public static ContentRoutineRemoveRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentRoutineRemoveRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentRoutineRemoveRoutineBinding>inflateInternal(inflater, R.layout.content_routine_remove_routine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves it to the caller to attach the returned root view.
   */
  @NonNull
  public static ContentRoutineRemoveRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentRoutineRemoveRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentRoutineRemoveRoutineBinding>inflateInternal(inflater, R.layout.content_routine_remove_routine, null, false, component);
  }

  /**
   * The view must have been inflated from content_routine_remove_routine, because the lookup in
   * the two-argument bind uses that layout id.
   */
  public static ContentRoutineRemoveRoutineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ContentRoutineRemoveRoutineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentRoutineRemoveRoutineBinding)bind(component, view, R.layout.content_routine_remove_routine);
  }
}
