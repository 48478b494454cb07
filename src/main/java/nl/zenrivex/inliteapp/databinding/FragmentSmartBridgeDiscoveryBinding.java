/*
 * Holds the views of the smart bridge discovery screen, including a list of found hubs, a Lottie
 * animation and two included layouts for searching and error. Each included layout is exposed as
 * its own nested binding. Three bindable values (the view model and a troubleshoot title and
 * subtitle) live in protected fields. Their setters are abstract, so a concrete subclass decides
 * how a new value is stored and pushed to the views, while the getters here return the stored
 * field. Instances come from the inflate overloads, which build a new tree from
 * fragment_smart_bridge_discovery, or from bind, which wraps an existing view.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover.discovery.SmartBridgeDiscoveryViewModel;

public abstract class FragmentSmartBridgeDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final Button actionContinue;

  @NonNull
  public final Guideline glImage;

  @NonNull
  public final ConstraintLayout holderAnimate;

  @NonNull
  public final FrameLayout holderGeneralSearching;

  @NonNull
  public final FrameLayout holderText;

  @NonNull
  public final AppCompatImageView ivSmartHub;

  /**
   * Included layouts appear as nested bindings rather than plain views; their getRoot() gives the
   * top view of the include.
   */
  @NonNull
  public final LayoutGeneralErrorBinding layoutGeneralError;

  @NonNull
  public final LayoutGeneralSearchingBinding layoutGeneralSearching;

  @NonNull
  public final RecyclerView listFoundSmartHubs;

  @NonNull
  public final LottieAnimationView lottieSmartHub;

  /**
   * Marked bindable so that changes to it can be announced and observed by property id.
   */
  @Bindable
  protected SmartBridgeDiscoveryViewModel mViewModel;

  @Bindable
  protected String mTroubleshootTitle;

  @Bindable
  protected String mTroubleshootSubTitle;

  protected FragmentSmartBridgeDiscoveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionContinue, Guideline glImage,
      ConstraintLayout holderAnimate, FrameLayout holderGeneralSearching, FrameLayout holderText,
      AppCompatImageView ivSmartHub, LayoutGeneralErrorBinding layoutGeneralError,
      LayoutGeneralSearchingBinding layoutGeneralSearching, RecyclerView listFoundSmartHubs,
      LottieAnimationView lottieSmartHub) {
    // Views and nested bindings arrive already located by the subclass, in this parameter order,
    // and are only stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContinue = actionContinue;
    this.glImage = glImage;
    this.holderAnimate = holderAnimate;
    this.holderGeneralSearching = holderGeneralSearching;
    this.holderText = holderText;
    this.ivSmartHub = ivSmartHub;
    this.layoutGeneralError = layoutGeneralError;
    this.layoutGeneralSearching = layoutGeneralSearching;
    this.listFoundSmartHubs = listFoundSmartHubs;
    this.lottieSmartHub = lottieSmartHub;
  }

  public abstract void setViewModel(@Nullable SmartBridgeDiscoveryViewModel viewModel);

  /**
   * Reads the protected field directly. It stays null until a value has been stored, so callers
   * must handle null.
   */
  @Nullable
  public SmartBridgeDiscoveryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTroubleshootTitle(@Nullable String troubleshootTitle);

  @Nullable
  public String getTroubleshootTitle() {
    return mTroubleshootTitle;
  }

  public abstract void setTroubleshootSubTitle(@Nullable String troubleshootSubTitle);

  @Nullable
  public String getTroubleshootSubTitle() {
    return mTroubleshootSubTitle;
  }

  @NonNull
  public static FragmentSmartBridgeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component to the deprecated overload, which does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartBridgeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartBridgeDiscoveryBinding>inflateInternal(inflater, R.layout.fragment_smart_bridge_discovery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartBridgeDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartBridgeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new tree is returned detached and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentSmartBridgeDiscoveryBinding>inflateInternal(inflater, R.layout.fragment_smart_bridge_discovery, null, false, component);
  }

  public static FragmentSmartBridgeDiscoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartBridgeDiscoveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the matching binding class; the cast holds only if the view was
    // inflated from this layout.
    return (FragmentSmartBridgeDiscoveryBinding)bind(component, view, R.layout.fragment_smart_bridge_discovery);
  }
}
