/*
 * Gives typed access to a layout with one button and three text views, so callers reach them
 * through fields rather than by id lookups. Every overload that omits the component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to an Object-typed variant. Those variants
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_no_motion_detectors. This class declares no bindable variables, so it has no
 * setters for bound values.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class LayoutNoMotionDetectorsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddMotionDetector;

  @NonNull
  public final AppCompatTextView tvMotionDetectorInstructionDescription;

  @NonNull
  public final AppCompatTextView tvNoMotionDetectorsSubtitle;

  @NonNull
  public final AppCompatTextView tvNoMotionDetectorsTitle;

  /**
   * The four view arguments are stored in the same order as the fields; a subclass must pass them
   * in this exact parameter order, since three share the same type and a swap would compile but
   * wire the wrong text view.
   */
  protected LayoutNoMotionDetectorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAddMotionDetector,
      AppCompatTextView tvMotionDetectorInstructionDescription,
      AppCompatTextView tvNoMotionDetectorsSubtitle, AppCompatTextView tvNoMotionDetectorsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMotionDetector = btnAddMotionDetector;
    this.tvMotionDetectorInstructionDescription = tvMotionDetectorInstructionDescription;
    this.tvNoMotionDetectorsSubtitle = tvNoMotionDetectorsSubtitle;
    this.tvNoMotionDetectorsTitle = tvNoMotionDetectorsTitle;
  }

  @NonNull
  public static LayoutNoMotionDetectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutNoMotionDetectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutNoMotionDetectorsBinding>inflateInternal(inflater, R.layout.layout_no_motion_detectors, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoMotionDetectorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutNoMotionDetectorsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates without a parent; the result is not attached anywhere until the caller adds
    // getRoot() to a view group.
    return ViewDataBinding.<LayoutNoMotionDetectorsBinding>inflateInternal(inflater, R.layout.layout_no_motion_detectors, null, false, component);
  }

  @NonNull
  public static LayoutNoMotionDetectorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutNoMotionDetectorsBinding bind(@NonNull View view, Object component) {
    return (LayoutNoMotionDetectorsBinding)bind(component, view, R.layout.layout_no_motion_detectors);
  }
}
