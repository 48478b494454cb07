/*
 * Declares the binding type for a garden row. It exposes the name TextView and holds the bindable
 * GardenUiModel item. Every static inflate and bind overload resolves to the item_switch_garden
 * layout, and passes DataBindingUtil's default component where the caller gives none.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenUiModel;

/**
 * The non-deprecated overloads below call the deprecated Object-component ones, which is where the
 * deprecation warnings come from.
 */
@SuppressWarnings("deprecation")
public abstract class ItemSwitchGardenBinding extends ViewDataBinding {
  @NonNull
  public final TextView gardenName;

  @Bindable
  protected GardenUiModel mItem;

  protected ItemSwitchGardenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gardenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gardenName = gardenName;
  }

  /**
   * The implementation stores the item, sets its dirty bit and queues a rebind.
   */
  public abstract void setItem(@Nullable GardenUiModel item);

  @Nullable
  public GardenUiModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSwitchGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwitchGardenBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.item_switch_garden, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwitchGardenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and without container layout parameters.
    return ViewDataBinding.<ItemSwitchGardenBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.item_switch_garden, null, false, component);
  }

  public static ItemSwitchGardenBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchGardenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSwitchGardenBinding)bind(component, view, nl.zenrivex.inliteapp.R.layout.item_switch_garden);
  }
}
