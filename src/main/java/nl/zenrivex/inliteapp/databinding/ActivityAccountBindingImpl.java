/*
 * Builds the account binding from a root view by mapping seven slots, then keeps the toolbar
 * include in step with this binding. mapBindings puts the root LinearLayout in slot 0, the toolbar
 * include in slot 1 and the views listed in sViewsWithIds in slots 2 to 6, and the private
 * constructor casts these into the base fields. The layout has no variables, so a rebind pass only
 * clears mDirtyFlags and runs the toolbar's pending bindings. The lifecycle owner, invalidation
 * and pending checks are each forwarded to the toolbar as well.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nl.zenrivex.inliteapp.R;

/**
 * Binds the account screen. Only the toolbar include is bound. Dirty bits: 0x1 include changed,
 * 0x2 full rebind.
 */
public class ActivityAccountBindingImpl extends ActivityAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven is the number of slots mapBindings fills; setIncludes(0, ...) places the toolbar
        // include inside slot 0, the root, and gives it slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_email_address, 2);
        sViewsWithIds.put(R.id.tv_edit_email_address, 3);
        sViewsWithIds.put(R.id.sw_receive_newsletter, 4);
        sViewsWithIds.put(R.id.tv_logout, 5);
        sViewsWithIds.put(R.id.tv_remove_account, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[4]
            , (nl.zenrivex.inliteapp.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Links the toolbar as a child binding, so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the root; setRootTag then
        // stores this binding on the root view for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this call narrows it to 0x2 and schedules the
        // first pass, so it must follow all field assignments.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own bindings are fully redone when
        // executeBindingsOn runs it in the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include, the only observed field, since the base
        // constructor was given a count of 1.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((nl.zenrivex.inliteapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(nl.zenrivex.inliteapp.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 marks the include dirty and reports a change; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, after a full invalidate (0x2), a toolbar change leaves 0x2 |
                    // 0x1 = 0x3 until executeBindings resets it to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a change flagged after this point
            // stays set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
