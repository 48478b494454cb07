/*
 * Declares the binding type for the smart hub discovery layout. It exposes eleven views as final
 * fields, including the two included layouts as their own binding types, and three bindable
 * variables: the view model and the troubleshoot title and subtitle strings. The concrete subclass
 * passes all view references in through the constructor and implements the three setters. The
 * getters return the protected fields those setters write. The static inflate and bind factories
 * all target R.layout.fragment_smart_hub_discovery and, when no component is given, use
 * DataBindingUtil's default component.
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
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoveryViewModel;

public abstract class FragmentSmartHubDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final Button actionContinue;

  @NonNull
  public final Guideline glImage;

  @NonNull
  public final ConstraintLayout holderAnimate;

  /**
   * Only the container views are listed here; the included searching and error layouts come
   * through their bindings below.
   */
  @NonNull
  public final FrameLayout holderGeneralSearching;

  @NonNull
  public final FrameLayout holderText;

  @NonNull
  public final AppCompatImageView ivSmartHub;

  /**
   * Included layouts are exposed as their generated binding objects, so callers reach their views
   * and variables through them; their root views come from getRoot().
   */
  @NonNull
  public final LayoutGeneralErrorBinding layoutGeneralError;

  @NonNull
  public final LayoutGeneralSearchingBinding layoutGeneralSearching;

  /**
   * Holds the list of discovered hubs; its adapter and layout manager are not set in this type.
   */
  @NonNull
  public final RecyclerView listFoundSmartHubs;

  @NonNull
  public final LottieAnimationView lottieSmartHub;

  @NonNull
  public final FrameLayout nextButtonLayout;

  @Bindable
  protected SmartHubDiscoveryViewModel mViewModel;

  @Bindable
  protected String mTroubleshootTitle;

  @Bindable
  protected String mTroubleshootSubTitle;

  /**
   * Takes eleven view references in declaration order and stores each in its final field.
   * _localFieldCount goes to the base class as the number of observable slots.
   */
  protected FragmentSmartHubDiscoveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionContinue, Guideline glImage, ConstraintLayout holderAnimate,
      FrameLayout holderGeneralSearching, FrameLayout holderText, AppCompatImageView ivSmartHub,
      LayoutGeneralErrorBinding layoutGeneralError,
      LayoutGeneralSearchingBinding layoutGeneralSearching, RecyclerView listFoundSmartHubs,
      LottieAnimationView lottieSmartHub, FrameLayout nextButtonLayout) {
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
    this.nextButtonLayout = nextButtonLayout;
  }

  /**
   * Implemented by the concrete subclass, which decides which dirty flag to set and whether to
   * request a rebind.
   */
  public abstract void setViewModel(@Nullable SmartHubDiscoveryViewModel viewModel);

  @Nullable
  public SmartHubDiscoveryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like the subtitle setter below, it is left to the subclass; the getter returns whatever string
   * that setter stored.
   */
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
  public static FragmentSmartHubDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; inflation happens there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartHubDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the discovery layout into root, attaching it only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<FragmentSmartHubDiscoveryBinding>inflateInternal(inflater, R.layout.fragment_smart_hub_discovery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartHubDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the view is inflated detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartHubDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentSmartHubDiscoveryBinding>inflateInternal(inflater, R.layout.fragment_smart_hub_discovery, null, false, component);
  }

  public static FragmentSmartHubDiscoveryBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartHubDiscoveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from the discovery layout. The base bind returns a general
    // binding, which is cast to this type.
    return (FragmentSmartHubDiscoveryBinding)bind(component, view, R.layout.fragment_smart_hub_discovery);
  }
}
