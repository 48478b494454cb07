/*
 * Exposes the views of the activity_home layout as typed, non-null fields, together with a
 * bindable HomeViewModel. It also offers static factories that inflate that layout or bind a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the activity_home layout id; the non-deprecated ones only supply
 * DataBindingUtil's default component. Views reach the fields once through the protected
 * constructor, while the view model is written by the subclass's setViewModel and read back
 * through getViewModel.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nl.zenrivex.inliteapp.presentation.ui.home.HomeViewModel;

@SuppressWarnings("deprecation")
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView containerAcknowledge;

  @NonNull
  public final FragmentContainerView containerDeviceUpdate;

  /**
   * An included layout held as its own ActivityNoInternetBinding, so its views are reached through
   * that object.
   */
  @NonNull
  public final ActivityNoInternetBinding layoutEmptyByMigration;

  @NonNull
  public final TextView spinner;

  @NonNull
  public final Switch switchAll;

  @NonNull
  public final TabLayout tabLayoutMain;

  /**
   * This is the androidx appcompat Toolbar, not the platform one, as the import shows.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Null until assigned, so getViewModel can return null.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView containerAcknowledge, FragmentContainerView containerDeviceUpdate,
      ActivityNoInternetBinding layoutEmptyByMigration, TextView spinner, Switch switchAll,
      TabLayout tabLayoutMain, Toolbar toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAcknowledge = containerAcknowledge;
    this.containerDeviceUpdate = containerDeviceUpdate;
    this.layoutEmptyByMigration = layoutEmptyByMigration;
    this.spinner = spinner;
    this.switchAll = switchAll;
    this.tabLayoutMain = tabLayoutMain;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  /**
   * Abstract here; the concrete binding defines how a new view model is stored and applied.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated layout detached, with no parent
    // layout params.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_home; the result is not annotated
    // @NonNull.
    return (ActivityHomeBinding)bind(component, view, nl.zenrivex.inliteapp.R.layout.activity_home);
  }
}
