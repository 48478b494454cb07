/*
 * Exposes the next button, image guideline, hub image and the title and description labels of the
 * fragment_garden_confirmation layout. Instances come from inflating that layout or from binding a
 * view already inflated from it. Every factory reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. When the caller passes no component,
 * DataBindingUtil's default one is used. No binding variables are declared, so the fields stay as
 * set in the constructor.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class FragmentGardenConfirmationBinding extends ViewDataBinding {

  @NonNull
  public final Button actionNext;

  @NonNull
  public final Guideline glImage;

  @NonNull
  public final AppCompatImageView ivSmartHub;

  @NonNull
  public final AppCompatTextView labelDescription;

  @NonNull
  public final AppCompatTextView labelTitle;

  /**
   * Stores the five views after they have been found and cast; _localFieldCount goes to the base
   * class unchanged.
   */
  protected FragmentGardenConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionNext, Guideline glImage, AppCompatImageView ivSmartHub,
      AppCompatTextView labelDescription, AppCompatTextView labelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNext = actionNext;
    this.glImage = glImage;
    this.ivSmartHub = ivSmartHub;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
  }

  @NonNull
  public static FragmentGardenConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGardenConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; attachToRoot decides whether the hierarchy is added to root or root
    // only provides layout parameters.
    return ViewDataBinding.<FragmentGardenConfirmationBinding>inflateInternal(inflater, R.layout.fragment_garden_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGardenConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGardenConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attachToRoot gives a detached root that the caller must place.
    return ViewDataBinding.<FragmentGardenConfirmationBinding>inflateInternal(inflater, R.layout.fragment_garden_confirmation, null, false, component);
  }

  public static FragmentGardenConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGardenConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing hierarchy and casts the binding found for this layout id, so the view is
    // expected to come from this layout.
    return (FragmentGardenConfirmationBinding)bind(component, view, R.layout.fragment_garden_confirmation);
  }
}
