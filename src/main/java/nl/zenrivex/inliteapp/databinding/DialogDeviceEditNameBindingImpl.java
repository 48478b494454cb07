/*
 * Concrete binding for the device name dialog, whose content is an included edit-name layout
 * inside two frame layouts. In executeBindings it forwards the name variable and three strings
 * read from resources into the included binding, and it passes invalidation, pending checks and
 * the lifecycle owner on to that child. Three dirty bits record state: 0x1 for a child change, 0x2
 * for a new name and 0x4 for a full refresh.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.BR;
import nl.zenrivex.inliteapp.R;

public class DialogDeviceEditNameBindingImpl extends DialogDeviceEditNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 of the bindings array, the inner frame layout, holds one include,
        // layout_edit_name, whose binding goes into slot 2; the size 3 matches the count given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"layout_edit_name"},
            new int[] {2},
            new int[] {R.layout.layout_edit_name});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public DialogDeviceEditNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the outer frame, 1 the inner frame and 2 the
        // included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogDeviceEditNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for watching the included binding.
        super(bindingComponent, root, 1
            , (nl.zenrivex.inliteapp.databinding.LayoutEditNameBinding) bindings[2]
            );
        // Registers the child so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.layoutEditName);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: it reloads the three resource strings and, because
                // it falls inside mask 0x6, also pushes the name.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so its own bindings rerun along with this one.
        layoutEditName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings finishes by
        // running the child's bindings.
        if (layoutEditName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the name id is accepted; any other id returns false and changes nothing.
        if (BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x2 alone makes the next pass call setName on the child without reloading the
            // strings, which need 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that anything it observes follows the dialog's
        // lifecycle.
        this.layoutEditName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding registered in the constructor; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEditName((nl.zenrivex.inliteapp.databinding.LayoutEditNameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEditName(nl.zenrivex.inliteapp.databinding.LayoutEditNameBinding LayoutEditName, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the child sets bit 0x1, and returning true schedules a
            // rebind; other property ids are ignored.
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
        // Copies and clears the flags under the lock, so a setter called during the pass sets
        // fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String layoutEditNameTitleChangeName = null;
        java.lang.String layoutEditNameButtonTextEdit = null;
        java.lang.String layoutEditNameHintTransformatorNameHint = null;

        // The strings depend only on resources, so they are read only on a full refresh (0x4) and
        // not on every name change.
        if ((dirtyFlags & 0x4L) != 0) {

                layoutEditNameHintTransformatorNameHint = getRoot().getResources().getString(R.string.transformator_name_hint);
                layoutEditNameTitleChangeName = getRoot().getResources().getString(R.string.change_name);
                layoutEditNameButtonTextEdit = getRoot().getResources().getString(R.string.edit);
        }
        // Mask 0x6 covers a name change (0x2) or a full refresh (0x4); for example, after setName
        // alone the flags are 0x2, so the child gets the name but not the strings.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutEditName.setName(name);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutEditName.setTitle(layoutEditNameTitleChangeName);
            this.layoutEditName.setButtonText(layoutEditNameButtonTextEdit);
            this.layoutEditName.setHint(layoutEditNameHintTransformatorNameHint);
        }
        // Runs the child's pending bindings now, so the values just set appear in this same pass.
        executeBindingsOn(layoutEditName);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEditName
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}
