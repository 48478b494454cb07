/*
 * Typed access to the activity_smart_hub_add layout, exposing a back button and the fragment
 * container for adding a smart hub. The static inflate and bind overloads all resolve through
 * ViewDataBinding using this layout id, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent(). No binding variables are declared, so nothing is observed
 * or rebound here.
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

public abstract class ActivitySmartHubAddBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton actionBack;

  @NonNull
  public final FragmentContainerView smartHubAddContainerView;

  /**
   * Receives the back button and container that a subclass has already located; _localFieldCount
   * is forwarded to ViewDataBinding.
   */
  protected ActivitySmartHubAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton actionBack, FragmentContainerView smartHubAddContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.smartHubAddContainerView = smartHubAddContainerView;
  }

  @NonNull
  public static ActivitySmartHubAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument inflate with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartHubAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartHubAddBinding>inflateInternal(inflater, R.layout.activity_smart_hub_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartHubAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartHubAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller decides where the root view goes.
    return ViewDataBinding.<ActivitySmartHubAddBinding>inflateInternal(inflater, R.layout.activity_smart_hub_add, null, false, component);
  }

  public static ActivitySmartHubAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartHubAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_smart_hub_add, because the lookup uses
    // that layout id.
    return (ActivitySmartHubAddBinding)bind(component, view, R.layout.activity_smart_hub_add);
  }
}
