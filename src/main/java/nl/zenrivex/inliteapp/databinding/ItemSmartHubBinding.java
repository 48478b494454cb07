/*
 * Abstract view binding for the item_smart_hub layout, holding typed references to an icon, a
 * chevron, two text labels and a CardView, plus the SmartHub domain model they display. The
 * inflate overloads create the layout and bind attaches to an existing view; every path goes
 * through ViewDataBinding helpers, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setSmartHub is left to the concrete subclass, which
 * stores mSmartHub for getSmartHub to return.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.domain.model.SmartHub;

public abstract class ItemSmartHubBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final AppCompatTextView labelNew;

  /**
   * A CardView inside the layout whose id is root_view; it is not the binding root returned by
   * getRoot().
   */
  @NonNull
  public final CardView rootView;

  /**
   * Protected so the subclass's setSmartHub can write it; it is null until a hub is set.
   */
  @Bindable
  protected SmartHub mSmartHub;

  /**
   * Each view is stored as given; the first three arguments pass unchanged to ViewDataBinding.
   */
  protected ItemSmartHubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ImageView ivChevron, AppCompatTextView labelName,
      AppCompatTextView labelNew, CardView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ivChevron = ivChevron;
    this.labelName = labelName;
    this.labelNew = labelNew;
    this.rootView = rootView;
  }

  public abstract void setSmartHub(@Nullable SmartHub smartHub);

  @Nullable
  public SmartHub getSmartHub() {
    return mSmartHub;
  }

  @NonNull
  public static ItemSmartHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only provides layout params under LayoutInflater
    // rules.
    return ViewDataBinding.<ItemSmartHubBinding>inflateInternal(inflater, R.layout.item_smart_hub, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmartHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ItemSmartHubBinding>inflateInternal(inflater, R.layout.item_smart_hub, null, false, component);
  }

  public static ItemSmartHubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartHubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_smart_hub.
    return (ItemSmartHubBinding)bind(component, view, R.layout.item_smart_hub);
  }
}
