/*
 * Concrete binding for the discovery layout. Static tables say where each view lands in a ten-slot
 * array built by mapBindings, and the constructor unpacks that array into the superclass fields.
 * The only dynamic work involves the included error binding: on a full refresh (bit 0x4),
 * executeBindings writes a fixed not-found title, subtitle and close label into it, then flushes
 * it. Setting the view model only stores the reference, and nothing in the binding pass reads from
 * it.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.R;

public class FragmentSmartExtenderDiscoveryBindingImpl extends FragmentSmartExtenderDiscoveryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The single include, under the inner ConstraintLayout at index 1, puts the error binding
        // in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_general_error"},
            new int[] {3},
            new int[] {nl.zenrivex.inliteapp.R.layout.layout_general_error});
        // These ids fill slots 2 and 4 to 9. Slot 0 is the root NestedScrollView and slot 1 is the
        // inner ConstraintLayout, both tagged views rather than id lookups.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.not_found, 2);
        sViewsWithIds.put(R.id.found_loading, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.list, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentSmartExtenderDiscoveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 10 covers slots 0 to 9 as listed in the two static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSmartExtenderDiscoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the one observer slot handled in onFieldChange, slot 0
        // for the error include.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Links the error include as a child, so its rebinds run through this binding.
        setContainedBinding(this.layoutSmartExtenderDiscoveryFailed);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout-time tags on both container views once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting mask to the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only one executeBindings tests, so this alone makes the error
                // text be written again.
                mDirtyFlags = 0x4L;
        }
        // The error child is also refreshed completely.
        layoutSmartExtenderDiscoveryFailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this mask is non-zero or while the error child still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSmartExtenderDiscoveryFailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 43 and returns false for any other id; a value of the wrong
        // type fails at the cast.
        if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.discovery.SmartExtenderDiscoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.discovery.SmartExtenderDiscoveryViewModel ViewModel) {
        // Stores the model for getViewModel only. No dirty bit is set and no rebind is requested,
        // and executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the owner too, so any LiveData in the error layout is observed.
        layoutSmartExtenderDiscoveryFailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSmartExtenderDiscoveryFailed((nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSmartExtenderDiscoveryFailed(nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding LayoutSmartExtenderDiscoveryFailed, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change during this pass queues a new
        // one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only for a full refresh, so the fixed strings are written once per invalidation
        // rather than on every child change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutSmartExtenderDiscoveryFailed.setTitle(getRoot().getResources().getString(R.string.smart_extender_not_found_title));
            this.layoutSmartExtenderDiscoveryFailed.setSubtitle(getRoot().getResources().getString(R.string.smart_extender_not_found_subtitle));
            this.layoutSmartExtenderDiscoveryFailed.setPrimary(getRoot().getResources().getString(R.string.close));
        }
        // The child is flushed after its title, subtitle and primary label are set, so the new
        // text appears in this same pass.
        executeBindingsOn(layoutSmartExtenderDiscoveryFailed);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSmartExtenderDiscoveryFailed
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
