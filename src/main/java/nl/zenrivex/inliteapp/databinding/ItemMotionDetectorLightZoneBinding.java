/*
 * Base type for the binding of one light-zone row in the motion-detector picker. It exposes an
 * icon and an enable switch as public final fields and holds two bindable values, a transformer
 * and a light zone. Their setters are left to the concrete subclass, and their getters return the
 * stored fields. Static inflate and bind methods tie everything to
 * R.layout.item_motion_detector_light_zone and supply the default component when none is given.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneUiModel;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.TransformerUiModel;
import nl.zenrivex.inliteapp.R;

public abstract class ItemMotionDetectorLightZoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final SwitchCompat swEnabled;

  @Bindable
  protected TransformerUiModel mTransformer;

  /**
   * Holds the light zone shown in the row. Like the transformer, it is set only through the
   * abstract setter.
   */
  @Bindable
  protected LightZoneUiModel mLightZone;

  /**
   * The count of local observable fields is passed straight through to ViewDataBinding. The two
   * views are stored after super, as Java requires.
   */
  protected ItemMotionDetectorLightZoneBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivIcon, SwitchCompat swEnabled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.swEnabled = swEnabled;
  }

  /**
   * The subclass must store the value in mTransformer and schedule a rebind. Null is allowed by
   * the annotation.
   */
  public abstract void setTransformer(@Nullable TransformerUiModel transformer);

  @Nullable
  public TransformerUiModel getTransformer() {
    return mTransformer;
  }

  /**
   * Same contract as setTransformer, for mLightZone.
   */
  public abstract void setLightZone(@Nullable LightZoneUiModel lightZone);

  @Nullable
  public LightZoneUiModel getLightZone() {
    return mLightZone;
  }

  @NonNull
  public static ItemMotionDetectorLightZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so custom adapters set there are applied to this
    // row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMotionDetectorLightZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the row
    // itself, as RecyclerView adapters need.
    return ViewDataBinding.<ItemMotionDetectorLightZoneBinding>inflateInternal(inflater, R.layout.item_motion_detector_light_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMotionDetectorLightZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMotionDetectorLightZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false give a detached row view.
    return ViewDataBinding.<ItemMotionDetectorLightZoneBinding>inflateInternal(inflater, R.layout.item_motion_detector_light_zone, null, false, component);
  }

  public static ItemMotionDetectorLightZoneBinding bind(@NonNull View view) {
    // Binds a row view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMotionDetectorLightZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_motion_detector_light_zone.
    return (ItemMotionDetectorLightZoneBinding)bind(component, view, R.layout.item_motion_detector_light_zone);
  }
}
