/*
 * Concrete binding that keeps the layout's two text views in step with the title and subtitle
 * fields through a bitmask of pending changes. A setter stores a value, sets its bit under the
 * object's lock and requests a rebind. executeBindings later takes and clears the mask and writes
 * only the texts whose bits are set. invalidateAll sets a separate bit that forces both texts to
 * be written, and the constructor uses it for the first pass. Primary and secondary are stored but
 * no view here reads them.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutGeneralTextBindingImpl extends LayoutGeneralTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass clears
     * the mask.
     */
    private long mDirtyFlags = -1L;

    public LayoutGeneralTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 view slots; with no includes and no id map, they hold the root layout and the
        // two tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutGeneralTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the view was located by during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both texts are filled from the initial null fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than OR-ing into it; bit 0x10 is part of both checks in
            // executeBindings.
            mDirtyFlags = 0x10L;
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
        // Each id is matched to its setter; title uses 37 and subtitle 36, the same ids they pass
        // to notifyPropertyChanged. An unknown id changes nothing and returns false, and a
        // non-String value throws ClassCastException on the cast.
        if (26 == variableId) {
            setPrimary((String) variable);
        }
        else if (37 == variableId) {
            setTitle((String) variable);
        }
        else if (29 == variableId) {
            setSecondary((String) variable);
        }
        else if (36 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrimary(@Nullable String Primary) {
        // Only stores the value: no bit is set and no rebind is requested, because no view reads
        // it.
        this.mPrimary = Primary;
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners before the rebind is scheduled.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setSecondary(@Nullable String Secondary) {
        this.mSecondary = Secondary;
    }
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (field count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setter called during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        // Mask 0x12 is the title bit 0x2 plus the invalidate bit 0x10. After only setTitle the
        // flags are 0x2, so 0x2 & 0x12 is nonzero and the title is written, while 0x2 & 0x18 is
        // zero and the subtitle is left alone.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
    }
    // flag mapping
        // flag 1 (0x2L): title
        // flag 3 (0x8L): subtitle
        // flag 4 (0x10L): null
    // flag mapping end
}
