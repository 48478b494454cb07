/*
 * Wraps the fragment_garden layout, whose only exposed view is the RecyclerView held in
 * rcvSmartDevices. Instances come from inflating that layout or from binding a view already
 * inflated from it. Overloads without a component argument use DataBindingUtil's default component
 * and forward to the deprecated ones, which call ViewDataBinding with this layout's id.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;

public abstract class FragmentGardenBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rcvSmartDevices;

  /**
   * Keeps the already resolved list view as a final field; no variables are declared.
   */
  protected FragmentGardenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvSmartDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvSmartDevices = rcvSmartDevices;
  }

  @NonNull
  public static FragmentGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; with attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<FragmentGardenBinding>inflateInternal(inflater, R.layout.fragment_garden, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGardenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root is detached and must be added by the caller.
    return ViewDataBinding.<FragmentGardenBinding>inflateInternal(inflater, R.layout.fragment_garden, null, false, component);
  }

  public static FragmentGardenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGardenBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id to this type.
    return (FragmentGardenBinding)bind(component, view, R.layout.fragment_garden);
  }
}
