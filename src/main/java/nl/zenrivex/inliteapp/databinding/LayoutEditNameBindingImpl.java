/*
 * Binds four nullable strings of an edit-name screen onto its views: the title into the header
 * text view, the name into the edit text's text, the hint into the same edit text's hint, and the
 * button text into the button. Each setter stores its value, sets its own bit in mDirtyFlags under
 * the object lock, reports the property change and asks for a rebind. executeBindings later takes
 * and clears the flags and touches only the views whose bit, or the 0x10 refresh-all bit, is set.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutEditNameBindingImpl extends LayoutEditNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;

    public LayoutEditNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a four-slot array: slot 0 is the root linear
        // layout, 1 the header, 2 the edit text and 3 the button, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutEditNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // The tags were only needed to locate the views during mapping, so they are cleared, and
        // invalidateAll runs last so the first pass writes every view.
        this.btnChangeName.setTag(null);
        this.etDeviceName.setTag(null);
        this.headerTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags with 0x10, which every mask in executeBindings
            // includes, so the next pass rewrites all four view properties.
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
        // Ids 37, 25, 2 and 13 go to the title, name, button-text and hint setters; any other id
        // returns false, and a non-String value throws ClassCastException at the cast.
        if (37 == variableId) {
            setTitle((String) variable);
        } else if (25 == variableId) {
            setName((String) variable);
        } else if (2 == variableId) {
            setButtonText((String) variable);
        } else if (13 == variableId) {
            setHint((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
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
            // Copying and zeroing happen in one locked step, so a setter that runs during this
            // pass sets its bit afresh and schedules another rebind instead of being lost.
            mDirtyFlags = 0;
        }

        String Title = this.mTitle;
        String Name = this.mName;
        String buttonText = this.mButtonText;
        String Hint = this.mHint;

        long jDirtyFlags = (dirtyFlags & 0x11L);
        long kDirtyFlags = (dirtyFlags & 0x12L);
        long lDirtyFlags = (dirtyFlags & 0x18L);
        // This local shadows the field of the same name and holds the button mask; for example,
        // after setName alone dirtyFlags is 0x2, so only kDirtyFlags (0x12 & 0x2 = 0x2) is nonzero
        // and only the edit text's text is rewritten.
        long mDirtyFlags = (dirtyFlags & 0x14L);
        if (mDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnChangeName, buttonText);
        }
        if (kDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, Name);
        }
        if (lDirtyFlags != 0) {
            this.etDeviceName.setHint(Hint);
        }
        if (jDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, Title);
        }
    }
}
