/*
 * Wraps a layout whose only exposed view is the button btnSetUpMotionDetector, giving typed access
 * once the layout is inflated or an existing view is bound. The inflate overloads without a
 * component and the one-argument bind supply DataBindingUtil.getDefaultComponent(). They then hand
 * off to the deprecated Object-typed overloads, which call into ViewDataBinding with
 * R.layout.layout_new_motion_detector_found.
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

public abstract class LayoutNewMotionDetectorFoundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSetUpMotionDetector;

  /**
   * _localFieldCount is forwarded untouched; it tells ViewDataBinding how many observable fields
   * it must track for change listeners.
   */
  protected LayoutNewMotionDetectorFoundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSetUpMotionDetector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetUpMotionDetector = btnSetUpMotionDetector;
  }

  @NonNull
  public static LayoutNewMotionDetectorFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutNewMotionDetectorFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // When root is non-null and attachToRoot is true, the layout is added to root, yet the
    // returned object is still this binding rather than root.
    return ViewDataBinding.<LayoutNewMotionDetectorFoundBinding>inflateInternal(inflater, R.layout.layout_new_motion_detector_found, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewMotionDetectorFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutNewMotionDetectorFoundBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutNewMotionDetectorFoundBinding>inflateInternal(inflater, R.layout.layout_new_motion_detector_found, null, false, component);
  }

  @NonNull
  public static LayoutNewMotionDetectorFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutNewMotionDetectorFoundBinding bind(@NonNull View view, Object component) {
    return (LayoutNewMotionDetectorFoundBinding)bind(component, view, R.layout.layout_new_motion_detector_found);
  }
}
