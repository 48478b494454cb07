/*
 * Gives typed access to a layout with the two buttons btnRetry and btnStop, built by inflating
 * R.layout.layout_save_motion_detector_settings_failed or by binding a view already inflated from
 * it. Each overload without a component argument passes DataBindingUtil.getDefaultComponent() on
 * to its Object-typed twin. As a result, all creation goes through ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. The class declares no bindable variables; the buttons are its only
 * state, set once in the constructor.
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

public abstract class LayoutSaveMotionDetectorSettingsFailedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final AppCompatButton btnStop;

  /**
   * Both parameters have the same type, so the order retry then stop must match what the subclass
   * passes; a swap would still compile.
   */
  protected LayoutSaveMotionDetectorSettingsFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRetry, AppCompatButton btnStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.btnStop = btnStop;
  }

  @NonNull
  public static LayoutSaveMotionDetectorSettingsFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSaveMotionDetectorSettingsFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<LayoutSaveMotionDetectorSettingsFailedBinding>inflateInternal(inflater, R.layout.layout_save_motion_detector_settings_failed, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSaveMotionDetectorSettingsFailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSaveMotionDetectorSettingsFailedBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutSaveMotionDetectorSettingsFailedBinding>inflateInternal(inflater, R.layout.layout_save_motion_detector_settings_failed, null, false, component);
  }

  @NonNull
  public static LayoutSaveMotionDetectorSettingsFailedBinding bind(@NonNull View view) {
    // The default component is read at each call rather than kept here, so a later
    // DataBindingUtil.setDefaultComponent affects binds made after it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSaveMotionDetectorSettingsFailedBinding bind(@NonNull View view,
      Object component) {
    return (LayoutSaveMotionDetectorSettingsFailedBinding)bind(component, view, R.layout.layout_save_motion_detector_settings_failed);
  }
}
