/*
 * Typed binding for layout_motion_detector_searching. It exposes one text view, labelTitle, and
 * holds no bindable variables, so whoever owns the binding sets the text directly. The inflate
 * overloads build the layout and its binding, and the bind overloads wrap a view that is already
 * inflated. Calls without a component use DataBindingUtil's default component.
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

public abstract class LayoutMotionDetectorSearchingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelTitle;

  /**
   * labelTitle is stored once and is final, so it always refers to the view found when the binding
   * was built.
   */
  protected LayoutMotionDetectorSearchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView labelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTitle = labelTitle;
  }

  @NonNull
  public static LayoutMotionDetectorSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMotionDetectorSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_motion_detector_searching under root, which may be null, and attaches it
    // only when attachToRoot is true.
    return ViewDataBinding.<LayoutMotionDetectorSearchingBinding>inflateInternal(inflater, R.layout.layout_motion_detector_searching, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMotionDetectorSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMotionDetectorSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view comes back unattached and layout parameters from a parent
    // are not applied.
    return ViewDataBinding.<LayoutMotionDetectorSearchingBinding>inflateInternal(inflater, R.layout.layout_motion_detector_searching, null, false, component);
  }

  public static LayoutMotionDetectorSearchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMotionDetectorSearchingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's lookup result to this type; the view is expected to be this layout's
    // root.
    return (LayoutMotionDetectorSearchingBinding)bind(component, view, R.layout.layout_motion_detector_searching);
  }
}
