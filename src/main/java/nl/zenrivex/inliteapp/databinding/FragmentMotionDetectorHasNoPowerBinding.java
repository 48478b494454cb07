/*
 * Gives typed access to the two views with ids in the fragment_motion_detector_has_no_power
 * layout, a cancel image button and a visit-website button, and it declares no bound variables.
 * inflate builds the layout through ViewDataBinding.inflateInternal, and bind wraps a view that
 * was already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class FragmentMotionDetectorHasNoPowerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnCancel;

  @NonNull
  public final AppCompatButton btnVisitWebsite;

  /**
   * Stores views the subclass has located; since there are no variables, the base class needs only
   * the root and the field count.
   */
  protected FragmentMotionDetectorHasNoPowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnCancel, AppCompatButton btnVisitWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnVisitWebsite = btnVisitWebsite;
  }

  @NonNull
  public static FragmentMotionDetectorHasNoPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMotionDetectorHasNoPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters but the returned root view is not
    // added to it.
    return ViewDataBinding.<FragmentMotionDetectorHasNoPowerBinding>inflateInternal(inflater, R.layout.fragment_motion_detector_has_no_power, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMotionDetectorHasNoPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMotionDetectorHasNoPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<FragmentMotionDetectorHasNoPowerBinding>inflateInternal(inflater, R.layout.fragment_motion_detector_has_no_power, null, false, component);
  }

  public static FragmentMotionDetectorHasNoPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMotionDetectorHasNoPowerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout resource.
    return (FragmentMotionDetectorHasNoPowerBinding)bind(component, view, R.layout.fragment_motion_detector_has_no_power);
  }
}
