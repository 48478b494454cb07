/*
 * Gives typed access to a layout with two buttons, btnHelp and btnUpdate, either by inflating
 * R.layout.layout_motion_detector_update_instructions or by binding a view already inflated from
 * it. Every inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. As a result,
 * all paths meet in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id. The class is abstract, so an instance only comes back from those library calls, and its view
 * fields are fixed once in the constructor.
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

import nl.zenrivex.inliteapp.R;

public abstract class LayoutMotionDetectorUpdateInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnHelp;

  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * Passes the component, root view and count of observed local fields on to ViewDataBinding, then
   * stores the two buttons the concrete subclass found in the layout; both fields are final, so
   * they never change for the life of the binding.
   */
  protected LayoutMotionDetectorUpdateInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnHelp, AppCompatButton btnUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelp = btnHelp;
    this.btnUpdate = btnUpdate;
  }

  @NonNull
  public static LayoutMotionDetectorUpdateInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMotionDetectorUpdateInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object component) {
    // attachToRoot only has an effect when root is non-null; a non-null root that is not attached
    // to still supplies the layout parameters for the inflated view.
    return ViewDataBinding.<LayoutMotionDetectorUpdateInstructionsBinding>inflateInternal(inflater, R.layout.layout_motion_detector_update_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMotionDetectorUpdateInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMotionDetectorUpdateInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutMotionDetectorUpdateInstructionsBinding>inflateInternal(inflater, R.layout.layout_motion_detector_update_instructions, null, false, component);
  }

  @NonNull
  public static LayoutMotionDetectorUpdateInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMotionDetectorUpdateInstructionsBinding bind(@NonNull View view,
      Object component) {
    return (LayoutMotionDetectorUpdateInstructionsBinding)bind(component, view, R.layout.layout_motion_detector_update_instructions);
  }
}
