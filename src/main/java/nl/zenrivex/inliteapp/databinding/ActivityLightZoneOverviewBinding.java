/*
 * Exposes the views of the activity_light_zone_overview layout as typed fields, one of them the
 * binding of an included general-text layout. It provides static factories that inflate that
 * layout or bind an already inflated view. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_light_zone_overview. The non-deprecated ones only
 * add DataBindingUtil.getDefaultComponent().
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;

public abstract class ActivityLightZoneOverviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton actionBack;

  /**
   * The included layout's binding; the subclass sets the header title and subtitle through it, not
   * through text views in this class.
   */
  @NonNull
  public final LayoutGeneralTextBinding layoutGeneralText;

  @NonNull
  public final RecyclerView rvLightZones;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 1, for
   * the include.
   */
  protected ActivityLightZoneOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton actionBack, LayoutGeneralTextBinding layoutGeneralText, RecyclerView rvLightZones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.layoutGeneralText = layoutGeneralText;
    this.rvLightZones = rvLightZones;
  }

  @NonNull
  public static ActivityLightZoneOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLightZoneOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLightZoneOverviewBinding>inflateInternal(inflater, R.layout.activity_light_zone_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLightZoneOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLightZoneOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated layout detached, with no parent
    // layout params.
    return ViewDataBinding.<ActivityLightZoneOverviewBinding>inflateInternal(inflater, R.layout.activity_light_zone_overview, null, false, component);
  }

  public static ActivityLightZoneOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLightZoneOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout; the result is not annotated @NonNull.
    return (ActivityLightZoneOverviewBinding)bind(component, view, R.layout.activity_light_zone_overview);
  }
}
