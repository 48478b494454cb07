/*
 * Typed binding for layout_motion_detector_unavailable. It exposes the troubleshooting button and
 * holds one bindable string, mName, whose setter a subclass implements. inflate builds the layout
 * and returns its binding, bind wraps an existing view, and the short overloads use
 * DataBindingUtil's default component. The button is handed over at construction, while the name
 * reaches the view only through the subclass's setter.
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

public abstract class LayoutMotionDetectorUnavailableBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnStartTroubleshooting;

  @Bindable
  protected String mName;

  /**
   * btnStartTroubleshooting comes from the concrete binding's mapped views; it is final, so it
   * keeps pointing at that view.
   */
  protected LayoutMotionDetectorUnavailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnStartTroubleshooting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartTroubleshooting = btnStartTroubleshooting;
  }

  /**
   * Writing mName alone does not update the view; the concrete setter must mark it for a refresh.
   */
  public abstract void setName(String Name);

  public String getName() {
    return mName;
  }

  @NonNull
  public static LayoutMotionDetectorUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMotionDetectorUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_motion_detector_unavailable under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutMotionDetectorUnavailableBinding>inflateInternal(inflater, R.layout.layout_motion_detector_unavailable, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMotionDetectorUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMotionDetectorUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached until the caller adds it.
    return ViewDataBinding.<LayoutMotionDetectorUnavailableBinding>inflateInternal(inflater, R.layout.layout_motion_detector_unavailable, null, false, component);
  }

  public static LayoutMotionDetectorUnavailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMotionDetectorUnavailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's lookup result to this type; the view is expected to be this layout's
    // root.
    return (LayoutMotionDetectorUnavailableBinding)bind(component, view, R.layout.layout_motion_detector_unavailable);
  }
}
