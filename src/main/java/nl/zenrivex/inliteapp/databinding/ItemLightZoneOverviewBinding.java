/*
 * Abstract binding for the item_light_zone_overview layout: it exposes two border views, the icon,
 * the item container, a chevron and the name and title labels. It also keeps the
 * LightZoneOverviewUiModel last handed to setLightZone. The static inflate and bind overloads all
 * resolve to inflateInternal or bind with R.layout.item_light_zone_overview, and the ones without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel;

public abstract class ItemLightZoneOverviewBinding extends ViewDataBinding {
  @NonNull
  public final View borderBottom;

  @NonNull
  public final View borderHeader;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * A ConstraintLayout inside the row; the implementation keeps the inflated root separately in
   * mboundView0, so this is not the root.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final AppCompatTextView labelTitle;

  /**
   * Set by setLightZone in the implementation and returned as is by getLightZone; it is null
   * before any set.
   */
  @Bindable
  protected LightZoneOverviewUiModel mLightZone;

  /**
   * The parameters follow the order the implementation passes them in, and swapping two View-typed
   * ones such as borderBottom and borderHeader would still compile.
   */
  protected ItemLightZoneOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View borderBottom, View borderHeader, AppCompatImageView icon,
      ConstraintLayout item, ImageView ivChevron, AppCompatTextView labelName,
      AppCompatTextView labelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderBottom = borderBottom;
    this.borderHeader = borderHeader;
    this.icon = icon;
    this.item = item;
    this.ivChevron = ivChevron;
    this.labelName = labelName;
    this.labelTitle = labelTitle;
  }

  public abstract void setLightZone(@Nullable LightZoneOverviewUiModel lightZone);

  @Nullable
  public LightZoneOverviewUiModel getLightZone() {
    return mLightZone;
  }

  /**
   * attachToRoot true adds the row to root; false leaves it detached and uses root only for layout
   * parameters.
   */
  @NonNull
  public static ItemLightZoneOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLightZoneOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLightZoneOverviewBinding>inflateInternal(inflater, R.layout.item_light_zone_overview, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null parent with attachToRoot false.
   */
  @NonNull
  public static ItemLightZoneOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLightZoneOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLightZoneOverviewBinding>inflateInternal(inflater, R.layout.item_light_zone_overview, null, false, component);
  }

  public static ItemLightZoneOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast presumes the view belongs to item_light_zone_overview.
   */
  @Deprecated
  public static ItemLightZoneOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLightZoneOverviewBinding)bind(component, view, R.layout.item_light_zone_overview);
  }
}
