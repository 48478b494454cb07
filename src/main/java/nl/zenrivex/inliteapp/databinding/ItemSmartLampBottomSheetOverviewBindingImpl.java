/*
 * Binds one lamp card of the bottom-sheet overview. setItem stores the model, sets dirty bit 0x1
 * and schedules a rebind, and executeBindings then writes product icon, name, on/off state and
 * reachability into the views. Reachability is passed to a static method for both hexagons, the
 * product image and the name, and it also enables or disables the switch. The second hexagon is
 * shown only when the item's colour pair has a non-null second value. All methods share the dirty
 * bits under a lock on the binding, and invalidateAll at the end of the constructor makes the
 * first pass write every view.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

public class ItemSmartLampBottomSheetOverviewBindingImpl extends ItemSmartLampBottomSheetOverviewBinding {

    /**
     * There are neither included layouts nor id-mapped views, so all six views are found through
     * binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemSmartLampBottomSheetOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has six slots, 0 to 5, one for each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSmartLampBottomSheetOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: hexagonFirst takes slot 3, hexagonSecond 2,
        // ivProduct 1, the root constraint 0 and the switch 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            );
        this.hexagonFirst.setTag(null);
        this.hexagonSecond.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rootConstraint.setTag(null);
        this.switchLamp.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 alone forces executeBindings to refresh every view, so earlier bits are
                // simply replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, when all bits are set, until a pass clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 19 is accepted; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 19: item
        if (19 == variableId) {
            setItem((nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampBottomSheetOverviewUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampBottomSheetOverviewUiModel Item) {
        // Stored before the dirty bit so the next pass reads this item; null resets every view to
        // its default.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setItem made during the pass sets new bits and
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemColorValuesSecond = null;
        // Read once so every value in this pass comes from the same item.
        nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampBottomSheetOverviewUiModel item = mItem;
        int itemResourceId = 0;
        boolean itemIsOn = false;
        java.lang.String itemName = null;
        kotlin.Pair<java.lang.Integer, java.lang.Integer> itemColorValues = null;
        boolean hexagonSecondAndroidIntItemColorValuesSecondGoneInteger = false;
        int hexagonSecondAndroidIntItemColorValuesSecondGoneInteger1 = 0;
        boolean itemIsReachable = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read keeps its default, so the switch ends up unchecked
                // and disabled and the second hexagon is hidden.
                if (item != null) {
                    // read item.resourceId
                    itemResourceId = item.getResourceId();
                    // read item.isReachable
                    itemIsReachable = item.isReachable();
                    // read item.colorValues
                    itemColorValues = item.getColorValues();
                    // read item.isOn
                    itemIsOn = item.isOn();
                    // read item.name
                    itemName = item.getName();
                }
                // The pair itself may be null, and then its second value stays null too.
                if(itemColorValues != null) {
                    // read item.colorValues.second
                    itemColorValuesSecond = itemColorValues.getSecond();
                }
                // read (item.colorValues.second) == null
                hexagonSecondAndroidIntItemColorValuesSecondGoneInteger = itemColorValuesSecond == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(hexagonSecondAndroidIntItemColorValuesSecondGoneInteger) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (item.colorValues.second) == null ? View.GONE : View.VISIBLE
                hexagonSecondAndroidIntItemColorValuesSecondGoneInteger1 = hexagonSecondAndroidIntItemColorValuesSecondGoneInteger ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: a colour pair (a, b) gives VISIBLE for the second hexagon, while (a, null) or
        // no pair at all gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // Reachability goes to each visual part separately, not to the root constraint.
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel.isReachable(this.hexagonFirst, itemIsReachable);
            this.hexagonSecond.setVisibility(hexagonSecondAndroidIntItemColorValuesSecondGoneInteger1);
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel.isReachable(this.hexagonSecond, itemIsReachable);
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel.isReachable(this.ivProduct, itemIsReachable);
            nl.zenrivex.inliteapp.domain.model.SmartLamp.smartLampListIcon(this.ivProduct, itemResourceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemName);
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel.isReachable(this.mboundView4, itemIsReachable);
            // The checked state mirrors isOn, and setEnabled then stops the user toggling an
            // unreachable lamp.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchLamp, itemIsOn);
            this.switchLamp.setEnabled(itemIsReachable);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 3 (0x8L): (item.colorValues.second) == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
