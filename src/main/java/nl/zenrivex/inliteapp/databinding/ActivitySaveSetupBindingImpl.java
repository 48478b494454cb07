/*
 * Concrete binding for activity_save_setup that fills the included general-text layout with two
 * string resources. The constructor maps the view tree into six slots, registers holderText as a
 * contained binding and marks the binding dirty, and requestRebind then leads to executeBindings.
 * That method sets holderText's title and subtitle only when bit 0x2 is set, and it always lets
 * holderText run its own bindings. When holderText reports a change, bit 0x1 is set, which only
 * causes holderText to be re-executed.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.BR;
import nl.zenrivex.inliteapp.R;

public class ActivitySaveSetupBindingImpl extends ActivitySaveSetupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root ConstraintLayout, 1 is the included layout's binding,
        // and 2 to 5 are the views with ids listed below. setIncludes records that the include
        // sits inside slot 0 and that its binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_general_text"},
            new int[] {1},
            new int[] {R.layout.layout_general_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_create_account, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.sw_receive_newsletter, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySaveSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySaveSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0, which onFieldChange maps to holderText;
        // the casts read the slots that mapBindings filled.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker the layout left there; setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.holderText);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than ORing into them, so the initial
                // all-ones value never reaches executeBindings; bit 0x2 forces the string bindings
                // to run, and the nested binding is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        holderText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (holderText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        holderText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHolderText((nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHolderText(LayoutGeneralTextBinding HolderText, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of holderText sets bit 0x1; any other field id returns
            // false, so no rebind is requested.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the flags are 0x2, so both strings are set; a
        // later holderText change leaves only 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.holderText.setSubtitle(getRoot().getResources().getString(R.string.create_an_account_to_save_your_setup));
            this.holderText.setTitle(getRoot().getResources().getString(R.string.smart_hub_found_save_settings));
        }
        executeBindingsOn(holderText);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holderText
        flag 1 (0x2L): null
    flag mapping end*/
}
