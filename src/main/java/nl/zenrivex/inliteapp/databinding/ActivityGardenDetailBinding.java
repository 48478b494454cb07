/*
 * Declares the view references and the two bindable variables of the garden detail layout, a
 * garden name string and a GardenDetailViewState. A subclass implements the setters. The
 * constructor stores fifteen views plus one nested binding, layoutGeneralText, each in a final
 * field set exactly once. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component. They then delegate to deprecated overloads that resolve
 * R.layout.activity_garden_detail and cast the result to this type.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailViewState;

/**
 * Views are exposed as public final fields so callers can attach listeners or change them directly
 * after inflating.
 */
public abstract class ActivityGardenDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton actionBack;

  @NonNull
  public final AppCompatTextView actionOpenLightZones;

  @NonNull
  public final AppCompatImageView actionOpenMenu;

  @NonNull
  public final AppCompatTextView actionOpenSmartBridge;

  @NonNull
  public final AppCompatTextView actionOpenSmartExtenders;

  @NonNull
  public final AppCompatTextView actionOpenSmartHubs;

  @NonNull
  public final AppCompatTextView actionOpenSmartLamps;

  @NonNull
  public final AppCompatTextView actionOpenSmartMoves;

  @NonNull
  public final AppCompatTextView actionOpenUpdates;

  @NonNull
  public final AppCompatButton actionShareGarden;

  @NonNull
  public final Button actionSwitchGarden;

  @NonNull
  public final LinearLayout holderConnectionState;

  @NonNull
  public final AppCompatTextView labelSubtitleConnectionState;

  @NonNull
  public final AppCompatTextView labelTitleConnectionState;

  /**
   * This is a nested binding for an included layout, not a plain view, so its own setters and
   * rebinds apply.
   */
  @NonNull
  public final LayoutGeneralTextBinding layoutGeneralText;

  /**
   * The animation view for the loading indicator.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * Holds the last value given to setGardenName and is returned as is by getGardenName. It may be
   * null.
   */
  @Bindable
  protected String mGardenName;

  /**
   * Holds the last state given to setState and is returned by getState. It may be null.
   */
  @Bindable
  protected GardenDetailViewState mState;

  /**
   * The parameter order must match the slot casts in the subclass constructor. A mismatch assigns
   * the wrong view or fails a cast.
   */
  protected ActivityGardenDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton actionBack, AppCompatTextView actionOpenLightZones,
      AppCompatImageView actionOpenMenu, AppCompatTextView actionOpenSmartBridge,
      AppCompatTextView actionOpenSmartExtenders, AppCompatTextView actionOpenSmartHubs,
      AppCompatTextView actionOpenSmartLamps, AppCompatTextView actionOpenSmartMoves,
      AppCompatTextView actionOpenUpdates, AppCompatButton actionShareGarden,
      Button actionSwitchGarden, LinearLayout holderConnectionState,
      AppCompatTextView labelSubtitleConnectionState, AppCompatTextView labelTitleConnectionState,
      LayoutGeneralTextBinding layoutGeneralText, LottieAnimationView lottieLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.actionOpenLightZones = actionOpenLightZones;
    this.actionOpenMenu = actionOpenMenu;
    this.actionOpenSmartBridge = actionOpenSmartBridge;
    this.actionOpenSmartExtenders = actionOpenSmartExtenders;
    this.actionOpenSmartHubs = actionOpenSmartHubs;
    this.actionOpenSmartLamps = actionOpenSmartLamps;
    this.actionOpenSmartMoves = actionOpenSmartMoves;
    this.actionOpenUpdates = actionOpenUpdates;
    this.actionShareGarden = actionShareGarden;
    this.actionSwitchGarden = actionSwitchGarden;
    this.holderConnectionState = holderConnectionState;
    this.labelSubtitleConnectionState = labelSubtitleConnectionState;
    this.labelTitleConnectionState = labelTitleConnectionState;
    this.layoutGeneralText = layoutGeneralText;
    this.lottieLoading = lottieLoading;
  }

  /**
   * Implementations store the name, raise a dirty bit and request a rebind, so the views update on
   * the next bind pass.
   */
  public abstract void setGardenName(@Nullable String gardenName);

  @Nullable
  public String getGardenName() {
    return mGardenName;
  }

  /**
   * Implementations store the state the same way and request a rebind.
   */
  public abstract void setState(@Nullable GardenDetailViewState state);

  @Nullable
  public GardenDetailViewState getState() {
    return mState;
  }

  @NonNull
  public static ActivityGardenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGardenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGardenDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGardenDetailBinding bind(@NonNull View view, Object component) {
    // The base helper returns a general binding, so the result is cast.
    return (ActivityGardenDetailBinding)bind(component, view, R.layout.activity_garden_detail);
  }

  @NonNull
  @Deprecated
  public static ActivityGardenDetailBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passing a null parent with attachToRoot false gives a root with no layout params from a
    // parent.
    return (ActivityGardenDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_garden_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGardenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated root is added to the given parent.
    return (ActivityGardenDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_garden_detail, root, attachToRoot, component);
  }
}
