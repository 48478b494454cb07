/*
 * Binds four strings onto the searching layout. Title and subtitle go to the title and subtitle
 * text views, the two troubleshoot strings go to labelTitle and labelSubtitle, and the
 * LottieAnimationView is only handed to the base class. Each setter stores its value, sets its own
 * dirty bit under the lock, notifies observers and requests a rebind. executeBindings then
 * snapshots and clears the bits and rewrites only the views whose bit, or the full-rebind bit
 * 0x10, is set. Because the constructor ends with invalidateAll, the first pass writes every text
 * view.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.BR;
import nl.zenrivex.inliteapp.R;

public class LayoutGeneralSearchingBindingImpl extends LayoutGeneralSearchingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the animation view is found by id, at slot 5. Slots 0 to 4 are located without this
        // table, which is why those views, and not this one, have their tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.lottie_loading, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutGeneralSearchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutGeneralSearchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable object is tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.labelSubtitle.setTag(null);
        this.labelTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and sits above the per-variable bits 0x1 to 0x8, so
                // every mask in executeBindings matches it.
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
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.troubleshootTitle == variableId) {
            setTroubleshootTitle((java.lang.String) variable);
        }
        else if (BR.troubleshootSubTitle == variableId) {
            setTroubleshootSubTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR-ing keeps bits already set by other setters, so several changes made before one
            // pass are all applied in that pass. requestRebind schedules the pass rather than
            // running it at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    public void setTroubleshootTitle(@Nullable java.lang.String TroubleshootTitle) {
        this.mTroubleshootTitle = TroubleshootTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.troubleshootTitle);
        super.requestRebind();
    }
    public void setTroubleshootSubTitle(@Nullable java.lang.String TroubleshootSubTitle) {
        this.mTroubleshootSubTitle = TroubleshootSubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.troubleshootSubTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset use the same lock as the setters, so a setter that runs
            // during the pass sets its bit again for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The strings are read after the lock is released. A value set after the snapshot may
        // therefore be written in this pass, while its bit stays set for the next one.
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.String troubleshootTitle = mTroubleshootTitle;
        java.lang.String troubleshootSubTitle = mTroubleshootSubTitle;
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSubtitle, troubleshootSubTitle);
        }
        // Example: after only setTroubleshootTitle the flags are 0x4, so only the mask 0x14
        // matches and labelTitle alone is updated. After invalidateAll the flags are 0x10 and all
        // four blocks run.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, troubleshootTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): troubleshootTitle
        flag 3 (0x8L): troubleshootSubTitle
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
