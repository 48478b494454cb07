/*
 * Holds the discovery screen's back button and fragment container, and offers static factories
 * that inflate the activity_smart_bridge_discovery layout or bind to an already inflated one. Each
 * factory without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component, so both paths end in the same library call.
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

public abstract class ActivitySmartBridgeDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton actionBack;

  @NonNull
  public final FragmentContainerView smartBridgeAddContainerView;

  /**
   * The subclass passes in views it has already located in the layout; _localFieldCount is the
   * number of observed fields it tracks.
   */
  protected ActivitySmartBridgeDiscoveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton actionBack,
      FragmentContainerView smartBridgeAddContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.smartBridgeAddContainerView = smartBridgeAddContainerView;
  }

  @NonNull
  public static ActivitySmartBridgeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartBridgeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartBridgeDiscoveryBinding>inflateInternal(inflater, R.layout.activity_smart_bridge_discovery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartBridgeDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartBridgeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivitySmartBridgeDiscoveryBinding>inflateInternal(inflater, R.layout.activity_smart_bridge_discovery, null, false, component);
  }

  /**
   * The view must be the root of an activity_smart_bridge_discovery layout; the result is cast to
   * this type.
   */
  public static ActivitySmartBridgeDiscoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartBridgeDiscoveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySmartBridgeDiscoveryBinding)bind(component, view, R.layout.activity_smart_bridge_discovery);
  }
}
