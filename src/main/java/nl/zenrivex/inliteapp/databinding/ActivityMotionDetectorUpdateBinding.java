/*
 * Gives typed access to the motion detector update layout: a cancel button, a help fragment
 * container and eight included sub-layouts, each exposed as its own binding object. A nested view
 * is reached in two steps, for example layoutMotionDetectorUpdateTimeout and then a field of
 * LayoutGeneralErrorBinding. An UpdateMotionDetectorViewModel is held in a @Bindable field, and
 * the concrete subclass supplies its setter. The static factories inflate or bind
 * R.layout.activity_motion_detector_update and supply the default component when none is given.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding;
import nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding;
import nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding;
import nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUpdateInfoBinding;
import nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUpdateInstructionsBinding;
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateMotionDetectorViewModel;
import nl.zenrivex.inliteapp.R;

public abstract class ActivityMotionDetectorUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnCancel;

  @NonNull
  public final FragmentContainerView fragmentHelp;

  /**
   * Three fields share the LayoutGeneralSearchingBinding type: connecting, discovering and
   * updating. Each is a separate instance for a separate include, so changing views in one leaves
   * the other two as they were.
   */
  @NonNull
  public final LayoutGeneralSearchingBinding layoutMotionDetectorConnecting;

  @NonNull
  public final LayoutGeneralSearchingBinding layoutMotionDetectorDiscovering;

  /**
   * Failed and timeout share LayoutGeneralErrorBinding in the same way, as two distinct objects.
   */
  @NonNull
  public final LayoutGeneralErrorBinding layoutMotionDetectorUpdateFailed;

  @NonNull
  public final LayoutMotionDetectorUpdateInfoBinding layoutMotionDetectorUpdateInfo;

  @NonNull
  public final LayoutMotionDetectorUpdateInstructionsBinding layoutMotionDetectorUpdateInstructions;

  @NonNull
  public final LayoutGeneralErrorBinding layoutMotionDetectorUpdateTimeout;

  @NonNull
  public final LayoutGeneralSuccessBinding layoutMotionDetectorUpdated;

  @NonNull
  public final LayoutGeneralSearchingBinding layoutMotionDetectorUpdating;

  @Bindable
  protected UpdateMotionDetectorViewModel mViewModel;

  /**
   * The ten views and sub-bindings must arrive in exactly this order. Three parameters share one
   * type and two share another, so the compiler cannot catch a swap among them.
   */
  protected ActivityMotionDetectorUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnCancel, FragmentContainerView fragmentHelp, LayoutGeneralSearchingBinding layoutMotionDetectorConnecting, LayoutGeneralSearchingBinding layoutMotionDetectorDiscovering, LayoutGeneralErrorBinding layoutMotionDetectorUpdateFailed, LayoutMotionDetectorUpdateInfoBinding layoutMotionDetectorUpdateInfo, LayoutMotionDetectorUpdateInstructionsBinding layoutMotionDetectorUpdateInstructions, LayoutGeneralErrorBinding layoutMotionDetectorUpdateTimeout, LayoutGeneralSuccessBinding layoutMotionDetectorUpdated, LayoutGeneralSearchingBinding layoutMotionDetectorUpdating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.fragmentHelp = fragmentHelp;
    this.layoutMotionDetectorConnecting = layoutMotionDetectorConnecting;
    this.layoutMotionDetectorDiscovering = layoutMotionDetectorDiscovering;
    this.layoutMotionDetectorUpdateFailed = layoutMotionDetectorUpdateFailed;
    this.layoutMotionDetectorUpdateInfo = layoutMotionDetectorUpdateInfo;
    this.layoutMotionDetectorUpdateInstructions = layoutMotionDetectorUpdateInstructions;
    this.layoutMotionDetectorUpdateTimeout = layoutMotionDetectorUpdateTimeout;
    this.layoutMotionDetectorUpdated = layoutMotionDetectorUpdated;
    this.layoutMotionDetectorUpdating = layoutMotionDetectorUpdating;
  }

  /**
   * This is abstract here, so storing the model and refreshing views is up to the concrete
   * subclass; nothing in this class assigns mViewModel.
   */
  public abstract void setViewModel(@Nullable UpdateMotionDetectorViewModel viewModel);

  @Nullable
  public UpdateMotionDetectorViewModel getViewModel() {
    // Returns whatever the subclass last stored, or null if nothing has been stored yet.
    return mViewModel;
  }

  @NonNull
  public static ActivityMotionDetectorUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent
    // during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMotionDetectorUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMotionDetectorUpdateBinding>inflateInternal(inflater, R.layout.activity_motion_detector_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMotionDetectorUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMotionDetectorUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMotionDetectorUpdateBinding>inflateInternal(inflater, R.layout.activity_motion_detector_update, null, false, component);
  }

  public static ActivityMotionDetectorUpdateBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_motion_detector_update layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMotionDetectorUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMotionDetectorUpdateBinding)bind(component, view, R.layout.activity_motion_detector_update);
  }
}
