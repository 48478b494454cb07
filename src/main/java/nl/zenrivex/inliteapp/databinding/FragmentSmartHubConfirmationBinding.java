/*
 * Declares the binding type for the smart hub confirmation layout, giving typed access to its six
 * views and to a bindable view model. The static inflate and bind factories all resolve to
 * R.layout.fragment_smart_hub_confirmation: they either inflate that layout or attach to a view
 * already built from it. The overloads without a component fall back to DataBindingUtil's default
 * component. The view model setter is left to the concrete subclass, while the getter returns the
 * protected field it writes.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.confirmation.SmartHubConfirmationViewModel;
import nl.zenrivex.inliteapp.presentation.views.BlinkingImageView;

public abstract class FragmentSmartHubConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final BlinkingImageView blinkView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Guideline glImage;

  @NonNull
  public final Button help;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel. It may be null.
   */
  @Bindable
  protected SmartHubConfirmationViewModel mViewModel;

  /**
   * Stores the view references the subclass found while mapping the layout. _localFieldCount is
   * passed to the base class as the number of observable slots.
   */
  protected FragmentSmartHubConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlinkingImageView blinkView, Button confirm, Guideline glImage,
      Button help, AppCompatTextView subtitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blinkView = blinkView;
    this.confirm = confirm;
    this.glImage = glImage;
    this.help = help;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SmartHubConfirmationViewModel viewModel);

  @Nullable
  public SmartHubConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSmartHubConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartHubConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the confirmation layout into root, attaching it only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<FragmentSmartHubConfirmationBinding>inflateInternal(inflater, R.layout.fragment_smart_hub_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartHubConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartHubConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartHubConfirmationBinding>inflateInternal(inflater, R.layout.fragment_smart_hub_confirmation, null, false, component);
  }

  public static FragmentSmartHubConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartHubConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the confirmation layout. The base bind returns a general binding,
    // which is cast to this type.
    return (FragmentSmartHubConfirmationBinding)bind(component, view, R.layout.fragment_smart_hub_confirmation);
  }
}
