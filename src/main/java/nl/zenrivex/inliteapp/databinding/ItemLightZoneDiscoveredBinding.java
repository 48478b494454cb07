/*
 * Abstract binding for the item_light_zone_discovered layout: it holds the icon, the name and
 * setup labels and a CardView as final fields, plus the LightZoneDiscoveredUiModel last passed to
 * setItem. Each inflate and bind factory resolves to inflateInternal or bind with that layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneDiscoveredUiModel;

public abstract class ItemLightZoneDiscoveredBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final AppCompatTextView labelSetup;

  @NonNull
  public final CardView rootView;

  /**
   * Written by setItem in the implementation and returned unchanged by getItem; it is null until
   * an item is set.
   */
  @Bindable
  protected LightZoneDiscoveredUiModel mItem;

  protected ItemLightZoneDiscoveredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, AppCompatTextView labelName,
      AppCompatTextView labelSetup, CardView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.labelName = labelName;
    this.labelSetup = labelSetup;
    this.rootView = rootView;
  }

  public abstract void setItem(@Nullable LightZoneDiscoveredUiModel item);

  @Nullable
  public LightZoneDiscoveredUiModel getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the inflated row is added to root; with false, root only supplies
   * layout parameters and the row stays detached.
   */
  @NonNull
  public static ItemLightZoneDiscoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLightZoneDiscoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLightZoneDiscoveredBinding>inflateInternal(inflater, R.layout.item_light_zone_discovered, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent with attachToRoot false, so the row comes back detached.
   */
  @NonNull
  public static ItemLightZoneDiscoveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLightZoneDiscoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLightZoneDiscoveredBinding>inflateInternal(inflater, R.layout.item_light_zone_discovered, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast assumes the view came from
   * item_light_zone_discovered.
   */
  public static ItemLightZoneDiscoveredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLightZoneDiscoveredBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLightZoneDiscoveredBinding)bind(component, view, R.layout.item_light_zone_discovered);
  }
}
