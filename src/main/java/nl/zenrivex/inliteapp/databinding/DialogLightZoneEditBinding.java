/*
 * Gives typed access to the light-zone edit dialog's views, plus two bindable values: a name and a
 * ConfigureLightZoneState step. Callers get an instance through inflate or bind, then call setName
 * and setState. The implementing subclass turns those two values into view updates.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone.ConfigureLightZoneState;

public abstract class DialogLightZoneEditBinding extends ViewDataBinding {
  /**
   * Binding of the included name-editing layout, so its name, hint, title and button text can be
   * set from this binding.
   */
  @NonNull
  public final LayoutEditNameBinding layoutEditName;

  /**
   * Plain views rather than bindings; the subclass only drives their visibility, from the state.
   */
  @NonNull
  public final View layoutLightZoneIconSelect;

  @NonNull
  public final View layoutLightZoneIdentify;

  /**
   * Written only by the subclass setter and returned as is by getName, so it stays null until
   * setName is called.
   */
  @Bindable
  protected String mName;

  /**
   * Read back unchanged by getState; null until setState is called, and null counts as no known
   * step.
   */
  @Bindable
  protected ConfigureLightZoneState mState;

  /**
   * Receives views that the subclass has already located in the inflated layout; _localFieldCount
   * is how many observable sources the subclass tracks.
   */
  protected DialogLightZoneEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEditNameBinding layoutEditName, View layoutLightZoneIconSelect, View layoutLightZoneIdentify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEditName = layoutEditName;
    this.layoutLightZoneIconSelect = layoutLightZoneIconSelect;
    this.layoutLightZoneIdentify = layoutLightZoneIdentify;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public ConfigureLightZoneState getState() {
    return mState;
  }

  /**
   * Abstract so the subclass can mark the value dirty and schedule a rebind instead of only
   * storing it.
   */
  public abstract void setName(@Nullable String Name);

  public abstract void setState(@Nullable ConfigureLightZoneState State);

  /**
   * Uses the default binding component; root and attachToRoot act as in LayoutInflater.inflate,
   * where root supplies layout params even when not attaching.
   */
  @NonNull
  public static DialogLightZoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLightZoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLightZoneEditBinding>inflateInternal(inflater, R.layout.dialog_light_zone_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static DialogLightZoneEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLightZoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLightZoneEditBinding>inflateInternal(inflater, R.layout.dialog_light_zone_edit, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_light_zone_edit, since the result is cast to this type.
   */
  public static DialogLightZoneEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLightZoneEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLightZoneEditBinding)bind(component, view, R.layout.dialog_light_zone_edit);
  }
}
