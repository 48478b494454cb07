/*
 * Holds the typed view handles and bindable variables for the white-only capability bottom sheet
 * layout. It also offers static inflate and bind entry points, each of which resolves
 * R.layout.bottom_sheet_capability_white_only through the data-binding library. Callers get an
 * instance from inflate or bind, then push state through the abstract setters. The concrete
 * subclass decides which setters mark views dirty and schedule a rebind. The getters only read the
 * protected fields, so they return whatever the last setter stored, or null before any setter has
 * run.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.white.WhiteOnlyBottomSheetViewModel;
import nl.zenrivex.inliteapp.presentation.views.LockableNestedScrollView;

/**
 * The view fields are final and are assigned once by the constructor, from views the subclass has
 * already found in the inflated hierarchy.
 */
public abstract class BottomSheetCapabilityWhiteOnlyBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final View ivGradientLinear;

  @NonNull
  public final AppCompatTextView labelInLiteWhite;

  @NonNull
  public final TextView labelRgbwi;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final AppCompatSeekBar sliderWhiteLightBrightness;

  @NonNull
  public final SwitchCompat swGroup;

  @NonNull
  public final SwitchCompat swWhite;

  /**
   * The bindable fields start as null. The boxed Integer and Boolean types let callers clear a
   * value, and the subclass unboxes them where a view needs a primitive.
   */
  @Bindable
  protected Integer mColorProgress;

  @Bindable
  protected Boolean mIsWhiteOn;

  @Bindable
  protected Boolean mIsColorOn;

  @Bindable
  protected Boolean mIsGroupOn;

  @Bindable
  protected Integer mWhiteProgress;

  @Bindable
  protected WhiteOnlyBottomSheetViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class, which uses it to size the set of observable fields
   * the binding can watch. The views are stored in parameter order, so callers must pass them in
   * exactly that order.
   */
  protected BottomSheetCapabilityWhiteOnlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, View ivGradientLinear,
      AppCompatTextView labelInLiteWhite, TextView labelRgbwi, AppCompatTextView labelTitle,
      LockableNestedScrollView scrollView, AppCompatSeekBar sliderWhiteLightBrightness,
      SwitchCompat swGroup, SwitchCompat swWhite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivGradientLinear = ivGradientLinear;
    this.labelInLiteWhite = labelInLiteWhite;
    this.labelRgbwi = labelRgbwi;
    this.labelTitle = labelTitle;
    this.scrollView = scrollView;
    this.sliderWhiteLightBrightness = sliderWhiteLightBrightness;
    this.swGroup = swGroup;
    this.swWhite = swWhite;
  }

  public Boolean getIsWhiteOn() {
    return mIsWhiteOn;
  }

  public Boolean getIsColorOn() {
    return mIsColorOn;
  }

  public Boolean getIsGroupOn() {
    return mIsGroupOn;
  }

  public Integer getWhiteProgress() {
    return mWhiteProgress;
  }

  public Integer getColorProgress() {
    return mColorProgress;
  }

  public WhiteOnlyBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each setter accepts null; the subclass decides which of them refresh views.
   */
  public abstract void setColorProgress(@Nullable Integer ColorProgress);

  public abstract void setIsWhiteOn(@Nullable Boolean IsWhiteOn);

  public abstract void setIsColorOn(@Nullable Boolean IsColorOn);

  public abstract void setWhiteProgress(@Nullable Integer WhiteProgress);

  public abstract void setViewModel(@Nullable WhiteOnlyBottomSheetViewModel ViewModel);

  public abstract void setIsGroupOn(@Nullable Boolean IsGroupOn);

  /**
   * Uses DataBindingUtil's default binding component; with attachToRoot true, the inflated
   * hierarchy is added to root.
   */
  @NonNull
  public static BottomSheetCapabilityWhiteOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCapabilityWhiteOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCapabilityWhiteOnlyBinding>inflateInternal(inflater, R.layout.bottom_sheet_capability_white_only, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so placing the root view is left to the caller.
   */
  @NonNull
  public static BottomSheetCapabilityWhiteOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCapabilityWhiteOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCapabilityWhiteOnlyBinding>inflateInternal(inflater, R.layout.bottom_sheet_capability_white_only, null, false, component);
  }

  /**
   * The view must come from this same layout; the result of the base bind call is cast to this
   * type.
   */
  public static BottomSheetCapabilityWhiteOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCapabilityWhiteOnlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetCapabilityWhiteOnlyBinding)bind(component, view, R.layout.bottom_sheet_capability_white_only);
  }
}
