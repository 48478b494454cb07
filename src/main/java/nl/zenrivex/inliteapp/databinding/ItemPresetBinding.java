/*
 * Declares the binding type for a preset row. It exposes the root LinearLayout as rootView and
 * holds the bindable Preset item, which the subclass's setItem stores and renders. Every inflate
 * and bind overload resolves to inflateInternal or bind with R.layout.item_preset, and uses the
 * default component when the caller gives none.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import nl.zenrivex.inliteapp.domain.model.local.Preset;

import nl.zenrivex.inliteapp.R;

public abstract class ItemPresetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @Bindable
  protected Preset mItem;

  protected ItemPresetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  /**
   * The implementation stores the item in mItem, sets its dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable Preset item);

  @Nullable
  public Preset getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This takes the same path as the other overloads, and attachToRoot decides whether root also
    // becomes the parent.
    return ViewDataBinding.<ItemPresetBinding>inflateInternal(inflater, R.layout.item_preset, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPresetBinding>inflateInternal(inflater, R.layout.item_preset, null, false, component);
  }

  public static ItemPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPresetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPresetBinding)bind(component, view, R.layout.item_preset);
  }
}
