/*
 * Fills the discovered-light-zone row from a LightZoneDiscoveredUiModel: only the model's name is
 * bound, into labelName, while the card, icon and setup label are just held for callers. setItem
 * marks bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings consumes
 * either bit under the object lock before writing the name.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneDiscoveredUiModel;

public class ItemLightZoneDiscoveredBindingImpl extends ItemLightZoneDiscoveredBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with no binding expression are found by id instead of by tag, and each id gets a fixed
   * slot after the tagged slots 0 and 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.root_view, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.label_setup, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemLightZoneDiscoveredBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the root ConstraintLayout, 1 labelName, 2 the CardView, 3 icon and 4
    // labelSetup. The parent's rootView is slot 2, not the inflated root held in mboundView0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemLightZoneDiscoveredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[2]
        );
    this.labelName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 19 is the one setItem passes to notifyPropertyChanged; any other id is refused with
    // false.
    if (19 == variableId) {
      setItem((LightZoneDiscoveredUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable LightZoneDiscoveredUiModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together means an item set during this pass marks the
      // binding again for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneDiscoveredUiModel item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item the name stays null and the labelName text is cleared.
        if (item != null) {
          // read item.name
          itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelName, itemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
