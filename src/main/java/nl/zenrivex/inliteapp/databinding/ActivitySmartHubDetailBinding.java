/*
 * Typed access to the activity_smart_hub_detail layout: a back button, a change-name action, a
 * list of light zones and a nested LayoutGeneralTextBinding for an included layout. It holds a
 * @Bindable SmartHub, which a subclass stores through setSmartHub. The static inflate and bind
 * overloads all go through ViewDataBinding with this layout id, using
 * DataBindingUtil.getDefaultComponent() when none is given.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.domain.model.SmartHub;

public abstract class ActivitySmartHubDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton actionBack;

  @NonNull
  public final AppCompatTextView actionChangeName;

  /**
   * A binding object of its own for the included layout, not a plain view; its views are reached
   * through its fields.
   */
  @NonNull
  public final LayoutGeneralTextBinding layoutGeneralText;

  @NonNull
  public final RecyclerView rvLightZones;

  /**
   * Written only through the subclass's setSmartHub; assigning the field directly bypasses any
   * rebind scheduling there.
   */
  @Bindable
  protected SmartHub mSmartHub;

  /**
   * The subclass passes the already-located views and the included binding; they are stored
   * unchanged in the final fields.
   */
  protected ActivitySmartHubDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton actionBack,
      AppCompatTextView actionChangeName, LayoutGeneralTextBinding layoutGeneralText,
      RecyclerView rvLightZones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.actionChangeName = actionChangeName;
    this.layoutGeneralText = layoutGeneralText;
    this.rvLightZones = rvLightZones;
  }

  public abstract void setSmartHub(@Nullable SmartHub smartHub);

  @Nullable
  public SmartHub getSmartHub() {
    return mSmartHub;
  }

  @NonNull
  public static ActivitySmartHubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartHubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads delegate here or to the parentless variant below.
    return ViewDataBinding.<ActivitySmartHubDetailBinding>inflateInternal(inflater, R.layout.activity_smart_hub_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartHubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartHubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent and attachToRoot is false.
    return ViewDataBinding.<ActivitySmartHubDetailBinding>inflateInternal(inflater, R.layout.activity_smart_hub_detail, null, false, component);
  }

  public static ActivitySmartHubDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartHubDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from activity_smart_hub_detail.
    return (ActivitySmartHubDetailBinding)bind(component, view, R.layout.activity_smart_hub_detail);
  }
}
