/*
 * Fills in the smart hub overview screen: on the first pass after invalidateAll it sets the
 * included general-text layout's title and subtitle from fixed string resources, and on every pass
 * it runs that included binding's pending work. No variable is handled, so bits in mDirtyFlags
 * come only from invalidateAll (0x2) and from changes reported by the included binding (0x1). A
 * change in the included layout alone never rewrites the title or subtitle.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.R;

public class ActivitySmartHubOverviewBindingImpl extends ActivitySmartHubOverviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the include sits inside the view at index 1 with its binding at index 2, and
        // views found by id take slots 3 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_general_text"},
            new int[] {2},
            new int[] {nl.zenrivex.inliteapp.R.layout.layout_general_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_back, 3);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.rv_smart_lamps, 4);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_add, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivitySmartHubOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySmartHubOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 matches the single local field, the included binding, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        setContainedBinding(this.layoutGeneralText);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Needed for the static strings to appear, because bit 0x2 is the only trigger for them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending 0x1 bit is dropped here; the included layout still rebinds because
                // executeBindingsOn runs on every pass.
                mDirtyFlags = 0x2L;
        }
        layoutGeneralText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout's pending work also counts, since executeBindings finishes by
        // running it.
        if (layoutGeneralText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner as this binding.
        layoutGeneralText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutGeneralText((nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutGeneralText(nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding LayoutGeneralText, int fieldId) {
        switch (fieldId) {
            // Field 0 of the included binding sets bit 0x1; any other field id is reported as not
            // handled.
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
        synchronized(this) {
            // Copy and clear happen together under the lock, so bits set during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so these resource lookups run on the first pass and after
        // each later invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutGeneralText.setTitle(getRoot().getResources().getString(R.string.smart_hub_overview_title));
            this.layoutGeneralText.setSubtitle(getRoot().getResources().getString(R.string.smart_hub_overview_subtitle));
        }
        // Runs on every pass, including passes triggered only by bit 0x1.
        executeBindingsOn(layoutGeneralText);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutGeneralText
        flag 1 (0x2L): null
    flag mapping end*/
}
