/*
 * Gives typed access to the activity_smart_bridge_add layout, which holds a back button and a
 * FragmentContainerView. Static inflate overloads create the tree and its binding, and bind wraps
 * an existing tree. Overloads without a component argument forward DataBindingUtil's default
 * component to the overloads that take one, and those pass the layout id to ViewDataBinding.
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

public abstract class ActivitySmartBridgeAddBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton actionBack;

  /**
   * Only the container view itself is bound here; this class does not refer to any fragment shown
   * in it.
   */
  @NonNull
  public final FragmentContainerView smartBridgeAddContainerView;

  /**
   * The subclass resolves both views before this constructor runs, and neither final field is
   * reassigned afterwards.
   */
  protected ActivitySmartBridgeAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton actionBack,
      FragmentContainerView smartBridgeAddContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.smartBridgeAddContainerView = smartBridgeAddContainerView;
  }

  @NonNull
  public static ActivitySmartBridgeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartBridgeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivitySmartBridgeAddBinding>inflateInternal(inflater, R.layout.activity_smart_bridge_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartBridgeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartBridgeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the root element's layout parameters are ignored.
    return ViewDataBinding.<ActivitySmartBridgeAddBinding>inflateInternal(inflater, R.layout.activity_smart_bridge_add, null, false, component);
  }

  public static ActivitySmartBridgeAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartBridgeAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySmartBridgeAddBinding)bind(component, view, R.layout.activity_smart_bridge_add);
  }
}
