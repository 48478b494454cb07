/*
 * Declares the views of a garden list item, its bindable GardenUiModel variable, and static
 * helpers that inflate the item_garden layout or bind an existing view. A subclass implements
 * setGarden and passes the three views in through the protected constructor. Callers obtain the
 * binding through inflate or bind and then set the garden.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Suppresses the warnings raised because the default-component overloads call the deprecated ones.
 */
@SuppressWarnings("deprecation")
public abstract class ItemGardenBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGardenName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvIsActiveGarden;

  /**
   * Protected so the subclass setter can store the model; getGarden returns the last value set, or
   * null before any set.
   */
  @Bindable
  protected nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenUiModel mGarden;

  /**
   * The three views arrive in field order; _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  protected ItemGardenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      androidx.appcompat.widget.AppCompatTextView tvGardenName,
      androidx.appcompat.widget.AppCompatTextView tvIsActiveGarden) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvGardenName = tvGardenName;
    this.tvIsActiveGarden = tvIsActiveGarden;
  }

  /**
   * Abstract; the concrete binding provides the storage and rebind logic for the model.
   */
  public abstract void setGarden(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenUiModel garden);

  @Nullable
  public nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenUiModel getGarden() {
    return mGarden;
  }

  @NonNull
  public static ItemGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_garden into root, attaching it only when attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<ItemGardenBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.item_garden, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGardenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload with the
    // default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemGardenBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.item_garden, null, false, component);
  }

  @NonNull
  public static ItemGardenBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGardenBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_garden; the cast relies on the
    // view having come from that layout.
    return (ItemGardenBinding)bind(component, view, nl.zenrivex.inliteapp.R.layout.item_garden);
  }
}
