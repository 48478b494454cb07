/*
 * Binds the home screen by finding its toolbar, spinner, switch, tab layout, view pager and two
 * fragment containers by id. It also wraps the included no-internet layout in its own binding. It
 * has no binding expressions of its own, so a rebind pass only clears its dirty mask and then
 * executes the included binding. Invalidation, pending checks and the lifecycle owner are
 * forwarded to that child.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    /**
     * The no-internet layout is included in the root view (slot 0), and its binding fills slot 1
     * of the 9-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 8 hold the views that are found by their ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"activity_no_internet"},
            new int[] {1},
            new int[] {nl.zenrivex.inliteapp.R.layout.activity_no_internet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.toolbar, 2);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.spinner, 3);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.switch_all, 4);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.tab_layout_main, 5);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.viewpager, 6);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.container_acknowledge, 7);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.container_device_update, 8);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the included no-internet binding, which onFieldChange
        // observes as local field 0.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (nl.zenrivex.inliteapp.databinding.ActivityNoInternetBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Makes this binding the container of the included binding, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.layoutEmptyByMigration);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4 and invalidates the child. No branch reads individual bits here, so any
     * nonzero value simply means pending work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutEmptyByMigration.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmptyByMigration.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles only id 43, the view model. Every other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, since
     * executeBindings reads nothing from this field.
     */
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmptyByMigration.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmptyByMigration((nl.zenrivex.inliteapp.databinding.ActivityNoInternetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only for field id 0 of the included binding. Other field ids
     * are ignored.
     */
    private boolean onChangeLayoutEmptyByMigration(nl.zenrivex.inliteapp.databinding.ActivityNoInternetBinding LayoutEmptyByMigration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask under the lock, then runs the included binding. This binding has no views of
     * its own to update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEmptyByMigration);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
