/*
 * Writes the title and subtitle strings of the general info layout into two text views. Each
 * setter stores its value, sets bit 0x1 or 0x2 under the object lock, reports the change and asks
 * for a rebind. executeBindings takes and clears the flags and updates a view only when its bit,
 * or the 0x4 refresh-all bit, is set.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class LayoutGeneralInfoBindingImpl extends LayoutGeneralInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The close button is located by its id and put in slot 3 of the mapped array; unlike the
        // other views, it gets no setTag(null) in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 3);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // state
    private long mDirtyFlags = -1L;

    public LayoutGeneralInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root linear layout, 1 the title text view, 2 the
        // subtitle view and 3 the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutGeneralInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks below (0x5 and 0x6), so a full refresh rewrites both the title
            // and the subtitle.
            mDirtyFlags = 0x4L;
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
        // Id 37 sets the title and 36 the subtitle; other ids return false, and a non-String value
        // fails the cast.
        if (37 == variableId) {
            setTitle((String) variable);
        } else if (36 == variableId) {
            setSubtitle((String) variable);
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
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
            // Copy and reset happen in one locked block, so a setter racing this pass sets its bit
            // again and triggers another rebind.
            mDirtyFlags = 0;
        }

        String Title = this.mTitle;
        String Subtitle = this.mSubtitle;

        // For example, after setSubtitle alone dirtyFlags is 0x2, so 0x5 & 0x2 = 0 skips the title
        // and 0x6 & 0x2 = 0x2 rewrites the subtitle.
        long jDirtyFlags = (dirtyFlags & 0x5L);
        long kDirtyFlags = (dirtyFlags & 0x6L);
        if (jDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, Title);
        }
        if (kDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, Subtitle);
        }
    }
}
