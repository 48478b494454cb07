/*
 * Gives typed access to the activity_smart_bridge_detail layout and declares the data it renders:
 * a firmware version, a services subtitle, a status text and a SmartBridgeDetailViewModel. The
 * views are final fields, including five nested bindings for included layouts, three of which
 * share the same services-card layout type. Getters read the protected @Bindable fields, while the
 * setters are abstract, so a concrete subclass decides how a new value is stored and rebound.
 * Static inflate and bind methods create or attach the binding, and calls without a component go
 * through DataBindingUtil's default component.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailViewModel;

public abstract class ActivitySmartBridgeDetailBinding extends ViewDataBinding {
  @Bindable
  protected String mFirmwareVersion;

  @Bindable
  protected String mServicesSubtitle;

  @Bindable
  protected String mStatus;

  @Bindable
  protected SmartBridgeDetailViewModel mViewModel;

  @NonNull
  public final Button actionAddSmartBridge;

  @NonNull
  public final AppCompatImageButton actionBack;

  @NonNull
  public final Guideline glImage;

  @NonNull
  public final FrameLayout holderActions;

  @NonNull
  public final ConstraintLayout holderContent;

  /**
   * The three service cards are separate instances of the same card binding type, and each has its
   * own views and variables.
   */
  @NonNull
  public final ItemSmartBridgeServicesCardBinding itemAmazon;

  @NonNull
  public final ItemSmartBridgeServicesCardBinding itemApple;

  @NonNull
  public final ItemSmartBridgeServicesCardBinding itemGoogle;

  @NonNull
  public final AppCompatImageView ivSmartBridge;

  @NonNull
  public final AppCompatTextView labelHeader;

  @NonNull
  public final AppCompatTextView labelInfo;

  /**
   * Included layouts arrive as bindings rather than views, so their contents are reached through
   * these objects.
   */
  @NonNull
  public final LayoutGeneralTextBinding layoutGeneralText;

  @NonNull
  public final LayoutSmartBridgeInfoBinding layoutSmartBridgeInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * All fourteen views and nested bindings arrive already resolved from the subclass, and
   * _localFieldCount sizes ViewDataBinding's tracking of observed fields.
   */
  protected ActivitySmartBridgeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionAddSmartBridge, AppCompatImageButton actionBack,
      Guideline glImage, FrameLayout holderActions, ConstraintLayout holderContent,
      ItemSmartBridgeServicesCardBinding itemAmazon, ItemSmartBridgeServicesCardBinding itemApple,
      ItemSmartBridgeServicesCardBinding itemGoogle, AppCompatImageView ivSmartBridge,
      AppCompatTextView labelHeader, AppCompatTextView labelInfo,
      LayoutGeneralTextBinding layoutGeneralText,
      LayoutSmartBridgeInfoBinding layoutSmartBridgeInfo, NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAddSmartBridge = actionAddSmartBridge;
    this.actionBack = actionBack;
    this.glImage = glImage;
    this.holderActions = holderActions;
    this.holderContent = holderContent;
    this.itemAmazon = itemAmazon;
    this.itemApple = itemApple;
    this.itemGoogle = itemGoogle;
    this.ivSmartBridge = ivSmartBridge;
    this.labelHeader = labelHeader;
    this.labelInfo = labelInfo;
    this.layoutGeneralText = layoutGeneralText;
    this.layoutSmartBridgeInfo = layoutSmartBridgeInfo;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * This setter is abstract, so the subclass defines how the value is stored and rebound; null is
   * accepted here and by the other three setters.
   */
  public abstract void setFirmwareVersion(@Nullable String firmwareVersion);

  @Nullable
  public String getFirmwareVersion() {
    return mFirmwareVersion;
  }

  public abstract void setServicesSubtitle(@Nullable String servicesSubtitle);

  @Nullable
  public String getServicesSubtitle() {
    return mServicesSubtitle;
  }

  public abstract void setStatus(@Nullable String status);

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  public abstract void setViewModel(@Nullable SmartBridgeDetailViewModel viewModel);

  @Nullable
  public SmartBridgeDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySmartBridgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartBridgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ActivitySmartBridgeDetailBinding>inflateInternal(inflater, R.layout.activity_smart_bridge_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartBridgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartBridgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the root element's layout parameters are ignored.
    return ViewDataBinding.<ActivitySmartBridgeDetailBinding>inflateInternal(inflater, R.layout.activity_smart_bridge_detail, null, false, component);
  }

  public static ActivitySmartBridgeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartBridgeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for view, and the result is cast to this abstract type.
    return (ActivitySmartBridgeDetailBinding)bind(component, view, R.layout.activity_smart_bridge_detail);
  }
}
