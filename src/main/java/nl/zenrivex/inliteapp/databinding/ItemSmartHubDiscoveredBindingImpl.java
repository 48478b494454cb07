/*
 * Concrete binding that writes a discovered hub's name into labelName and leaves the other views
 * untouched. Views are gathered into a five-slot array and handed to the abstract parent.
 * mDirtyFlags, locked on this, records a new item (0x1) or a full invalidation (0x2).
 * executeBindings takes and clears the flags, then sets the label once, while setItem and
 * invalidateAll schedule that pass through requestRebind.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class ItemSmartHubDiscoveredBindingImpl extends ItemSmartHubDiscoveredBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rootView, icon and labelNew are found by id only, at slots 2 to 4; labelNew therefore
        // has no expression and is never written here.
        sViewsWithIds.put(R.id.root_view, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.label_new, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSmartHubDiscoveredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, labelName at 1, and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSmartHubDiscoveredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the parent: icon 3, labelName 1, labelNew 4, rootView 2. No observable
        // fields, hence 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        // labelName is the only child with an expression, so it alone has its tag cleared.
        this.labelName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: 0x2 alone passes the 0x3 check, even if a 0x1 bit
                // is overwritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the initial -1L before the first binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the generated id of the "item" variable
        if (19 == variableId) {
            setItem((nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartHubDiscoveredUiModel) variable);
        }
        else {
            // Only id 19 is handled; anything else reports that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartHubDiscoveredUiModel Item) {
        // Only the dirty-bit update is locked; the field write is not.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for the item property (id 19) are told of the change before the rebind
        // request.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist here, so nothing triggers a rebind from this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock lets a concurrent setItem leave a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartHubDiscoveredUiModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemName null, which clears labelName on this pass.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // Runs after setItem or any invalidation; setText does nothing if the name has not
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
