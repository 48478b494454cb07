/*
 * Binds a GardenUiModel onto a row made of a ConstraintLayout and two text views: one shows the
 * garden name, the other shows the connection state and is visible only while the garden is
 * active. Setters and invalidateAll only set bits in mDirtyFlags under the object lock and request
 * a rebind. executeBindings later takes and clears those bits under the same lock, reads the model
 * once and writes all three view properties. The constructor ends with invalidateAll, so the first
 * pass runs even if no garden is ever set.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenUiModel;

public class ItemGardenBindingImpl extends ItemGardenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemGardenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root: slot 0 is the root layout, 1 the
        // name view and 2 the active-state view, and the casts in the private constructor rely on
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGardenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootView.setTag(null);
        this.tvGardenName.setTag(null);
        this.tvIsActiveGarden.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x2 alone passes the 0x3 test in
                // executeBindings and that refresh also covers any pending 0x1.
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
        // Only id 11, the same id setGarden reports through notifyPropertyChanged, is accepted;
        // any other id returns false so the caller knows the variable does not belong to this
        // layout.
        if (11 == variableId) {
            setGarden((GardenUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGarden(@Nullable GardenUiModel Garden) {
        this.mGarden = Garden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observed fields, so no field callbacks reach this
        // method and every change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen in one locked step, so a setGarden that arrives during
            // the view writes sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gardenName = null;
        nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenUiModel garden = mGarden;
        java.lang.String gardenConnectionState = null;
        boolean gardenIsActive = false;
        int isActiveGardenVISIBLEGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null garden leaves name and state null and isActive false, so both texts are
                // cleared and the state view is GONE.
                if (garden != null) {
                    // read garden.name
                    gardenName = garden.getName();
                    // read garden.isActive
                    gardenIsActive = garden.isActive();
                    // read garden.connectionState
                    gardenConnectionState = garden.getConnectionState();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(gardenIsActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read garden.isActive ? View.VISIBLE : View.GONE
                isActiveGardenVISIBLEGONE = ((gardenIsActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGardenName, gardenName);
            this.tvIsActiveGarden.setVisibility(isActiveGardenVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIsActiveGarden, gardenConnectionState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): garden
        flag 1 (0x2L): null
        flag 2 (0x3L): garden.isActive ? View.VISIBLE : View.GONE
        flag 3 (0x4L): garden.isActive ? View.VISIBLE : View.GONE
    flag mapping end*/
}
