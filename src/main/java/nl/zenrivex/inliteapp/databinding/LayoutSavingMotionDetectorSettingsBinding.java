/*
 * Declares the binding for a layout driven by one string variable, the motion detector name, with
 * no views exposed as fields. The setter is abstract: the subclass stores the value in
 * mMotionDetectorName and arranges the rebind, while getMotionDetectorName only reads the field
 * back. Overloads without a component supply DataBindingUtil.getDefaultComponent(). They then call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_saving_motion_detector_settings.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class LayoutSavingMotionDetectorSettingsBinding extends ViewDataBinding {
  @Bindable
  protected String mMotionDetectorName;

  protected LayoutSavingMotionDetectorSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMotionDetectorName(@Nullable String motionDetectorName);

  @Nullable
  public String getMotionDetectorName() {
    // Returns the last value stored by the setter without running any bindings, so a read right
    // after a set gives the new value even before the view has been updated.
    return mMotionDetectorName;
  }

  @NonNull
  public static LayoutSavingMotionDetectorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSavingMotionDetectorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutSavingMotionDetectorSettingsBinding>inflateInternal(inflater, R.layout.layout_saving_motion_detector_settings, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSavingMotionDetectorSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSavingMotionDetectorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutSavingMotionDetectorSettingsBinding>inflateInternal(inflater, R.layout.layout_saving_motion_detector_settings, null, false, component);
  }

  @NonNull
  public static LayoutSavingMotionDetectorSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSavingMotionDetectorSettingsBinding bind(@NonNull View view, Object component) {
    return (LayoutSavingMotionDetectorSettingsBinding)bind(component, view, R.layout.layout_saving_motion_detector_settings);
  }
}
