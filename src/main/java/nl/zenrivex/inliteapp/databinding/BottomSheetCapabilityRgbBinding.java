/*
 * Holds typed references to the views of the RGB capability bottom sheet and six bindable
 * variables: white, color and group on-flags, white and color progress, and an
 * RgbBottomSheetViewModel. The setters are abstract, so a subclass decides how each new value is
 * stored and how it marks the layout for a rebind, while the getters return the protected fields.
 * The static inflate and bind factories pass the default component to the overloads that take one,
 * and those create the binding for R.layout.bottom_sheet_capability_rgb through inflateInternal or
 * bind.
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
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgb.RgbBottomSheetViewModel;
import nl.zenrivex.inliteapp.presentation.views.CustomColorPickerView;
import nl.zenrivex.inliteapp.presentation.views.LockableNestedScrollView;

public abstract class BottomSheetCapabilityRgbBinding extends ViewDataBinding {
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
  public final SwitchCompat swColor;

  @NonNull
  public final SwitchCompat swGroup;

  /**
   * The bindable variables are boxed types, so each getter returns null until a value is assigned,
   * and a null flag or progress reaches the layout as null rather than false or 0.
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

  @Bindable
  protected RgbBottomSheetViewModel mViewModel;

  /**
   * Stores each view in the order given, so a caller must pass the views in exactly the order of
   * these parameters, since most share a type and a swap would not fail to compile.
   */
  protected BottomSheetCapabilityRgbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View border, CustomColorPickerView colorPicker,
      Guideline guidelineColor, Guideline guidelineWhite, AppCompatImageView ivBack,
      AppCompatImageView ivBlur, View ivGradientColor, View ivGradientInLiteWhite,
      View ivGradientLinear, View ivGradientOverlay, AppCompatTextView labelColor,
      TextView labelRgbwi, AppCompatTextView labelTitle, RecyclerView listPresets,
      LockableNestedScrollView scrollView, AppCompatSeekBar sliderColorLightBrightness,
      SwitchCompat swColor, SwitchCompat swGroup) {
    // The local field count sizes the base class's table of observed fields.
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
    this.labelRgbwi = labelRgbwi;
    this.labelTitle = labelTitle;
    this.listPresets = listPresets;
    this.scrollView = scrollView;
    this.sliderColorLightBrightness = sliderColorLightBrightness;
    this.swColor = swColor;
    this.swGroup = swGroup;
  }

  /**
   * The abstract setter is implemented outside this class, and getIsWhiteOn reads back whatever
   * that implementation stored in mIsWhiteOn.
   */
  public abstract void setIsWhiteOn(@Nullable Boolean isWhiteOn);

  @Nullable
  public Boolean getIsWhiteOn() {
    return mIsWhiteOn;
  }

  public abstract void setIsColorOn(@Nullable Boolean isColorOn);

  @Nullable
  public Boolean getIsColorOn() {
    return mIsColorOn;
  }

  /**
   * The group flag follows the same pattern: the setter lives outside this class, and the getter
   * returns the stored field.
   */
  public abstract void setIsGroupOn(@Nullable Boolean isGroupOn);

  @Nullable
  public Boolean getIsGroupOn() {
    return mIsGroupOn;
  }

  /**
   * The progress values are nullable Integers, and no range is checked here.
   */
  public abstract void setWhiteProgress(@Nullable Integer whiteProgress);

  @Nullable
  public Integer getWhiteProgress() {
    return mWhiteProgress;
  }

  public abstract void setColorProgress(@Nullable Integer colorProgress);

  @Nullable
  public Integer getColorProgress() {
    return mColorProgress;
  }

  /**
   * The view model is held like the other variables. This class neither observes it nor reads it.
   */
  public abstract void setViewModel(@Nullable RgbBottomSheetViewModel viewModel);

  @Nullable
  public RgbBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetCapabilityRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default data binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_capability_rgb, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BottomSheetCapabilityRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout parameters, and the inflated sheet is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<BottomSheetCapabilityRgbBinding>inflateInternal(inflater, R.layout.bottom_sheet_capability_rgb, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCapabilityRgbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_capability_rgb, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BottomSheetCapabilityRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no container layout parameters.
    return ViewDataBinding.<BottomSheetCapabilityRgbBinding>inflateInternal(inflater, R.layout.bottom_sheet_capability_rgb, null, false, component);
  }

  public static BottomSheetCapabilityRgbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BottomSheetCapabilityRgbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is bottom_sheet_capability_rgb, because the binding is
    // looked up for that id.
    return (BottomSheetCapabilityRgbBinding)bind(component, view, R.layout.bottom_sheet_capability_rgb);
  }
}
