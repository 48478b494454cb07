/*
 * Setters store a value, set one dirty bit under the lock, notify observers with the same id that
 * setVariable dispatches on, and request a rebind. executeBindings takes and clears the bits, then
 * checks each view against a mask made of that view's bit and the full-rebind bit 0x10, so a pass
 * touches only changed views. A button's text and its visibility always change together, since
 * both depend on the one string.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Title and subtitle fill the two text views. The button texts fill the buttons, and each button
 * is hidden while its text is null.
 */
public class LayoutGeneralSuccessBindingImpl extends LayoutGeneralSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // state
    private long mDirtyFlags = -1L;

    public LayoutGeneralSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array: the root at 0, the text views at 1 and 2, and the
        // buttons at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutGeneralSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        );
        // The base constructor stores the buttons, so their tags are cleared here through the
        // inherited fields.
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing into them, leaving only the full-rebind
            // bit; hasPendingBindings stays true until the next executeBindings zeroes them.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one that the called setter passes to notifyPropertyChanged. An id
        // outside these four leaves the state unchanged and returns false.
        if (27 == variableId) {
            setPrimaryButtonText((String) variable);
        } else if (37 == variableId) {
            setTitle((String) variable);
        } else if (30 == variableId) {
            setSecondaryButtonText((String) variable);
        } else if (36 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryButtonText(@Nullable String PrimaryButtonText) {
        this.mPrimaryButtonText = PrimaryButtonText;
        synchronized (this) {
            // Bit 0x1 tracks the primary button text, and executeBindings tests it together with
            // 0x10 through the mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setSecondaryButtonText(@Nullable String SecondaryButtonText) {
        this.mSecondaryButtonText = SecondaryButtonText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 was passed to the base, so no observable is watched and there is
        // never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass is not lost: its bit is set again afterwards and a new pass is requested.
            mDirtyFlags = 0;
        }

        String PrimaryButtonText = this.mPrimaryButtonText;
        String Title = this.mTitle;
        String SecondaryButtonText = this.mSecondaryButtonText;
        String Subtitle = this.mSubtitle;

        // Each mask joins one variable's bit with the full-rebind bit 0x10: 0x11 for the primary
        // text, 0x12 for the title, 0x18 for the subtitle and 0x14 for the secondary text.
        long jDirtyFlags = (dirtyFlags & 0x11L);
        int primaryButtonTextJavaLangObjectNullViewGONEViewVISIBLE = 0;
        long kDirtyFlags = (dirtyFlags & 0x12L);
        long lDirtyFlags = (dirtyFlags & 0x18L);
        // This local shadows the mDirtyFlags field for the rest of the method, so later uses of
        // the name in executeBindings read the secondary button mask, not the shared flags.
        long mDirtyFlags = (dirtyFlags & 0x14L);
        int secondaryButtonTextJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean primaryButtonTextJavaLangObjectNull = false;
        boolean secondaryButtonTextJavaLangObjectNull = false;
        if (jDirtyFlags != 0) {
            // read primaryButtonText == null
            primaryButtonTextJavaLangObjectNull = (PrimaryButtonText) == (null);
            if ((jDirtyFlags) != (0)) {
                // Example: a null primary text gives View.GONE, so the button takes no space in
                // the layout. Setting a non-null string later gives View.VISIBLE on the next pass.
                if (primaryButtonTextJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read primaryButtonText == null ? View.GONE : View.VISIBLE
            primaryButtonTextJavaLangObjectNullViewGONEViewVISIBLE = ((primaryButtonTextJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        if (mDirtyFlags != 0) {
            // read secondaryButtonText == null
            secondaryButtonTextJavaLangObjectNull = (SecondaryButtonText) == (null);
            if ((mDirtyFlags) != (0)) {
                if (secondaryButtonTextJavaLangObjectNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read secondaryButtonText == null ? View.GONE : View.VISIBLE
            secondaryButtonTextJavaLangObjectNullViewGONEViewVISIBLE = ((secondaryButtonTextJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Text and visibility both come from one snapshot of the string, so a button's text and
        // visibility reflect the same value.
        if (jDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPrimary, PrimaryButtonText);
            this.btnPrimary.setVisibility(primaryButtonTextJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if (mDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSecondary, SecondaryButtonText);
            this.btnSecondary.setVisibility(secondaryButtonTextJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if (kDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, Title);
        }
        // Example: after only setSubtitle the flags are 0x8. Masks 0x11, 0x14 and 0x12 give 0
        // while 0x18 gives 0x8, so mboundView2 is the only view written.
        if (lDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, Subtitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): primaryButtonText
        flag 1 (0x2L): title
        flag 2 (0x4L): secondaryButtonText
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): null
        flag 5 (0x20L): primaryButtonText == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): primaryButtonText == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): secondaryButtonText == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): secondaryButtonText == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
