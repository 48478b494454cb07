/*
 * Builds the lamp delete dialog binding, which nests the binding of an included layout_delete_lamp
 * layout and keeps it in step with this one. The static include table tells mapBindings to place
 * that nested binding in slot 2 of a three-slot array, inside the FrameLayout at slot 1. After
 * construction, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the nested binding as well. onFieldChange sets a dirty flag when the nested binding
 * reports a change.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.R;

public class DialogLampDeleteBindingImpl extends DialogLampDeleteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 1 is the FrameLayout containing the include. The included layout named
        // layout_delete_lamp gets its binding in slot 2, built from the layout_delete_lamp
        // resource.
        sIncludes.setIncludes(1, 
            new String[] {"layout_delete_lamp"},
            new int[] {2},
            new int[] {R.layout.layout_delete_lamp});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogLampDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLampDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (nl.zenrivex.inliteapp.databinding.LayoutDeleteLampBinding) bindings[2]
            );
        // Makes this binding the parent of the nested one, so the nested binding's rebind requests
        // go through this one.
        setContainedBinding(this.layoutDeleteName);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the catch-all flag. The nested binding is invalidated too, so
                // both rebind in the next pass.
                mDirtyFlags = 0x2L;
        }
        layoutDeleteName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDeleteName.hasPendingBindings()) {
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
        layoutDeleteName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is layoutDeleteName, the single observed field counted in the
                // super call.
                return onChangeLayoutDeleteName((nl.zenrivex.inliteapp.databinding.LayoutDeleteLampBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDeleteName(nl.zenrivex.inliteapp.databinding.LayoutDeleteLampBinding LayoutDeleteName, int fieldId) {
        // Only a change reported with BR._all sets flag 0 and returns true; any other field id
        // returns false.
        if (fieldId == nl.zenrivex.inliteapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        executeBindingsOn(layoutDeleteName);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDeleteName
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
