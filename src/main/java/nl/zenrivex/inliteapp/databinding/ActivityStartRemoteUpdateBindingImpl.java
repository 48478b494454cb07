/*
 * Binds the remote-update screen: a root ConstraintLayout holding a cancel button and four
 * included sub-layouts (error, success, success with teach-in, searching/updating), and shows at
 * most one sub-layout, chosen by a RemoteUpdateState. setState stores the state, marks bit 0x10
 * dirty and asks for a rebind. executeBindings then takes and clears the dirty bits, sets the
 * fixed texts on a full invalidate (0x20), sets the four sub-layout visibilities, and runs each
 * child binding. Bits 0x1–0x8 mark changes reported by the child bindings, and bits from 0x40 up
 * are used only inside executeBindings.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class ActivityStartRemoteUpdateBindingImpl extends ActivityStartRemoteUpdateBinding {

    /**
     * Holds the included layouts found under the root (slot 0): slots 1–4 receive the child
     * bindings in the order error, success, success, searching.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all: 0 is the root, 1–4 are the includes and 5 is the cancel
        // button.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_general_error", "layout_general_success", "layout_general_success", "layout_general_searching"},
            new int[] {1, 2, 3, 4},
            new int[] {nl.zenrivex.inliteapp.R.layout.layout_general_error,
                nl.zenrivex.inliteapp.R.layout.layout_general_success,
                nl.zenrivex.inliteapp.R.layout.layout_general_success,
                nl.zenrivex.inliteapp.R.layout.layout_general_searching});
        // Maps the cancel button's view id to slot 5 so mapBindings stores that view there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.btn_cancel, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a six-element array by the slot numbers above,
     * and the private constructor then picks the views and child bindings out of it by index.
     */
    public ActivityStartRemoteUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStartRemoteUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sets up four observed fields, one per child binding, whose ids 0–3 are routed in
        // onFieldChange (0 updating, 1 teach-in, 2 error, 3 success), an order that differs from
        // the slot order.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) bindings[1]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding) bindings[2]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding) bindings[3]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) bindings[4]
            );
        // Registers each included binding as contained in this one, so its rebinds go through this
        // binding.
        setContainedBinding(this.layoutSmartHubUpdateError);
        setContainedBinding(this.layoutSmartHubUpdateSuccess);
        setContainedBinding(this.layoutSmartHubUpdateSuccessTeachIn);
        setContainedBinding(this.layoutSmartHubUpdateUpdating);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state, so the first executeBindings writes both the fixed texts
        // and the visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by 0x20, which also falls
                // inside the 0x30 mask and so forces the visibilities to be recomputed as well.
                mDirtyFlags = 0x20L;
        }
        layoutSmartHubUpdateError.invalidateAll();
        layoutSmartHubUpdateSuccess.invalidateAll();
        layoutSmartHubUpdateSuccessTeachIn.invalidateAll();
        layoutSmartHubUpdateUpdating.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits, or failing that if any child binding reports
            // pending work, checked in field order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSmartHubUpdateError.hasPendingBindings()) {
            return true;
        }
        if (layoutSmartHubUpdateSuccess.hasPendingBindings()) {
            return true;
        }
        if (layoutSmartHubUpdateSuccessTeachIn.hasPendingBindings()) {
            return true;
        }
        if (layoutSmartHubUpdateUpdating.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 34 is the only one accepted. Any other id leaves the binding unchanged and
        // returns false, and a non-RemoteUpdateState value would fail the cast.
        if (34 == variableId) {
            setState((nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState State) {
        // The field is written before the flag is set under the lock. The notification on id 34
        // and the rebind request follow, so the visibilities are refreshed on the next pass.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner on to every included binding, so that they observe with
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSmartHubUpdateError.setLifecycleOwner(lifecycleOwner);
        layoutSmartHubUpdateSuccess.setLifecycleOwner(lifecycleOwner);
        layoutSmartHubUpdateSuccessTeachIn.setLifecycleOwner(lifecycleOwner);
        layoutSmartHubUpdateUpdating.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field id. Each handler marks one bit only for fieldId 0 and
        // returns true, and returns false otherwise: for example, id 2 with fieldId 0 sets 0x4.
        // These bits keep hasPendingBindings true until executeBindings clears them.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSmartHubUpdateUpdating((nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) object, fieldId);
            case 1 :
                return onChangeLayoutSmartHubUpdateSuccessTeachIn((nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding) object, fieldId);
            case 2 :
                return onChangeLayoutSmartHubUpdateError((nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) object, fieldId);
            case 3 :
                return onChangeLayoutSmartHubUpdateSuccess((nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 for a whole-object change of the updating layout. The three handlers below do
     * the same for bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeLayoutSmartHubUpdateUpdating(nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding LayoutSmartHubUpdateUpdating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSmartHubUpdateSuccessTeachIn(nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding LayoutSmartHubUpdateSuccessTeachIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSmartHubUpdateError(nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding LayoutSmartHubUpdateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSmartHubUpdateSuccess(nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding LayoutSmartHubUpdateSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setState that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int layoutSmartHubUpdateUpdatingRoot2131230874VISIBLEViewGONE = 0;
        int layoutSmartHubUpdateSuccessTeachInRoot2131230871VISIBLEViewGONE = 0;
        int layoutSmartHubUpdateErrorRoot2131230866VISIBLEViewGONE = 0;
        // Reads mState once, so all four comparisons and visibilities see the same value even if
        // setState runs concurrently.
        nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState state = mState;
        int layoutSmartHubUpdateSuccessRoot2131230869VISIBLEViewGONE = 0;

        // 0x30 means either the state changed (0x10) or everything was invalidated (0x20).
        if ((dirtyFlags & 0x30L) != 0) {



                // read state == nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.SUCCESS
                boolean stateSuccess = false;
                // Compares enum constants by identity. A null state matches none of them, which
                // leaves all four sub-layouts GONE.
                stateSuccess = (state) == (nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.SUCCESS);
                // read state == nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.FAILED
                boolean stateFailed = false;
                stateFailed = (state) == (nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.FAILED);
                // read state == nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.READY_FOR_TEACH_IN
                boolean stateReadyForTeachIn = false;
                stateReadyForTeachIn = (state) == (nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.READY_FOR_TEACH_IN);
                // read state == nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.UPDATING
                boolean stateUpdating = false;
                stateUpdating = (state) == (nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.UPDATING);
            // Records which side of each comparison was taken in bits 0x40–0x2000 of the local
            // copy only. For example, SUCCESS sets 0x800, 0x1000, 0x40 and 0x100, and none of
            // these bits are written back to mDirtyFlags.
            if((dirtyFlags & 0x30L) != 0) {
                if(stateSuccess) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(stateFailed) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(stateReadyForTeachIn) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(stateUpdating) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read state == nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.SUCCESS ? View.VISIBLE : View.GONE
                layoutSmartHubUpdateSuccessRoot2131230869VISIBLEViewGONE = ((state) == (nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.SUCCESS)) ? (View.VISIBLE) : (View.GONE);
                // read state == nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.FAILED ? View.VISIBLE : View.GONE
                layoutSmartHubUpdateErrorRoot2131230866VISIBLEViewGONE = ((state) == (nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.FAILED)) ? (View.VISIBLE) : (View.GONE);
                // read state == nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.READY_FOR_TEACH_IN ? View.VISIBLE : View.GONE
                layoutSmartHubUpdateSuccessTeachInRoot2131230871VISIBLEViewGONE = ((state) == (nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.READY_FOR_TEACH_IN)) ? (View.VISIBLE) : (View.GONE);
                // read state == nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.UPDATING ? View.VISIBLE : View.GONE
                layoutSmartHubUpdateUpdatingRoot2131230874VISIBLEViewGONE = ((state) == (nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.UPDATING)) ? (View.VISIBLE) : (View.GONE);
        }
        // Runs only on a full invalidate, such as at construction, so the resource strings are
        // loaded once rather than on every state change. Both success layouts share one title, and
        // the close string serves as the error layout's secondary text and as the success layout's
        // button.
        if ((dirtyFlags & 0x20L) != 0) {
            this.layoutSmartHubUpdateError.setTitle(getRoot().getResources().getString(R.string.smart_hub_update_failed_title));
            this.layoutSmartHubUpdateError.setSubtitle(getRoot().getResources().getString(R.string.smart_hub_update_failed_subtitle));
            this.layoutSmartHubUpdateError.setPrimary(getRoot().getResources().getString(R.string.smart_hub_update_failed_try_again));
            this.layoutSmartHubUpdateError.setSecondary(getRoot().getResources().getString(R.string.smart_hub_update_close));
            this.layoutSmartHubUpdateSuccess.setTitle(getRoot().getResources().getString(R.string.smart_hub_update_success_title));
            this.layoutSmartHubUpdateSuccess.setSubtitle(getRoot().getResources().getString(R.string.smart_hub_update_success_subtitle));
            this.layoutSmartHubUpdateSuccess.setPrimaryButtonText(getRoot().getResources().getString(R.string.smart_hub_update_close));
            this.layoutSmartHubUpdateSuccessTeachIn.setTitle(getRoot().getResources().getString(R.string.smart_hub_update_success_title));
            this.layoutSmartHubUpdateSuccessTeachIn.setSubtitle(getRoot().getResources().getString(R.string.smart_hub_update_success_rgb_ready_subtitle));
            this.layoutSmartHubUpdateSuccessTeachIn.setPrimaryButtonText(getRoot().getResources().getString(R.string.smart_hub_update_success_rgb_ready_search_for_lamps));
            this.layoutSmartHubUpdateSuccessTeachIn.setSecondaryButtonText(getRoot().getResources().getString(R.string.skip));
            this.layoutSmartHubUpdateUpdating.setTitle(getRoot().getResources().getString(R.string.smart_hub_update_updating_title));
            this.layoutSmartHubUpdateUpdating.setSubtitle(getRoot().getResources().getString(R.string.smart_hub_update_updating_subtitle));
        }
        // Applies the visibilities computed above. For example, FAILED shows the error layout and
        // hides the other three. The zero defaults are never applied, because this block runs
        // under the same mask as the block that computes them.
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutSmartHubUpdateError.getRoot().setVisibility(layoutSmartHubUpdateErrorRoot2131230866VISIBLEViewGONE);
            this.layoutSmartHubUpdateSuccess.getRoot().setVisibility(layoutSmartHubUpdateSuccessRoot2131230869VISIBLEViewGONE);
            this.layoutSmartHubUpdateSuccessTeachIn.getRoot().setVisibility(layoutSmartHubUpdateSuccessTeachInRoot2131230871VISIBLEViewGONE);
            this.layoutSmartHubUpdateUpdating.getRoot().setVisibility(layoutSmartHubUpdateUpdatingRoot2131230874VISIBLEViewGONE);
        }
        // Runs the pending bindings of each child right away, so the texts and visibilities set
        // above take effect in the same pass.
        executeBindingsOn(layoutSmartHubUpdateError);
        executeBindingsOn(layoutSmartHubUpdateSuccess);
        executeBindingsOn(layoutSmartHubUpdateSuccessTeachIn);
        executeBindingsOn(layoutSmartHubUpdateUpdating);
    }
}
