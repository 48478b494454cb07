/*
 * Typed binding for the layout_motion_detector_not_found layout. It exposes the contact and retry
 * buttons as fields and has no bindable variables, so the owner wires their behavior directly.
 * inflate builds the views from the layout and returns the binding; bind wraps a view that is
 * already inflated. Overloads without a component forward DataBindingUtil's default component, so
 * every path ends in inflateInternal or the library's bind with this layout's id.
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

public abstract class LayoutMotionDetectorNotFoundBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnContact;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnRetry;

  /**
   * The concrete binding supplies both button references from its mapped views. They are final, so
   * they keep pointing at the same views for the life of the binding.
   */
  protected LayoutMotionDetectorNotFoundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnContact,
      androidx.appcompat.widget.AppCompatButton btnRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContact = btnContact;
    this.btnRetry = btnRetry;
  }

  @NonNull
  public static LayoutMotionDetectorNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMotionDetectorNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutMotionDetectorNotFoundBinding>inflateInternal(inflater, R.layout.layout_motion_detector_not_found, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMotionDetectorNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMotionDetectorNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<LayoutMotionDetectorNotFoundBinding>inflateInternal(inflater, R.layout.layout_motion_detector_not_found, null, false, component);
  }

  public static LayoutMotionDetectorNotFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMotionDetectorNotFoundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's lookup result to this type; the view is expected to be the root of this
    // layout.
    return (LayoutMotionDetectorNotFoundBinding)bind(component, view, R.layout.layout_motion_detector_not_found);
  }
}
