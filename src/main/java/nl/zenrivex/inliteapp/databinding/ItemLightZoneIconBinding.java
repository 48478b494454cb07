/*
 * Abstract binding for the item_light_zone_icon layout with no data variable: it only exposes the
 * icon ImageView and the root ConstraintLayout as final fields. The inflate and bind factories all
 * reach inflateInternal or bind with R.layout.item_light_zone_icon. The forms without a component
 * fall back to DataBindingUtil.getDefaultComponent().
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class ItemLightZoneIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The views arrive already looked up by the implementing class; this constructor only stores
   * them.
   */
  protected ItemLightZoneIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rootView = rootView;
  }

  /**
   * attachToRoot true adds the row to root; false leaves it detached and uses root only for layout
   * parameters.
   */
  @NonNull
  public static ItemLightZoneIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLightZoneIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLightZoneIconBinding>inflateInternal(inflater, R.layout.item_light_zone_icon, root, attachToRoot, component);
  }

  /**
   * Creates a detached row, since no parent is given and nothing is attached.
   */
  @NonNull
  public static ItemLightZoneIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLightZoneIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLightZoneIconBinding>inflateInternal(inflater, R.layout.item_light_zone_icon, null, false, component);
  }

  public static ItemLightZoneIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_light_zone_icon.
   */
  @Deprecated
  public static ItemLightZoneIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLightZoneIconBinding)bind(component, view, R.layout.item_light_zone_icon);
  }
}
