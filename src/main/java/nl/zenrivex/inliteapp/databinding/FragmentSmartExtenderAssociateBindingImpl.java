/*
 * Drives the smart-extender association screen: a root ConstraintLayout holds three included
 * sub-layouts (searching, success, error), and the view model's viewState LiveData decides which
 * of them is visible. The constructor maps the inflated views into a four-slot array, links the
 * included bindings as children, and then calls invalidateAll to force a full first bind. Changes
 * come in through setViewModel or the LiveData observer routed by onFieldChange. Each one ORs a
 * bit into mDirtyFlags under the instance lock. executeBindings takes and clears that mask,
 * recomputes the three visibilities when the viewModel, viewState or full-refresh bit is set,
 * writes the fixed strings only on a full refresh, and finally flushes the included bindings.
 * setLifecycleOwner is passed on to every child so that LiveData inside them can be observed too.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.R;

public class FragmentSmartExtenderAssociateBindingImpl extends FragmentSmartExtenderAssociateBinding {

    /**
     * Describes the includes under view index 0: the layout tags searching, success and error go
     * to binding slots 1, 2 and 3 in that order, matching the casts in the private constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 4 matches the size of the bindings array passed to mapBindings: slot 0
        // is the root and slots 1 to 3 are the includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_general_searching", "layout_general_success", "layout_general_error"},
            new int[] {1, 2, 3},
            new int[] {nl.zenrivex.inliteapp.R.layout.layout_general_searching, nl.zenrivex.inliteapp.R.layout.layout_general_success,
                nl.zenrivex.inliteapp.R.layout.layout_general_error});
        // No extra id table is needed, because every view this class keeps comes either from an
        // include or from the root itself.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and fills a four-element array, with the ConstraintLayout at 0
     * and the included bindings at 1 to 3. The private constructor then unpacks that array.
     */
    public FragmentSmartExtenderAssociateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSmartExtenderAssociateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives the four observer slots dispatched in onFieldChange: 0
        // searching, 1 success, 2 viewState, 3 error. The array indices (error 3, searching 1,
        // success 2) differ from the superclass parameter order, so keep the casts aligned if
        // includes change.
        super(bindingComponent, root, 4
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) bindings[3]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) bindings[1]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding) bindings[2]
            );
        // Each included binding is registered as a child of this one, so its rebind requests go
        // through this binding's pass.
        setContainedBinding(this.layoutSmartExtenderError);
        setContainedBinding(this.layoutSmartExtenderSearching);
        setContainedBinding(this.layoutSmartExtenderSuccess);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout-time binding tag on the root now that the view has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the static bind lookups can find it again later.
        setRootTag(root);
        // Without this call mDirtyFlags keeps its all-ones start value; invalidateAll narrows it
        // to the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced. 0x20 alone still
                // reaches both update branches: 0x20 & 0x34 = 0x20 and 0x20 & 0x20 = 0x20, so
                // visibilities and strings are both rewritten.
                mDirtyFlags = 0x20L;
        }
        // Cascades the refresh so every child also redraws all its own bindings.
        layoutSmartExtenderSearching.invalidateAll();
        layoutSmartExtenderSuccess.invalidateAll();
        layoutSmartExtenderError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSmartExtenderSearching.hasPendingBindings()) {
            return true;
        }
        if (layoutSmartExtenderSuccess.hasPendingBindings()) {
            return true;
        }
        if (layoutSmartExtenderError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.SmartExtenderAssociateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.SmartExtenderAssociateViewModel ViewModel) {
        // Sets bit 0x10, which is part of the 0x34 mask. The next executeBindings therefore
        // fetches viewState from the new model and re-registers the observer on it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners with the same id that setVariable accepts, then schedules a pass.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the owner as well; without it, LiveData inside the included layouts
        // would not be observed.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSmartExtenderSearching.setLifecycleOwner(lifecycleOwner);
        layoutSmartExtenderSuccess.setLifecycleOwner(lifecycleOwner);
        layoutSmartExtenderError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSmartExtenderSearching((nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) object, fieldId);
            case 1 :
                return onChangeLayoutSmartExtenderSuccess((nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding) object, fieldId);
            case 2 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.AssociateState>) object, fieldId);
            case 3 :
                return onChangeLayoutSmartExtenderError((nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSmartExtenderSearching(nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding LayoutSmartExtenderSearching, int fieldId) {
        // Only fieldId 0 marks the searching include dirty (bit 0x1); any other field id is
        // ignored and returns false.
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
    private boolean onChangeLayoutSmartExtenderSuccess(nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding LayoutSmartExtenderSuccess, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.AssociateState> ViewModelViewState, int fieldId) {
        // A change in the viewState LiveData sets 0x4, which lies inside 0x34, so the next pass
        // recomputes all three visibilities.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutSmartExtenderError(nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding LayoutSmartExtenderError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.SmartExtenderAssociateViewModel viewModel = mViewModel;
        int viewModelViewStateErrorLayoutSmartExtende = 0;
        androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.AssociateState> viewModelViewState = null;
        int viewModelViewStateConnectingLayoutSmartE = 0;
        int viewModelViewStateSuccessLayoutSmartExte = 0;
        boolean viewModelViewStateErrorBoolean = false;
        nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.AssociateState viewModelViewStateValue = null;
        boolean viewModelViewStateConnectingBoolean = false;
        boolean viewModelViewStateSuccessBoolean = false;

        // 0x34 is viewState (0x4), viewModel (0x10) and full refresh (0x20) together; any of the
        // three triggers a re-read of the state.
        if ((dirtyFlags & 0x34L) != 0) {



                // With no view model, viewModelViewState stays null.
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Moves the slot-2 observer onto the current LiveData, or drops it when that is
                // null, so later emissions reach onChangeViewModelViewState.
                updateLiveDataRegistration(2, viewModelViewState);


                // A null LiveData or an unset value leaves viewModelViewStateValue null. All three
                // reference comparisons below are then false, and all three includes become
                // INVISIBLE.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateValue = viewModelViewState.getValue();
                }


                // read viewModel.viewState.getValue() == nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.AssociateState.Error
                viewModelViewStateErrorBoolean = (viewModelViewStateValue) == (nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.AssociateState.Error);
                // read viewModel.viewState.getValue() == nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.AssociateState.Connecting
                viewModelViewStateConnectingBoolean = (viewModelViewStateValue) == (nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.AssociateState.Connecting);
                // read viewModel.viewState.getValue() == nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.AssociateState.Success
                viewModelViewStateSuccessBoolean = (viewModelViewStateValue) == (nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.AssociateState.Success);
            // Records in the local mask which side of each visibility ternary is taken: error sets
            // 0x800 or 0x400, connecting sets 0x200 or 0x100, success sets 0x80 or 0x40.
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelViewStateErrorBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelViewStateConnectingBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelViewStateSuccessBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModelViewStateErrorBoolean ? View.VISIBLE : View.INVISIBLE
                viewModelViewStateErrorLayoutSmartExtende = ((viewModelViewStateErrorBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModelViewStateConnectingBoolean ? View.VISIBLE : View.INVISIBLE
                viewModelViewStateConnectingLayoutSmartE = ((viewModelViewStateConnectingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModelViewStateSuccessBoolean ? View.VISIBLE : View.INVISIBLE
                viewModelViewStateSuccessLayoutSmartExte = ((viewModelViewStateSuccessBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // At most one comparison can be true, so at most one include is VISIBLE. For example,
        // state Success makes success VISIBLE and leaves error and searching INVISIBLE, which
        // still keep their layout space.
        if ((dirtyFlags & 0x34L) != 0) {

            this.layoutSmartExtenderError.getRoot().setVisibility(viewModelViewStateErrorLayoutSmartExtende);
            this.layoutSmartExtenderSearching.getRoot().setVisibility(viewModelViewStateConnectingLayoutSmartE);
            this.layoutSmartExtenderSuccess.getRoot().setVisibility(viewModelViewStateSuccessLayoutSmartExte);
        }
        // The text is written only on a full refresh (constructor or invalidateAll), not on every
        // state change. Error gets a title, subtitle and primary label, searching only a title,
        // and success a title, subtitle and primary button text.
        if ((dirtyFlags & 0x20L) != 0) {

            this.layoutSmartExtenderError.setTitle(getRoot().getResources().getString(R.string.smart_extender_error_title));
            this.layoutSmartExtenderError.setSubtitle(getRoot().getResources().getString(R.string.smart_extender_error_subtitle));
            this.layoutSmartExtenderError.setPrimary(getRoot().getResources().getString(R.string.close));
            this.layoutSmartExtenderSearching.setTitle(getRoot().getResources().getString(R.string.smart_extender_connecting_title));
            this.layoutSmartExtenderSuccess.setTitle(getRoot().getResources().getString(R.string.smart_extender_added_title));
            this.layoutSmartExtenderSuccess.setSubtitle(getRoot().getResources().getString(R.string.smart_extender_added_subtitle));
            this.layoutSmartExtenderSuccess.setPrimaryButtonText(getRoot().getResources().getString(R.string.close));
        }
        // The children are flushed after this binding has set their variables, so the new text and
        // state appear in the same pass.
        executeBindingsOn(layoutSmartExtenderSearching);
        executeBindingsOn(layoutSmartExtenderSuccess);
        executeBindingsOn(layoutSmartExtenderError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSmartExtenderSearching
        flag 1 (0x2L): layoutSmartExtenderSuccess
        flag 2 (0x4L): viewModel.viewState
        flag 3 (0x8L): layoutSmartExtenderError
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModelViewStateSuccessBoolean ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModelViewStateSuccessBoolean ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModelViewStateConnectingBoolean ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): viewModelViewStateConnectingBoolean ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): viewModelViewStateErrorBoolean ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): viewModelViewStateErrorBoolean ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
