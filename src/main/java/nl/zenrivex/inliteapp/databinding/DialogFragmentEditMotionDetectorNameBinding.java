/*
 * Declares the binding type for the motion detector name dialog layout, exposing a cancel button,
 * a save button and a LimitByBytesEditText as public final fields. Inflate overloads without a
 * component fall through to DataBindingUtil's default component and then to inflateInternal with
 * this layout's id. The bind overloads wrap a view that already exists. The subclass supplies the
 * three views through the protected constructor, in that order.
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
import nl.zenrivex.inliteapp.presentation.views.LimitByBytesEditText;
import nl.zenrivex.inliteapp.R;

public abstract class DialogFragmentEditMotionDetectorNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final LimitByBytesEditText etMotionDetectorName;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding; the subclass
   * passes 0.
   */
  protected DialogFragmentEditMotionDetectorNameBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnSave, LimitByBytesEditText etMotionDetectorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etMotionDetectorName = etMotionDetectorName;
  }

  @NonNull
  public static DialogFragmentEditMotionDetectorNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. root may be null, and then attachToRoot has nothing to
    // attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentEditMotionDetectorNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentEditMotionDetectorNameBinding>inflateInternal(inflater, R.layout.dialog_fragment_edit_motion_detector_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentEditMotionDetectorNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentEditMotionDetectorNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentEditMotionDetectorNameBinding>inflateInternal(inflater, R.layout.dialog_fragment_edit_motion_detector_name, null, false, component);
  }

  public static DialogFragmentEditMotionDetectorNameBinding bind(@NonNull View view) {
    // The view passed in should be the root of this layout, because the lookup uses this layout's
    // resource id and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFragmentEditMotionDetectorNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentEditMotionDetectorNameBinding)bind(component, view, R.layout.dialog_fragment_edit_motion_detector_name);
  }
}
