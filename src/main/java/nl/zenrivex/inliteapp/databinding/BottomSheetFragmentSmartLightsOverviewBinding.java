/*
 * Holds typed view handles and two bindable variables, the light zone model and the overview view
 * model, for the smart lights overview bottom sheet. Its static inflate and bind entry points each
 * resolve R.layout.bottom_sheet_fragment_smart_lights_overview. Callers get an instance from
 * inflate or bind and then assign the variables through the abstract setters. The concrete
 * subclass implements those setters to refresh the zone name and the intensity slider. The getters
 * return the last stored values, or null until a value is set.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.overview.SmartLampsOverviewBottomSheetViewModel;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel;

public abstract class BottomSheetFragmentSmartLightsOverviewBinding extends ViewDataBinding {

  /**
   * Each view handle is final and is set once in the constructor from a view the subclass has
   * already located.
   */
  @NonNull
  public final FrameLayout holerSmartLightsOverviewSlider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLightZoneIcon;

  @NonNull
  public final AppCompatTextView ivLightZoneLabel;

  @NonNull
  public final AppCompatTextView ivLightZoneName;

  @NonNull
  public final LinearLayout layoutAdjustAllLights;

  @NonNull
  public final RecyclerView rcvSmartLights;

  @NonNull
  public final AppCompatSeekBar smartLightsOverviewSlider;

  @NonNull
  public final SwitchCompat swLightZone;

  /**
   * Both variables are nullable; the subclass treats a null view model as giving no intensity
   * value.
   */
  @Bindable
  protected LightZoneOverviewUiModel mLightZone;

  @Bindable
  protected SmartLampsOverviewBottomSheetViewModel mViewModel;

  /**
   * Stores the nine views in parameter order. _localFieldCount goes to the base class, which uses
   * it to size the watched observable slots.
   */
  protected BottomSheetFragmentSmartLightsOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout holerSmartLightsOverviewSlider,
      AppCompatImageView ivClose, AppCompatImageView ivLightZoneIcon,
      AppCompatTextView ivLightZoneLabel, AppCompatTextView ivLightZoneName,
      LinearLayout layoutAdjustAllLights, RecyclerView rcvSmartLights,
      AppCompatSeekBar smartLightsOverviewSlider, SwitchCompat swLightZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holerSmartLightsOverviewSlider = holerSmartLightsOverviewSlider;
    this.ivClose = ivClose;
    this.ivLightZoneIcon = ivLightZoneIcon;
    this.ivLightZoneLabel = ivLightZoneLabel;
    this.ivLightZoneName = ivLightZoneName;
    this.layoutAdjustAllLights = layoutAdjustAllLights;
    this.rcvSmartLights = rcvSmartLights;
    this.smartLightsOverviewSlider = smartLightsOverviewSlider;
    this.swLightZone = swLightZone;
  }

  public LightZoneOverviewUiModel getLightZone() {
    return mLightZone;
  }

  public SmartLampsOverviewBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The setters are abstract so the subclass can pair each stored value with the dirty bit it
   * needs.
   */
  public abstract void setLightZone(@Nullable LightZoneOverviewUiModel LightZone);

  public abstract void setViewModel(@Nullable SmartLampsOverviewBottomSheetViewModel ViewModel);

  /**
   * Forwards to the component overload with DataBindingUtil's default component; attachToRoot true
   * adds the inflated views to root.
   */
  @NonNull
  public static BottomSheetFragmentSmartLightsOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFragmentSmartLightsOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetFragmentSmartLightsOverviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_fragment_smart_lights_overview, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, leaving placement to the caller.
   */
  @NonNull
  public static BottomSheetFragmentSmartLightsOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFragmentSmartLightsOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetFragmentSmartLightsOverviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_fragment_smart_lights_overview, null, false, component);
  }

  /**
   * The view must come from this layout; the base result is cast to this type.
   */
  public static BottomSheetFragmentSmartLightsOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFragmentSmartLightsOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetFragmentSmartLightsOverviewBinding)bind(component, view, R.layout.bottom_sheet_fragment_smart_lights_overview);
  }
}
