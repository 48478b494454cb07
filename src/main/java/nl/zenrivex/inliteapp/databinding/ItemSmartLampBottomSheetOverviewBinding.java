/*
 * Declares the views and the bindable item of the bottom-sheet overview layout, and offers static
 * factories for it. Each inflate overload ends in inflateInternal with the
 * item_smart_lamp_bottom_sheet_overview layout, and each bind overload ends in the base bind. Both
 * return this type, and a subclass does the actual value binding. The shorter overloads fill in
 * the default binding component; the overloads taking an explicit component are deprecated.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampBottomSheetOverviewUiModel;

public abstract class ItemSmartLampBottomSheetOverviewBinding extends ViewDataBinding {
  @Bindable
  protected SmartLampBottomSheetOverviewUiModel mItem;

  /**
   * The subclass applies reachability to this hexagon.
   */
  public final AppCompatImageView hexagonFirst;

  /**
   * The subclass hides this hexagon when the item has no second colour value.
   */
  public final AppCompatImageView hexagonSecond;

  public final AppCompatImageView ivProduct;

  public final ConstraintLayout rootConstraint;

  public final SwitchCompat switchLamp;

  /**
   * The subclass passes the views in already resolved from its bindings array; this class only
   * stores them.
   */
  protected ItemSmartLampBottomSheetOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView hexagonFirst, AppCompatImageView hexagonSecond,
      AppCompatImageView ivProduct, ConstraintLayout rootConstraint, SwitchCompat switchLamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hexagonFirst = hexagonFirst;
    this.hexagonSecond = hexagonSecond;
    this.ivProduct = ivProduct;
    this.rootConstraint = rootConstraint;
    this.switchLamp = switchLamp;
  }

  /**
   * The subclass implements this, marking the binding dirty and scheduling a rebind.
   */
  public abstract void setItem(SmartLampBottomSheetOverviewUiModel item);

  public SmartLampBottomSheetOverviewUiModel getItem() {
    return mItem;
  }

  public static ItemSmartLampBottomSheetOverviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartLampBottomSheetOverviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ItemSmartLampBottomSheetOverviewBinding>inflateInternal(inflater, R.layout.item_smart_lamp_bottom_sheet_overview, root, attachToRoot, component);
  }

  public static ItemSmartLampBottomSheetOverviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartLampBottomSheetOverviewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ItemSmartLampBottomSheetOverviewBinding>inflateInternal(inflater, R.layout.item_smart_lamp_bottom_sheet_overview, null, false, component);
  }

  public static ItemSmartLampBottomSheetOverviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartLampBottomSheetOverviewBinding bind(View view,
      Object component) {
    // The view must be the root of this layout, and the cast expects the base bind to return this
    // layout's binding.
    return (ItemSmartLampBottomSheetOverviewBinding)bind(component, view, R.layout.item_smart_lamp_bottom_sheet_overview);
  }
}
