/*
 * Concrete binding that renders the name into a title built from a string resource and passes the
 * troubleshooting button to its parent. setName stores the value, sets bit 0x1 under the lock,
 * notifies listeners and requests a rebind. executeBindings takes and clears the mask. If the name
 * bit or the invalidate bit 0x2 is set, it formats the resource with the name and writes the
 * result. The button is found through an id map, not a tag.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class LayoutMotionDetectorUnavailableBindingImpl extends LayoutMotionDetectorUnavailableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_start_troubleshooting, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    private long mDirtyFlags = -1L;

    public LayoutMotionDetectorUnavailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the title text view and the button found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMotionDetectorUnavailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button goes to the parent constructor from its id-mapped slot; unlike the tagged
        // views, its tag is not cleared.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the title is formatted before any name has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 25 matches the one setName notifies with; other ids change nothing and return false.
        if (25 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
            // Clearing inside the lock means a setName during the pass sets a fresh bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        android.content.res.Resources mboundView1Resources = null;
        java.lang.String mboundView1ResourcesGetStringMotionDetectorUnavailableTitleName = null;

        // Resources come from the text view itself, so the string is resolved for that view's
        // context and configuration.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read R.string.motion_detector_unavailable_title and fill in the name
                    mboundView1Resources = mboundView1.getResources();
                    // String.format uses the default locale, and the name is passed as the
                    // format's only argument.
                    mboundView1ResourcesGetStringMotionDetectorUnavailableTitleName = String.format(mboundView1Resources.getString(R.string.motion_detector_unavailable_title), name);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This uses the same 0x3 test as the formatting step, so the text is written exactly
            // when it was formatted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1ResourcesGetStringMotionDetectorUnavailableTitleName);
        }
    }
    // flag mapping
        // flag 0 (0x1L): name
        // flag 1 (0x2L): null
    // flag mapping end
}
