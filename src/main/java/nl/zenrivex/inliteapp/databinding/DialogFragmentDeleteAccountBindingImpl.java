/*
 * Concrete binding for the delete-account dialog, driven by two variables: an email address shown
 * as the hint of the text field, and a match flag that decides which button is visible. Each
 * setter stores its value, sets a dirty bit and requests a rebind, and executeBindings tests those
 * bits so it updates only the affected views. The bits are 0x1 for the email, 0x2 for the match
 * flag and 0x4 for a full refresh.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.BR;

public class DialogFragmentDeleteAccountBindingImpl extends DialogFragmentDeleteAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogFragmentDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root frame, 1 the edit text, 2 the delete button and 3 the cancel
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFragmentDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        // Clears the tags mapBindings used to find each view, so the markers do not stay on the
        // views.
        this.btnCancel.setTag(null);
        this.btnDeleteAccount.setTag(null);
        this.etEmailAddress.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings, 0x6 and 0x5, so a full
                // refresh updates every view.
                mDirtyFlags = 0x4L;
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
        // Routes the two known ids to their setters; any other id returns false and changes
        // nothing.
        if (BR.emailAddress == variableId) {
            setEmailAddress((String) variable);
        }
        else if (BR.emailAddressMatches == variableId) {
            setEmailAddressMatches((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmailAddress(@Nullable String EmailAddress) {
        this.mEmailAddress = EmailAddress;
        synchronized(this) {
            // Bit 0x1 falls only inside mask 0x5, so a new address updates the hint and leaves
            // button visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emailAddress);
        super.requestRebind();
    }
    @Override
    public void setEmailAddressMatches(@Nullable Boolean EmailAddressMatches) {
        this.mEmailAddressMatches = EmailAddressMatches;
        synchronized(this) {
            // Bit 0x2 falls only inside mask 0x6, so a new flag recomputes the two visibilities
            // and leaves the hint alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.emailAddressMatches);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emailAddress = mEmailAddress;
        java.lang.Boolean emailAddressMatches = mEmailAddressMatches;
        int btnCancelVisibility = 0;
        int btnDeleteAccountVisibility = 0;
        boolean emailAddressMatchesBoolean = false;

        // Visibility is recomputed when the flag changed (0x2) or on a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox is reached only for a non-null flag; a null flag keeps
                // emailAddressMatchesBoolean false, which shows cancel and hides delete.
                if (emailAddressMatches != null) {
                    // read emailAddressMatches.booleanValue()
                    emailAddressMatchesBoolean = androidx.databinding.ViewDataBinding.safeUnbox(emailAddressMatches);
                }
            // Records which branch applies: 0x10 and 0x40 for a true flag, 0x8 and 0x20 for a
            // false one.
            if((dirtyFlags & 0x6L) != 0) {
                if(emailAddressMatchesBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read emailAddressMatches ? View.VISIBLE : View.GONE
                btnDeleteAccountVisibility = ((emailAddressMatchesBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read emailAddressMatches ? View.GONE : View.VISIBLE
                btnCancelVisibility = ((emailAddressMatchesBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The buttons exclude each other: a true flag gives delete VISIBLE and cancel GONE, and a
        // false flag gives the reverse.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnCancel.setVisibility(btnCancelVisibility);
            this.btnDeleteAccount.setVisibility(btnDeleteAccountVisibility);
        }
        // Mask 0x5 is an email change (0x1) or a full refresh (0x4); the address goes into the
        // hint, so it shows only while the field is empty.
        if ((dirtyFlags & 0x5L) != 0) {

            this.etEmailAddress.setHint(emailAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emailAddress
        flag 1 (0x2L): emailAddressMatches
        flag 2 (0x4L): null
    flag mapping end*/
}
