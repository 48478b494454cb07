/*
 * Typed access to the activity_smart_extender_overview layout: an add button, a close button, an
 * icon, an info text, a list, and a title and subtitle. It holds a @Bindable
 * SmartExtenderOverviewViewModel, which a subclass stores through setViewModel and uses to drive
 * the views. The static inflate and bind overloads all resolve through ViewDataBinding with this
 * layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.overview.SmartExtenderOverviewViewModel;

public abstract class ActivitySmartExtenderOverviewBinding extends ViewDataBinding {
  @NonNull
  public final Button add;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Toggled together with icon: both are shown when the view model's smartExtenders list is empty
   * and hidden otherwise.
   */
  @NonNull
  public final TextView info;

  /**
   * Shown only while the smartExtenders list has entries; it is hidden when the list is empty.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Set only through the subclass's setViewModel, which also marks the binding dirty; writing this
   * field directly does not trigger a rebind.
   */
  @Bindable
  protected SmartExtenderOverviewViewModel mViewModel;

  /**
   * Receives the seven views already pulled from the layout by the subclass and stores them in the
   * public final fields.
   */
  protected ActivitySmartExtenderOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button add, AppCompatImageButton btnClose, AppCompatImageView icon,
      TextView info, RecyclerView list, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.btnClose = btnClose;
    this.icon = icon;
    this.info = info;
    this.list = list;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * The subclass both stores the model and schedules a rebind, so callers should use this method
   * rather than the field.
   */
  public abstract void setViewModel(@Nullable SmartExtenderOverviewViewModel viewModel);

  @Nullable
  public SmartExtenderOverviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySmartExtenderOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartExtenderOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads route here with the default component or a null parent.
    return ViewDataBinding.<ActivitySmartExtenderOverviewBinding>inflateInternal(inflater, R.layout.activity_smart_extender_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartExtenderOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartExtenderOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the root view detached.
    return ViewDataBinding.<ActivitySmartExtenderOverviewBinding>inflateInternal(inflater, R.layout.activity_smart_extender_overview, null, false, component);
  }

  public static ActivitySmartExtenderOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartExtenderOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to activity_smart_extender_overview.
    return (ActivitySmartExtenderOverviewBinding)bind(component, view, R.layout.activity_smart_extender_overview);
  }
}
