/*
 * Exposes the smart hub overview screen's add and back buttons, the smart lamp list and the
 * binding of the included general-text layout. It creates instances from
 * activity_smart_hub_overview either by inflation or by binding an existing view. Each short
 * overload forwards to a deprecated one with DataBindingUtil's default component, and that one
 * asks ViewDataBinding to build the concrete binding.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;

public abstract class ActivitySmartHubOverviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionAdd;

  @NonNull
  public final AppCompatImageButton actionBack;

  /**
   * A nested binding rather than a view; title and subtitle are set through it.
   */
  @NonNull
  public final LayoutGeneralTextBinding layoutGeneralText;

  @NonNull
  public final RecyclerView rvSmartLamps;

  protected ActivitySmartHubOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionAdd, AppCompatImageButton actionBack,
      LayoutGeneralTextBinding layoutGeneralText, RecyclerView rvSmartLamps) {
    // The fields are final, so a subclass must supply every view through this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAdd = actionAdd;
    this.actionBack = actionBack;
    this.layoutGeneralText = layoutGeneralText;
    this.rvSmartLamps = rvSmartLamps;
  }

  @NonNull
  public static ActivitySmartHubOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartHubOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartHubOverviewBinding>inflateInternal(inflater, R.layout.activity_smart_hub_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartHubOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartHubOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivitySmartHubOverviewBinding>inflateInternal(inflater, R.layout.activity_smart_hub_overview, null, false, component);
  }

  /**
   * Unlike the inflate methods, the bind methods here carry no NonNull annotation on their return
   * value.
   */
  public static ActivitySmartHubOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartHubOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySmartHubOverviewBinding)bind(component, view, R.layout.activity_smart_hub_overview);
  }
}
