/*
 * Declares the binding type for the transformer row, whose only exposed view is the light-zone
 * RecyclerView. Every static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.item_motion_detector_transformer. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the Object-typed versions.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import nl.zenrivex.inliteapp.R;

public abstract class ItemMotionDetectorTransformerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvLightZones;

  protected ItemMotionDetectorTransformerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvLightZones) {
    super(_bindingComponent, _root, _localFieldCount);
    // This field is set once from the subclass's bindings array and is final, so callers can keep
    // the reference for the binding's whole lifetime.
    this.rcvLightZones = rcvLightZones;
  }

  @NonNull
  public static ItemMotionDetectorTransformerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMotionDetectorTransformerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated row is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemMotionDetectorTransformerBinding>inflateInternal(inflater, R.layout.item_motion_detector_transformer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMotionDetectorTransformerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMotionDetectorTransformerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with no parent, so the row gets no container layout parameters until something
    // adds it to a parent.
    return ViewDataBinding.<ItemMotionDetectorTransformerBinding>inflateInternal(inflater, R.layout.item_motion_detector_transformer, null, false, component);
  }

  public static ItemMotionDetectorTransformerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMotionDetectorTransformerBinding bind(@NonNull View view, @Nullable Object component) {
    // This reuses a view already inflated from this layout instead of inflating a new one, and
    // casts the base result to this type.
    return (ItemMotionDetectorTransformerBinding)bind(component, view, R.layout.item_motion_detector_transformer);
  }
}
