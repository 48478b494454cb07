/*
 * Binds a SmartBridgeDiscoveredUiModel to a discovered-bridge card by writing one text: labelName
 * gets the smart_bridge_default_name string formatted with the item's deviceId. The card, icon and
 * new-label views are located by id but receive no bound values. setItem raises bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and acts
 * when either bit is set.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class ItemSmartBridgeDiscoveredBindingImpl extends ItemSmartBridgeDiscoveredBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = 
null;
    /**
     * Maps view ids to bindings-array slots 2 to 4; slots 0 and 1, the root and labelName, are
     * found through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.label_new, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public  ItemSmartBridgeDiscoveredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the three id-mapped views plus the two tagged ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private  ItemSmartBridgeDiscoveredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Sets bit 0x2 so labelName is filled on the first pass even without an item.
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
        // 19 identifies the item variable; other ids return false.
        if (19 == variableId) {
            setItem((nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartBridgeDiscoveredUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartBridgeDiscoveredUiModel Item) {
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
        // The flags are taken and cleared under the lock, so a setItem arriving during the pass
        // raises a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelNameText = null;
        nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartBridgeDiscoveredUiModel item = mItem;
        int itemDeviceId = 0;

        // Example: a deviceId of 7 is boxed to Integer 7 and passed as the sole format argument of
        // the smart_bridge_default_name string.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, deviceId stays 0 and is still formatted into the name.
                if (item != null) {
                    // read item.deviceId
                    itemDeviceId = item.getDeviceId();
                }


                // read String.format(@string/smart_bridge_default_name, item.deviceId)
                labelNameText = java.lang.String.format(this.labelName.getResources().getString(R.string.smart_bridge_default_name), java.lang.Integer.valueOf(itemDeviceId));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter leaves the view untouched when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelName, labelNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
