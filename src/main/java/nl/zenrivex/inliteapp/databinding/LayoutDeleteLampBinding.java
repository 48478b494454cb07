/*
 * Gives typed access to the two buttons of the delete-lamp layout and the static entry points that
 * build a binding for it. Each inflate overload without a component passes DataBindingUtil's
 * default component to the overload that takes one, which inflates R.layout.layout_delete_lamp
 * through inflateInternal. The bind overloads follow the same pattern for a view that is already
 * inflated.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class LayoutDeleteLampBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSync;

  /**
   * Receives button instances that the subclass constructor has already located and cast; the base
   * only stores them, so they stay fixed for the binding's life.
   */
  protected LayoutDeleteLampBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnSync) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSync = btnSync;
  }

  @NonNull
  public static LayoutDeleteLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeleteLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeleteLampBinding>inflateInternal(inflater, R.layout.layout_delete_lamp, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeleteLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeleteLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<LayoutDeleteLampBinding>inflateInternal(inflater, R.layout.layout_delete_lamp, null, false, component);
  }

  public static LayoutDeleteLampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeleteLampBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflation of this layout, because the cast assumes the
    // result is this binding type.
    return (LayoutDeleteLampBinding)bind(component, view, R.layout.layout_delete_lamp);
  }
}
