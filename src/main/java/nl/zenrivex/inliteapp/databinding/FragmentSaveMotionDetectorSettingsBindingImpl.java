/*
 * Binds the save-settings fragment layout so that exactly one of two included sub-layouts is
 * visible, the in-progress one or the failure one, driven by a single Boolean variable. Setters
 * and include-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits and clears them, applies visibility when the variable
 * changed or a full rebind is pending, and then lets both included bindings run their own pending
 * work. All reads and writes of the flags happen under the instance lock, so a setter running
 * during a snapshot cannot lose its bit.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.zenrivex.inliteapp.R;

public class FragmentSaveMotionDetectorSettingsBindingImpl extends FragmentSaveMotionDetectorSettingsBinding {

    /**
     * Four binding slots: the root at slot 0 includes the saving layout at slot 1 and the failure
     * layout at slot 2, matched by the tag strings in the same order.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"layout_saving_motion_detector_settings", "layout_save_motion_detector_settings_failed"},
                new int[]{1, 2},
                new int[]{R.layout.layout_saving_motion_detector_settings,
                        R.layout.layout_save_motion_detector_settings_failed});
        // The cancel button has no include of its own, so it is found by view id and stored in
        // slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    /**
     * Binding of the included saving layout (slot 1); its root visibility is always the inverse of
     * the failure layout's.
     */
    private final LayoutSavingMotionDetectorSettingsBinding mboundView0;
    /**
     * The root ConstraintLayout from slot 0.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    // one bit per observed include and variable; the highest bit forces a full rebind
    private long mDirtyFlags = -1;

    public FragmentSaveMotionDetectorSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 4-element array indexed by the
        // slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSaveMotionDetectorSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the failure include, watched as field
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                , (nl.zenrivex.inliteapp.databinding.LayoutSaveMotionDetectorSettingsFailedBinding) bindings[2]
        );
        setContainedBinding(this.layoutSaveMotionDetectorSettingsFailed);
        this.mboundView0 = (nl.zenrivex.inliteapp.databinding.LayoutSavingMotionDetectorSettingsBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that was used to find this view during mapping.
        this.mboundView01.setTag(null);
        // Tags root with this binding so a later bind on the same view returns it instead of
        // building another.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings applies visibility even before
        // savingFailed is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x4 alone makes the next pass redo everything.
            mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        layoutSaveMotionDetectorSettingsFailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first; the includes are asked only when nothing
            // is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (layoutSaveMotionDetectorSettingsFailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the id of savingFailed; any other id returns false so the caller can try
        // elsewhere. A non-Boolean value makes the cast throw ClassCastException.
        if (28 == variableId) {
            setSavingFailed((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSavingFailed(@Nullable Boolean SavingFailed) {
        this.mSavingFailed = SavingFailed;
        synchronized (this) {
            // Bit 0x2 marks savingFailed as changed; executeBindings tests it through the mask
            // 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 28 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner so anything they observe follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        layoutSaveMotionDetectorSettingsFailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutSaveMotionDetectorSettingsFailed((LayoutSaveMotionDetectorSettingsFailedBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutSaveMotionDetectorSettingsFailed(LayoutSaveMotionDetectorSettingsFailedBinding LayoutSaveMotionDetectorSettingsFailed, int fieldId) {
        // Only a fieldId of 0, a change of the whole include, sets bit 0x1; other ids return false
        // and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so bits set while this pass runs are kept for the
            // next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean savingFailed = mSavingFailed;
        boolean androidxDatabindingViewDataBindingSafeUnboxSavingFailed = false;
        int layoutSaveMotionDetectorSettingsFailedViewVISIBLEViewINVISIBLE = 0;
        int layoutSavingMotionDetectorSettingsRootViewINVISIBLEViewVISIBLE = 0;

        // 0x6 means savingFailed changed (0x2) or a full rebind (0x4); bit 0x1 alone skips the
        // visibility work and only reaches the include passes at the end.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so an unset or null savingFailed shows the saving
            // layout.
            androidxDatabindingViewDataBindingSafeUnboxSavingFailed = androidx.databinding.ViewDataBinding.safeUnbox(savingFailed);
            if ((dirtyFlags & 0x6L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxSavingFailed) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: savingFailed TRUE gives failure VISIBLE and saving INVISIBLE; FALSE or null
            // gives the reverse. INVISIBLE keeps the hidden layout's space in the layout.
            layoutSaveMotionDetectorSettingsFailedViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSavingFailed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            layoutSavingMotionDetectorSettingsRootViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSavingFailed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutSaveMotionDetectorSettingsFailed.getRoot().setVisibility(layoutSaveMotionDetectorSettingsFailedViewVISIBLEViewINVISIBLE);
            this.mboundView0.getRoot().setVisibility(layoutSavingMotionDetectorSettingsRootViewINVISIBLEViewVISIBLE);
        }
        // Each include then runs its own pending bindings, the saving layout first and the failure
        // layout second.
        executeBindingsOn(mboundView0);
        executeBindingsOn(layoutSaveMotionDetectorSettingsFailed);
    }
}
