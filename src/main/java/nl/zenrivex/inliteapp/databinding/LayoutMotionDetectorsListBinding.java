/*
 * Binds a layout holding an add button and a RecyclerView, exposing both as final fields instead
 * of lookups by id. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent() and forward to the versions that take one. Those versions
 * inflate or bind R.layout.layout_motion_detectors_list through ViewDataBinding, so every path
 * creates the binding with the same layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;

public abstract class LayoutMotionDetectorsListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddMotionDetector;

  @NonNull
  public final RecyclerView rcvMotionDetectors;

  protected LayoutMotionDetectorsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAddMotionDetector, RecyclerView rcvMotionDetectors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMotionDetector = btnAddMotionDetector;
    this.rcvMotionDetectors = rcvMotionDetectors;
  }

  @NonNull
  public static LayoutMotionDetectorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMotionDetectorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutMotionDetectorsListBinding>inflateInternal(inflater, R.layout.layout_motion_detectors_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMotionDetectorsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMotionDetectorsListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null parent with attachToRoot false, so the inflated tree comes back detached and
    // without parent-derived layout parameters; the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<LayoutMotionDetectorsListBinding>inflateInternal(inflater, R.layout.layout_motion_detectors_list, null, false, component);
  }

  @NonNull
  public static LayoutMotionDetectorsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMotionDetectorsListBinding bind(@NonNull View view, Object component) {
    // ViewDataBinding.bind returns the binding type registered for the layout id given here, so
    // the cast matches as long as view was inflated from this layout.
    return (LayoutMotionDetectorsListBinding)bind(component, view, R.layout.layout_motion_detectors_list);
  }
}
