/*
 * Declares the view references and the two bindable variables of a device overview list item,
 * along with static factories that inflate or bind the item_device_overview layout. The concrete
 * subclass implements the setters and fills the final view fields through the protected
 * constructor, in the order its bindings array supplies them. Callers get an instance through
 * inflate or bind, then set deviceOverview and deviceUpdateText. The getters only return the last
 * values set.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Suppresses the warnings raised because the default-component overloads call the deprecated
 * component-taking ones.
 */
@SuppressWarnings("deprecation")
public abstract class ItemDeviceOverviewBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once in the constructor, so they cannot be swapped after
   * binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivUpdate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivVersionState;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelFirmwareVersion;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelTapToUpdate;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView loadingIndicator;

  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  /**
   * Protected so the subclass setter can store into it; getDeviceOverview reads it back without
   * triggering a rebind.
   */
  @Bindable
  protected nl.zenrivex.inliteapp.domain.model.DeviceOverview mDeviceOverview;

  /**
   * The subclass writes this text into labelFirmwareVersion.
   */
  @Bindable
  protected String mDeviceUpdateText;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views arrive in the same order as the fields.
   */
  protected ItemDeviceOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatImageView ivUpdate,
      androidx.appcompat.widget.AppCompatImageView ivVersionState,
      androidx.appcompat.widget.AppCompatTextView labelFirmwareVersion,
      androidx.appcompat.widget.AppCompatTextView labelName,
      androidx.appcompat.widget.AppCompatTextView labelTapToUpdate,
      com.airbnb.lottie.LottieAnimationView loadingIndicator,
      androidx.cardview.widget.CardView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ivUpdate = ivUpdate;
    this.ivVersionState = ivVersionState;
    this.labelFirmwareVersion = labelFirmwareVersion;
    this.labelName = labelName;
    this.labelTapToUpdate = labelTapToUpdate;
    this.loadingIndicator = loadingIndicator;
    this.rootView = rootView;
  }

  /**
   * The implementation stores the value, flags it dirty and schedules a rebind, so the views
   * change on the next binding pass rather than during this call.
   */
  public abstract void setDeviceOverview(@Nullable nl.zenrivex.inliteapp.domain.model.DeviceOverview deviceOverview);

  @Nullable
  public nl.zenrivex.inliteapp.domain.model.DeviceOverview getDeviceOverview() {
    return mDeviceOverview;
  }

  public abstract void setDeviceUpdateText(@Nullable String deviceUpdateText);

  @Nullable
  public String getDeviceUpdateText() {
    return mDeviceUpdateText;
  }

  @NonNull
  public static ItemDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_device_overview into root, attaching it only when attachToRoot
    // is true, and returns the binding created for it.
    return androidx.databinding.ViewDataBinding.<ItemDeviceOverviewBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.item_device_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemDeviceOverviewBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.item_device_overview, null, false, component);
  }

  @NonNull
  public static ItemDeviceOverviewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_device_overview; the layout id
    // selects the matching binding class.
    return (ItemDeviceOverviewBinding)bind(component, view, nl.zenrivex.inliteapp.R.layout.item_device_overview);
  }
}
