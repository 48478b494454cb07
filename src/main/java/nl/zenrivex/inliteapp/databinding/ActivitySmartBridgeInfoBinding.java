/*
 * Holds the smart bridge info screen's back and next buttons, image guideline, image, title and
 * subtitle, plus a SmartBridgeInfoViewModel variable. Static factories inflate or bind the
 * activity_smart_bridge_info layout. Setting the view model is left to a subclass through the
 * abstract setter, and getViewModel returns whatever is in mViewModel. Factories without a
 * component argument forward to their deprecated twins with DataBindingUtil's default component.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.info.SmartBridgeInfoViewModel;

public abstract class ActivitySmartBridgeInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton actionBack;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final Guideline glImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected SmartBridgeInfoViewModel mViewModel;

  /**
   * The view references are final, so each one stays fixed for the life of the binding.
   */
  protected ActivitySmartBridgeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton actionBack, Button actionNext, Guideline glImage,
      AppCompatImageView image, AppCompatTextView subtitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.glImage = glImage;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * The annotation allows null, for example to detach the screen from a view model.
   */
  public abstract void setViewModel(@Nullable SmartBridgeInfoViewModel viewModel);

  @Nullable
  public SmartBridgeInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySmartBridgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartBridgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartBridgeInfoBinding>inflateInternal(inflater, R.layout.activity_smart_bridge_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartBridgeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartBridgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivitySmartBridgeInfoBinding>inflateInternal(inflater, R.layout.activity_smart_bridge_info, null, false, component);
  }

  public static ActivitySmartBridgeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartBridgeInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_smart_bridge_info layout; the result is cast to
    // this type.
    return (ActivitySmartBridgeInfoBinding)bind(component, view, R.layout.activity_smart_bridge_info);
  }
}
