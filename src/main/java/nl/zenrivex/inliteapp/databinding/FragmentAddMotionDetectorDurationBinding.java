/*
 * Exposes typed references to the back button, next button, duration input and minutes label of
 * the fragment_add_motion_detector_duration layout. Instances come from inflating that layout or
 * from binding a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id, and uses
 * DataBindingUtil's default component when the caller passes none. No binding variables are
 * declared, so after construction callers only read the view fields.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class FragmentAddMotionDetectorDurationBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etMotionDetectorDuration;

  @NonNull
  public final AppCompatTextView tvMinutes;

  /**
   * Stores child views that were already found and cast; _localFieldCount tells the base class how
   * many observable fields a concrete subclass watches.
   */
  protected FragmentAddMotionDetectorDurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnBack, AppCompatButton btnNext,
      AppCompatEditText etMotionDetectorDuration, AppCompatTextView tvMinutes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etMotionDetectorDuration = etMotionDetectorDuration;
    this.tvMinutes = tvMinutes;
  }

  @NonNull
  public static FragmentAddMotionDetectorDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this overload gives the same result as the four-argument
    // one without a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddMotionDetectorDurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates under root; when attachToRoot is true the new hierarchy is added to root, otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentAddMotionDetectorDurationBinding>inflateInternal(inflater, R.layout.fragment_add_motion_detector_duration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddMotionDetectorDurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddMotionDetectorDurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentAddMotionDetectorDurationBinding>inflateInternal(inflater, R.layout.fragment_add_motion_detector_duration, null, false, component);
  }

  public static FragmentAddMotionDetectorDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddMotionDetectorDurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing hierarchy instead of inflating; the result is cast to this type, so the
    // view is expected to come from this layout.
    return (FragmentAddMotionDetectorDurationBinding)bind(component, view, R.layout.fragment_add_motion_detector_duration);
  }
}
