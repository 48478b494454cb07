/*
 * Declares the view references and the view-model variable for the fragment_configure_light_zone
 * layout, whose header text lives in an included layout exposed as its own binding. A concrete
 * subclass implements setViewModel and keeps the rendered header title in step with the model.
 * This class only stores the last model and offers the inflate and bind factories. Factories
 * without a component forward to their deprecated overloads with DataBindingUtil's default
 * component, which then call ViewDataBinding with this layout's id.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.light_zone.configure.ConfigureLightZoneViewModel;

public abstract class FragmentConfigureLightZoneBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton actionBack;

  @NonNull
  public final Button actionSkip;

  /**
   * Binding of the included header layout rather than a plain view; the screen's bindings set its
   * title and subtitle.
   */
  @NonNull
  public final LayoutGeneralTextBinding layoutGeneralText;

  @NonNull
  public final RecyclerView rcvLightZones;

  /**
   * Last model passed to setViewModel; null until one is set, and returned as is by getViewModel.
   */
  @Bindable
  protected ConfigureLightZoneViewModel mViewModel;

  protected FragmentConfigureLightZoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton actionBack, Button actionSkip,
      LayoutGeneralTextBinding layoutGeneralText, RecyclerView rcvLightZones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.actionSkip = actionSkip;
    this.layoutGeneralText = layoutGeneralText;
    this.rcvLightZones = rcvLightZones;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind, so the header title
   * follows the new model.
   */
  public abstract void setViewModel(@Nullable ConfigureLightZoneViewModel viewModel);

  @Nullable
  public ConfigureLightZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConfigureLightZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigureLightZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; with attachToRoot false, root only provides layout parameters and the
    // hierarchy stays detached.
    return ViewDataBinding.<FragmentConfigureLightZoneBinding>inflateInternal(inflater, R.layout.fragment_configure_light_zone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigureLightZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigureLightZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attachToRoot gives a detached root that the caller must add to
    // a container.
    return ViewDataBinding.<FragmentConfigureLightZoneBinding>inflateInternal(inflater, R.layout.fragment_configure_light_zone, null, false, component);
  }

  public static FragmentConfigureLightZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigureLightZoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an already inflated view and casts the binding found for this layout id to this type.
    return (FragmentConfigureLightZoneBinding)bind(component, view, R.layout.fragment_configure_light_zone);
  }
}
