/*
 * Renders a garden row: the name goes into the gardenName text view, and an image is shown only
 * when the garden is active. setItem stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, reads name and isActive once, and
 * writes both views in one pass.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenUiModel;

public class ItemSwitchGardenBindingImpl extends ItemSwitchGardenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views are found by layout tag only: the root LinearLayout goes to slot 0, the name to
        // slot 1 and the image to slot 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemSwitchGardenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSwitchGardenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The base constructor already assigned gardenName from bindings[1], so its tag is cleared
        // through that field.
        this.gardenName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // If no item is set before the first pass runs, that pass shows a null name and hides the
        // image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh, and it falls inside the 0x3 mask that executeBindings
                // checks.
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
        if (nl.zenrivex.inliteapp.BR.item == variableId) {
            setItem((GardenUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable GardenUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item. For example, flags 0x1 & 0x3 = 0x1, so the next pass rereads
            // name and isActive.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(nl.zenrivex.inliteapp.BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        GardenUiModel item = mItem;
        // A null item keeps these defaults: a null name, and isActive false, which maps to
        // View.GONE and hides the image.
        boolean itemIsActive = false;
        int itemIsActiveViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.isActive
                    itemIsActive = item.isActive();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.isActive ? View.VISIBLE : View.GONE
                itemIsActiveViewVISIBLEViewGONE = ((itemIsActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gardenName, itemName);
            // GONE, unlike INVISIBLE, also removes the image's space, so an inactive row lays out
            // without it. For example, isActive true gives VISIBLE.
            this.mboundView2.setVisibility(itemIsActiveViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x3L): item.isActive ? View.VISIBLE : View.GONE
        flag 3 (0x4L): item.isActive ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
