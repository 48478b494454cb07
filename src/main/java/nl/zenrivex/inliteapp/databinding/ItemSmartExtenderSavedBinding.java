/*
 * Abstract view binding for the item_smart_extender_saved layout, holding typed references to its
 * five child views and the SmartExtenderSavedUiModel shown in them. The static inflate overloads
 * create the layout and bind attaches to an already inflated view; both go through ViewDataBinding
 * helpers with a binding component, and the overloads without one pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setItem, which writes
 * mItem, and getItem reads it back.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartExtenderSavedUiModel;

public abstract class ItemSmartExtenderSavedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icNoConnection;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelConnected;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass's setItem can store it; getItem returns null until an item has been
   * set.
   */
  @Bindable
  protected SmartExtenderSavedUiModel mItem;

  /**
   * The views arrive already found in the inflated hierarchy and are only stored here; the first
   * three arguments go unchanged to ViewDataBinding.
   */
  protected ItemSmartExtenderSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icNoConnection, ImageView icon, TextView labelConnected, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icNoConnection = icNoConnection;
    this.icon = icon;
    this.labelConnected = labelConnected;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setItem(@Nullable SmartExtenderSavedUiModel item);

  @Nullable
  public SmartExtenderSavedUiModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSmartExtenderSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartExtenderSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater rules, when attachToRoot is false a non-null root only supplies layout
    // params and the view is not added to it.
    return ViewDataBinding.<ItemSmartExtenderSavedBinding>inflateInternal(inflater, R.layout.item_smart_extender_saved, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmartExtenderSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartExtenderSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached.
    return ViewDataBinding.<ItemSmartExtenderSavedBinding>inflateInternal(inflater, R.layout.item_smart_extender_saved, null, false, component);
  }

  public static ItemSmartExtenderSavedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartExtenderSavedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_smart_extender_saved; a view from another layout
    // yields a different binding type.
    return (ItemSmartExtenderSavedBinding)bind(component, view, R.layout.item_smart_extender_saved);
  }
}
