/*
 * Fills the general error layout from four nullable strings: the title goes into the first text
 * view and the subtitle into the second. Primary goes into the first button, and secondary into
 * the second button, whose visibility also follows the secondary value. Each setter records its
 * bit in mDirtyFlags under the object lock, reports the change and requests a rebind.
 * executeBindings snapshots and clears the flags and updates only the views whose bit, or the 0x10
 * refresh-all bit, is set.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutGeneralErrorBindingImpl extends LayoutGeneralErrorBinding {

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

    public LayoutGeneralErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root layout, 1 and 2 are the title and subtitle text
        // views, and 3 and 4 are the primary and secondary buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutGeneralErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        );
        // The tags used while locating the views are cleared, then invalidateAll sets 0x10 so the
        // first pass writes every view.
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
            // 0x10 is inside all four masks in executeBindings, so a full refresh rewrites each
            // view and reapplies the second button's visibility.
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
        // Id 26 goes to primary, 37 to title, 29 to secondary and 36 to subtitle; other ids return
        // false, and a non-String value fails the cast.
        if (26 == variableId) {
            setPrimary((String) variable);
        } else if (37 == variableId) {
            setTitle((String) variable);
        } else if (29 == variableId) {
            setSecondary((String) variable);
        } else if (36 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bits are 0x1 primary, 0x2 title, 0x4 secondary and 0x8 subtitle; each setter ORs in only its
     * own bit, so pending changes from other setters survive.
     */
    @Override
    public void setPrimary(@Nullable String Primary) {
        this.mPrimary = Primary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
    public void setSecondary(@Nullable String Secondary) {
        this.mSecondary = Secondary;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets its bit afresh and schedules another pass.
            mDirtyFlags = 0;
        }

        String Primary = this.mPrimary;
        String Title = this.mTitle;
        String Secondary = this.mSecondary;
        String Subtitle = this.mSubtitle;

        long jDirtyFlags = (dirtyFlags & 0x11L);
        int jBooleanViewGONEViewVISIBLE = 0;
        long kDirtyFlags = (dirtyFlags & 0x12L);
        long lDirtyFlags = (dirtyFlags & 0x18L);
        // This local shadows the field and holds the secondary mask 0x14, which drives both the
        // text and the visibility of the second button.
        long mDirtyFlags = (dirtyFlags & 0x14L);
        boolean mSecondaryIsNull = false;
        if (mDirtyFlags != 0) {
            // the secondary button is hidden when it has no text
            mSecondaryIsNull = (Secondary) == (null);
            if ((mDirtyFlags) != (0)) {
                if (mSecondaryIsNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Only null hides the button. An empty string is not null, so setSecondary("") leaves
            // the button VISIBLE with blank text, while setSecondary(null) makes it GONE.
            if (mSecondaryIsNull) {
                jBooleanViewGONEViewVISIBLE = View.GONE;
            } else {
                jBooleanViewGONEViewVISIBLE = View.VISIBLE;
            }
        }
        if (jDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPrimary, Primary);
        }
        // Visibility and text of the second button are applied under the same mask, so a change to
        // secondary always updates both in one pass.
        if (mDirtyFlags != 0) {
            this.btnSecondary.setVisibility(jBooleanViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSecondary, Secondary);
        }
        if (kDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, Title);
        }
        if (lDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, Subtitle);
        }
    }
}
