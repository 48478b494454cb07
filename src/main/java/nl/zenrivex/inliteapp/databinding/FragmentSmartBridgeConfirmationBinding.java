/*
 * Holds the views of the smart bridge confirmation layout (two buttons, a guideline, a blinking
 * image, a title and a subtitle) and offers static ways to get them. The inflate overloads build a
 * new view tree from fragment_smart_bridge_confirmation, while bind wraps a view that already
 * exists. Overloads without a component use DataBindingUtil's default one. The layout declares no
 * bindable variables, so the class exposes only the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.views.BlinkingImageView;

public abstract class FragmentSmartBridgeConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button actionChooseOther;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Guideline glImage;

  @NonNull
  public final BlinkingImageView image;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  protected FragmentSmartBridgeConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionChooseOther, Button confirm, Guideline glImage,
      BlinkingImageView image, AppCompatTextView subtitle, AppCompatTextView title) {
    // Receives the views already found in the tree; the local field count goes straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionChooseOther = actionChooseOther;
    this.confirm = confirm;
    this.glImage = glImage;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static FragmentSmartBridgeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartBridgeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartBridgeConfirmationBinding>inflateInternal(inflater, R.layout.fragment_smart_bridge_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartBridgeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartBridgeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so it gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentSmartBridgeConfirmationBinding>inflateInternal(inflater, R.layout.fragment_smart_bridge_confirmation, null, false, component);
  }

  public static FragmentSmartBridgeConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartBridgeConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the matching binding class; the cast holds only if the view was
    // inflated from this layout.
    return (FragmentSmartBridgeConfirmationBinding)bind(component, view, R.layout.fragment_smart_bridge_confirmation);
  }
}
