/*
 * Abstract view binding for the item_smart_hub_discovered layout, exposing its icon, two text
 * labels and a CardView along with the SmartHubDiscoveredUiModel bound to them. Callers either
 * inflate the layout or bind an existing view; each overload reaches a ViewDataBinding helper, and
 * those without a component use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * implements setItem, which writes mItem, and getItem returns it.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartHubDiscoveredUiModel;

public abstract class ItemSmartHubDiscoveredBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final AppCompatTextView labelNew;

  /**
   * A CardView child with id root_view, distinct from the layout root returned by getRoot().
   */
  @NonNull
  public final CardView rootView;

  /**
   * Written by the subclass's setItem; getItem returns null until an item has been set.
   */
  @Bindable
  protected SmartHubDiscoveredUiModel mItem;

  /**
   * The four views are stored as given; the remaining arguments go to ViewDataBinding unchanged.
   */
  protected ItemSmartHubDiscoveredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, AppCompatTextView labelName,
      AppCompatTextView labelNew, CardView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.labelName = labelName;
    this.labelNew = labelNew;
    this.rootView = rootView;
  }

  public abstract void setItem(@Nullable SmartHubDiscoveredUiModel item);

  @Nullable
  public SmartHubDiscoveredUiModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSmartHubDiscoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartHubDiscoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater semantics, root is used for layout params only unless attachToRoot
    // is true.
    return ViewDataBinding.<ItemSmartHubDiscoveredBinding>inflateInternal(inflater, R.layout.item_smart_hub_discovered, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmartHubDiscoveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartHubDiscoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<ItemSmartHubDiscoveredBinding>inflateInternal(inflater, R.layout.item_smart_hub_discovered, null, false, component);
  }

  public static ItemSmartHubDiscoveredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartHubDiscoveredBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_smart_hub_discovered for this cast to hold.
    return (ItemSmartHubDiscoveredBinding)bind(component, view, R.layout.item_smart_hub_discovered);
  }
}
