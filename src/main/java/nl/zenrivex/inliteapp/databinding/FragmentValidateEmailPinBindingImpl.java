/*
 * Binds the email PIN validation screen: the constructor maps the inflated views into an array,
 * hands them to the superclass fields, and marks the binding for a full first pass. That first
 * pass sets the title and subtitle of the included text block and the label driven by the type
 * variable. setType records a dirty bit and requests a rebind. executeBindings later copies and
 * clears the bits under the instance lock and updates only the views whose inputs changed. The
 * included text binding gets the same lifecycle owner, counts toward pending state, and is rebound
 * at the end of each pass.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType;

public class FragmentValidateEmailPinBindingImpl extends FragmentValidateEmailPinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; the root view at index 0 includes layout_general_text_big, and that
        // layout's binding is stored at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_general_text_big"},
            new int[] {2},
            new int[] {R.layout.layout_general_text_big});
        // Views that have an id but no binding expression, each mapped to a fixed slot from 3 to 9
        // so mapBindings can place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.action_edit, 4);
        sViewsWithIds.put(R.id.pin, 5);
        sViewsWithIds.put(R.id.iv_error, 6);
        sViewsWithIds.put(R.id.label_error, 7);
        sViewsWithIds.put(R.id.action_resend, 8);
        sViewsWithIds.put(R.id.group_error, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentValidateEmailPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 10-element array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentValidateEmailPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the included holderText
        // binding, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBigBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.chaos.view.PinView) bindings[5]
            );
        // Attaches the included binding to this one so that its rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.holderText);
        // Clears the lookup tag that mapBindings relied on to find this view.
        this.labelCreateAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Field initializers have already set every dirty bit; this call narrows them to 0x4,
        // which passes both the 0x4 and the 0x6 checks in executeBindings, so the first pass sets
        // the title, the subtitle and the type label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 alone triggers every block in executeBindings,
                // so any earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty bits, so it has to be invalidated separately.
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
        // A rebind counts as pending if either this binding or the included one has dirty bits.
        if (holderText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the variable id of type; any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (41 == variableId) {
            setType((nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setType(@Nullable nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x2 makes the 0x6 checks in executeBindings re-read type.label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        holderText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included holderText binding, the one observed field passed to
            // super.
            case 0 :
                return onChangeHolderText((nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBigBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHolderText(nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBigBinding HolderText, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true asks the base class to schedule a rebind; all other field ids
                    // are ignored.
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
            // Bits are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValidateViewType type = mType;
        int typeLabel = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null type leaves typeLabel at 0.
                if (type != null) {
                    // read type.label
                    typeLabel = type.getLabel();
                }
        }
        // Title and subtitle are fixed strings, so only a full invalidation (0x4) sets them; a
        // setType call alone (0x2) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.holderText.setSubtitle(this.getRoot().getResources().getString(R.string.validate_email_code_subtitle));
            this.holderText.setTitle(this.getRoot().getResources().getString(R.string.validate_email_code_title));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.labelCreateAccount.setText(typeLabel);
        }
        // Runs the included layout's pending bindings on every pass, after this layout's own
        // views.
        executeBindingsOn(holderText);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holderText
        flag 1 (0x2L): type
        flag 2 (0x4L): null
    flag mapping end*/
}
