/*
 * Typed access to the activity_smart_extender_add layout, exposing its close button and the
 * container that hosts the add-extender fragment. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The class declares no binding variables.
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
import androidx.fragment.app.FragmentContainerView;

import nl.zenrivex.inliteapp.R;

public abstract class ActivitySmartExtenderAddBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final FragmentContainerView containerAddSmartExtender;

  /**
   * Takes views that a subclass has already found in the inflated layout. _localFieldCount is
   * passed to ViewDataBinding as the number of observed fields.
   */
  protected ActivitySmartExtenderAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnClose,
      FragmentContainerView containerAddSmartExtender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.containerAddSmartExtender = containerAddSmartExtender;
  }

  @NonNull
  public static ActivitySmartExtenderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument version, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartExtenderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartExtenderAddBinding>inflateInternal(inflater, R.layout.activity_smart_extender_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartExtenderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartExtenderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<ActivitySmartExtenderAddBinding>inflateInternal(inflater, R.layout.activity_smart_extender_add, null, false, component);
  }

  public static ActivitySmartExtenderAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartExtenderAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_smart_extender_add, because the lookup
    // is keyed on that layout id.
    return (ActivitySmartExtenderAddBinding)bind(component, view, R.layout.activity_smart_extender_add);
  }
}
