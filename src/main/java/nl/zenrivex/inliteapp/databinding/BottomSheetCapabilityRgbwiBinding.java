/*
 * Declares the typed handle for the RGBWI bottom sheet layout: one final field per view, the
 * bindable variables, and static factories that inflate or bind the layout. A concrete subclass
 * passes the mapped views to the constructor and implements the abstract setters, while the
 * getters here just return the stored fields. Each factory overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. That overload then calls
 * ViewDataBinding with R.layout.bottom_sheet_capability_rgbwi.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgbwi.RgbwiBottomSheetViewModel;
import nl.zenrivex.inliteapp.presentation.views.CustomColorPickerView;
import nl.zenrivex.inliteapp.presentation.views.LockableNestedScrollView;

public abstract class BottomSheetCapabilityRgbwiBinding extends ViewDataBinding {
  /**
   * The bindable variables are written only through the subclass setters. Each may be null until
   * its setter is called.
   */
  @Bindable
  protected Boolean mIsWhiteOn;

  @Bindable
  protected Boolean mIsColorOn;

  @Bindable
  protected Boolean mIsGroupOn;

  @Bindable
  protected Integer mWhiteProgress;

  @Bindable
  protected Integer mColorProgress;

  /**
   * The view model that supplies the title text in the concrete binding.
   */
  @Bindable
  protected RgbwiBottomSheetViewModel mViewModel;

  /**
   * The view fields are assigned once in the constructor from the mapped layout and never change
   * afterwards.
   */
  @NonNull
  public final View border;

  @NonNull
  public final CustomColorPickerView colorPicker;

  @NonNull
  public final Guideline guidelineColor;

  @NonNull
  public final Guideline guidelineWhite;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBlur;

  @NonNull
  public final View ivGradientColor;

  @NonNull
  public final View ivGradientInLiteWhite;

  @NonNull
  public final View ivGradientLinear;

  @NonNull
  public final View ivGradientOverlay;

  @NonNull
  public final AppCompatTextView labelColor;

  @NonNull
  public final AppCompatTextView labelInLiteWhite;

  /**
   * The concrete binding hides this label on a full binding pass.
   */
  @NonNull
  public final TextView labelRgbwi;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final RecyclerView listPresets;

  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final AppCompatSeekBar sliderColorLightBrightness;

  @NonNull
  public final AppCompatSeekBar sliderWhiteLightBrightness;

  /**
   * In the concrete binding, swColor and swWhite are checked from isColorOn and isWhiteOn. swGroup
   * receives no value from bindings.
   */
  @NonNull
  public final SwitchCompat swColor;

  @NonNull
  public final SwitchCompat swGroup;

  @NonNull
  public final SwitchCompat swWhite;

  /**
   * The order of the view parameters must match the order the subclass casts its bindings array
   * into. _localFieldCount is passed on to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected BottomSheetCapabilityRgbwiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View border, CustomColorPickerView colorPicker, Guideline guidelineColor,
      Guideline guidelineWhite, AppCompatImageView ivBack, AppCompatImageView ivBlur,
      View ivGradientColor, View ivGradientInLiteWhite, View ivGradientLinear, View ivGradientOverlay,
      AppCompatTextView labelColor, AppCompatTextView labelInLiteWhite, TextView labelRgbwi,
      AppCompatTextView labelTitle, RecyclerView listPresets, LockableNestedScrollView scrollView,
      AppCompatSeekBar sliderColorLightBrightness, AppCompatSeekBar sliderWhiteLightBrightness,
      SwitchCompat swColor, SwitchCompat swGroup, SwitchCompat swWhite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.colorPicker = colorPicker;
    this.guidelineColor = guidelineColor;
    this.guidelineWhite = guidelineWhite;
    this.ivBack = ivBack;
    this.ivBlur = ivBlur;
    this.ivGradientColor = ivGradientColor;
    this.ivGradientInLiteWhite = ivGradientInLiteWhite;
    this.ivGradientLinear = ivGradientLinear;
    this.ivGradientOverlay = ivGradientOverlay;
    this.labelColor = labelColor;
    this.labelInLiteWhite = labelInLiteWhite;
    this.labelRgbwi = labelRgbwi;
    this.labelTitle = labelTitle;
    this.listPresets = listPresets;
    this.scrollView = scrollView;
    this.sliderColorLightBrightness = sliderColorLightBrightness;
    this.sliderWhiteLightBrightness = sliderWhiteLightBrightness;
    this.swColor = swColor;
    this.swGroup = swGroup;
    this.swWhite = swWhite;
  }

  /**
   * Each implementation decides whether the new value marks the views dirty and requests a rebind,
   * or is only stored.
   */
  public abstract void setIsWhiteOn(@Nullable Boolean IsWhiteOn);

  /**
   * Returns the last value given to the setter, or null if none was given.
   */
  @Nullable
  public Boolean getIsWhiteOn() {
    return mIsWhiteOn;
  }

  public abstract void setIsColorOn(@Nullable Boolean IsColorOn);

  @Nullable
  public Boolean getIsColorOn() {
    return mIsColorOn;
  }

  public abstract void setIsGroupOn(@Nullable Boolean IsGroupOn);

  @Nullable
  public Boolean getIsGroupOn() {
    return mIsGroupOn;
  }

  public abstract void setWhiteProgress(@Nullable Integer WhiteProgress);

  @Nullable
  public Integer getWhiteProgress() {
    return mWhiteProgress;
  }

  public abstract void setColorProgress(@Nullable Integer ColorProgress);

  @Nullable
  public Integer getColorProgress() {
    return mColorProgress;
  }

  public abstract void setViewModel(@Nullable RgbwiBottomSheetViewModel ViewModel);

  @Nullable
  public RgbwiBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated card is added to root.
   */
  @NonNull
  public static BottomSheetCapabilityRgbwiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.bottom_sheet_capability_rgbwi and returns it as this type, using the given
   * component for binding adapters.
   */
  @NonNull
  @Deprecated
  public static BottomSheetCapabilityRgbwiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCapabilityRgbwiBinding>inflateInternal(inflater, R.layout.bottom_sheet_capability_rgbwi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is not attached to anything.
   */
  @NonNull
  public static BottomSheetCapabilityRgbwiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCapabilityRgbwiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false to the shared inflate path.
    return ViewDataBinding.<BottomSheetCapabilityRgbwiBinding>inflateInternal(inflater, R.layout.bottom_sheet_capability_rgbwi, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static BottomSheetCapabilityRgbwiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCapabilityRgbwiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the static bind of ViewDataBinding with this layout id and casts the result to this
    // type.
    return (BottomSheetCapabilityRgbwiBinding)bind(component, view, R.layout.bottom_sheet_capability_rgbwi);
  }
}
