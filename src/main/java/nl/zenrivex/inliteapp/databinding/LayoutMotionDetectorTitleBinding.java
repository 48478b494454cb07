/*
 * Typed binding for layout_motion_detector_title with a single bindable string, mName. A subclass
 * implements its setter to push the value into the layout. inflate builds the layout and returns
 * its binding, bind wraps an existing view, and the short overloads fill in DataBindingUtil's
 * default component. getName returns the stored value even before the view has been refreshed.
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

public abstract class LayoutMotionDetectorTitleBinding extends ViewDataBinding {
  @Bindable
  protected String mName;

  protected LayoutMotionDetectorTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete class can mark the field dirty and schedule a refresh; writing mName
   * alone changes no view.
   */
  public abstract void setName(String Name);

  public String getName() {
    return mName;
  }

  @NonNull
  public static LayoutMotionDetectorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMotionDetectorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_motion_detector_title under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutMotionDetectorTitleBinding>inflateInternal(inflater, R.layout.layout_motion_detector_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMotionDetectorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMotionDetectorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutMotionDetectorTitleBinding>inflateInternal(inflater, R.layout.layout_motion_detector_title, null, false, component);
  }

  public static LayoutMotionDetectorTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMotionDetectorTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's lookup result to this type; the view is expected to be this layout's
    // root.
    return (LayoutMotionDetectorTitleBinding)bind(component, view, R.layout.layout_motion_detector_title);
  }
}
