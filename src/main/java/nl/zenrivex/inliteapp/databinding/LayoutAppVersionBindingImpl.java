/*
 * Shows the app version string in a single root text view. setAppVersion stores the string, sets
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock
 * and, if either bit is set, writes the string into the text view.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutAppVersionBindingImpl extends LayoutAppVersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutAppVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the whole layout is the text view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutAppVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-values bit, so the first pass after construction writes the text
                // even if setAppVersion was never called, in which case it writes null.
                mDirtyFlags = 0x2L;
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
        if (nl.zenrivex.inliteapp.BR.appVersion == variableId) {
            setAppVersion((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppVersion(@Nullable java.lang.String AppVersion) {
        this.mAppVersion = AppVersion;
        synchronized(this) {
            // Example: from a clean state the flags become 0x1, and 0x1 & 0x3 is non-zero, so the
            // next pass rewrites the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(nl.zenrivex.inliteapp.BR.appVersion);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so only the setter and invalidateAll mark this
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read outside the lock. A setter that races with this pass sets a fresh
        // dirty bit, so its value is written again on the following pass.
        java.lang.String appVersion = mAppVersion;

        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, appVersion);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appVersion
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
