/*
 * Holds the views of the smart hub discovery screen, a back button and a fragment container, and
 * offers static factories that build the binding either by inflating activity_smart_hub_discovery
 * or by binding a view that is already inflated. The short overloads pass DataBindingUtil's
 * default component to their deprecated counterparts, which call ViewDataBinding to create the
 * instance.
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

public abstract class ActivitySmartHubDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton actionBack;

  @NonNull
  public final FragmentContainerView smartHubAddContainerView;

  protected ActivitySmartHubDiscoveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton actionBack,
      FragmentContainerView smartHubAddContainerView) {
    // ViewDataBinding sizes its table of observed fields from the local field count passed here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.smartHubAddContainerView = smartHubAddContainerView;
  }

  @NonNull
  public static ActivitySmartHubDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root supplies layout parameters, and attachToRoot
    // decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartHubDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartHubDiscoveryBinding>inflateInternal(inflater, R.layout.activity_smart_hub_discovery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartHubDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartHubDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartHubDiscoveryBinding>inflateInternal(inflater, R.layout.activity_smart_hub_discovery, null, false, component);
  }

  @NonNull
  public static ActivitySmartHubDiscoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartHubDiscoveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells data binding which binding class to create for the view; the cast relies
    // on that mapping.
    return (ActivitySmartHubDiscoveryBinding)bind(component, view, R.layout.activity_smart_hub_discovery);
  }
}
