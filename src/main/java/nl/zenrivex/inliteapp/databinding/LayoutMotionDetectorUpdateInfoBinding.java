/*
 * Typed binding for layout_motion_detector_update_info. It exposes the start-update button and the
 * firmwareVersion text view and has no bindable variables, so the owner sets the text and the
 * click handling directly. inflate builds the layout and its binding, bind wraps an inflated view,
 * and the short overloads pass DataBindingUtil's default component.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class LayoutMotionDetectorUpdateInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnStartUpdate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView firmwareVersion;

  /**
   * The concrete binding supplies both view references from its mapped views. They are final, so
   * each keeps referring to the view found at construction.
   */
  protected LayoutMotionDetectorUpdateInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnStartUpdate,
      androidx.appcompat.widget.AppCompatTextView firmwareVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartUpdate = btnStartUpdate;
    this.firmwareVersion = firmwareVersion;
  }

  @NonNull
  public static LayoutMotionDetectorUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMotionDetectorUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_motion_detector_update_info under root, which may be null, and attaches it
    // only when attachToRoot is true.
    return ViewDataBinding.<LayoutMotionDetectorUpdateInfoBinding>inflateInternal(inflater, R.layout.layout_motion_detector_update_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMotionDetectorUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMotionDetectorUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root view comes back unattached, and layout parameters from a parent
    // are not applied.
    return ViewDataBinding.<LayoutMotionDetectorUpdateInfoBinding>inflateInternal(inflater, R.layout.layout_motion_detector_update_info, null, false, component);
  }

  public static LayoutMotionDetectorUpdateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMotionDetectorUpdateInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's lookup result to this type; the view is expected to be the root of this
    // layout.
    return (LayoutMotionDetectorUpdateInfoBinding)bind(component, view, R.layout.layout_motion_detector_update_info);
  }
}
