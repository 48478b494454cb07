/*
 * Gives typed access to the cancel button, next button and name field of the
 * fragment_add_motion_detector_name layout. Instances come from inflating that layout or from
 * binding a view already inflated from it. Each overload without a component argument forwards to
 * its deprecated twin with DataBindingUtil's default component, which calls ViewDataBinding with
 * this layout's id. No binding variables are declared, so the fields are fixed once the
 * constructor runs.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.views.LimitByBytesEditText;

public abstract class FragmentAddMotionDetectorNameBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton btnCancel;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LimitByBytesEditText etMotionDetectorName;

  /**
   * The three views arrive already resolved and cast, and are kept as final non-null fields for
   * the life of the binding.
   */
  protected FragmentAddMotionDetectorNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnCancel, AppCompatButton btnNext,
      LimitByBytesEditText etMotionDetectorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.etMotionDetectorName = etMotionDetectorName;
  }

  @NonNull
  public static FragmentAddMotionDetectorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddMotionDetectorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_add_motion_detector_name under root; attachToRoot decides whether the
    // hierarchy is added to root or root only provides layout parameters.
    return ViewDataBinding.<FragmentAddMotionDetectorNameBinding>inflateInternal(inflater, R.layout.fragment_add_motion_detector_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddMotionDetectorNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddMotionDetectorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attachToRoot gives a detached root that the caller must place
    // itself.
    return ViewDataBinding.<FragmentAddMotionDetectorNameBinding>inflateInternal(inflater, R.layout.fragment_add_motion_detector_name, null, false, component);
  }

  public static FragmentAddMotionDetectorNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddMotionDetectorNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view with this layout id and casts it to this type.
    return (FragmentAddMotionDetectorNameBinding)bind(component, view, R.layout.fragment_add_motion_detector_name);
  }
}
