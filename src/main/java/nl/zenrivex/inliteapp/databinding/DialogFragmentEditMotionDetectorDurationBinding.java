/*
 * Declares the binding type for the motion detector duration dialog layout, holding its cancel and
 * save buttons and its duration text field as public final fields. The static inflate overloads
 * that take no component pass DataBindingUtil's default component on to the deprecated overloads.
 * Those call inflateInternal with this layout's resource id. The bind pair attaches to a view that
 * is already inflated. A subclass supplies the three views through the protected constructor.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import nl.zenrivex.inliteapp.R;

public abstract class DialogFragmentEditMotionDetectorDurationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText etMotionDetectorDuration;

  /**
   * The view arguments are stored as given, so callers must pass them in this order, as the
   * subclass does with slots 1, 2 and 3. _localFieldCount is the number of observed fields handed
   * to ViewDataBinding.
   */
  protected DialogFragmentEditMotionDetectorDurationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnSave, AppCompatEditText etMotionDetectorDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etMotionDetectorDuration = etMotionDetectorDuration;
  }

  @NonNull
  public static DialogFragmentEditMotionDetectorDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. With attachToRoot true,
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentEditMotionDetectorDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentEditMotionDetectorDurationBinding>inflateInternal(inflater, R.layout.dialog_fragment_edit_motion_detector_duration, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentEditMotionDetectorDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentEditMotionDetectorDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view is inflated detached. Layout parameters from its root
    // element are therefore not resolved against any container.
    return ViewDataBinding.<DialogFragmentEditMotionDetectorDurationBinding>inflateInternal(inflater, R.layout.dialog_fragment_edit_motion_detector_duration, null, false, component);
  }

  public static DialogFragmentEditMotionDetectorDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFragmentEditMotionDetectorDurationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentEditMotionDetectorDurationBinding)bind(component, view, R.layout.dialog_fragment_edit_motion_detector_duration);
  }
}
