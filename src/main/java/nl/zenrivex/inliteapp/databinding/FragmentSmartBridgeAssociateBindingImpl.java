/*
 * Drives the smart bridge association screen by showing one of three included layouts (searching,
 * success or error) according to the view model's current state, and fills their texts from string
 * resources. Changes come in through setViewModel, the LiveData observer on the state, or change
 * notices from the included bindings. Each of these sets bits in mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings then takes and clears those bits in one step and
 * recomputes only the parts whose bits are set. Last, it runs the included bindings so their own
 * pending values are applied in the same pass.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.associate.SmartBridgeAssociateState;
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.associate.SmartBridgeAssociateViewModel;

public class FragmentSmartBridgeAssociateBindingImpl extends FragmentSmartBridgeAssociateBinding  {

    /**
     * Describes the three layouts included inside the root view at index 0. Each gets binding slot
     * 1, 2 or 3, which the private constructor reads back. The 4 is the total slot count, root
     * included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_general_searching", "layout_general_success", "layout_general_error"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_general_searching,
                R.layout.layout_general_success,
                R.layout.layout_general_error});
        // No other view needs to be looked up by id, so there is no id map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Walks the inflated view tree once to fill four slots: 0 is the root ConstraintLayout, and 1
     * to 3 are the searching, success and error includes.
     */
    public FragmentSmartBridgeAssociateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSmartBridgeAssociateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the includes in error, searching, success order, so slots 3, 1 and
        // 2 are passed in that sequence. Passing them in another order would make the casts throw.
        super(bindingComponent, root, 4
            , (LayoutGeneralErrorBinding) bindings[3]
            , (LayoutGeneralSearchingBinding) bindings[1]
            , (LayoutGeneralSuccessBinding) bindings[2]
            );
        // Registers each include as a child of this binding, so its rebind requests are routed
        // through this binding's pass.
        setContainedBinding(this.layoutSmartBridgeError);
        setContainedBinding(this.layoutSmartBridgeSearching);
        setContainedBinding(this.layoutSmartBridgeSuccess);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag, then stores this binding on the root view so it can be
        // found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field's -1 start value is replaced here by the 0x20 bit alone. The mask 0x32 also
        // covers 0x20, so the first pass reads the view state as well as the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x20 alone drives both the resource
                // texts and, through the 0x32 mask, the state-based visibilities.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated too, so its own values are redone in the next pass.
        layoutSmartBridgeSearching.invalidateAll();
        layoutSmartBridgeSuccess.invalidateAll();
        layoutSmartBridgeError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any include still has work. It
        // returns at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSmartBridgeSearching.hasPendingBindings()) {
            return true;
        }
        if (layoutSmartBridgeSuccess.hasPendingBindings()) {
            return true;
        }
        if (layoutSmartBridgeError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 43 is accepted, and the value must be a SmartBridgeAssociateViewModel
        // or the cast throws. Any other id returns false, so the caller knows the value was not
        // applied.
        if (43 == variableId) {
            setViewModel((SmartBridgeAssociateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SmartBridgeAssociateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is enough to re-read the state, since the 0x32 mask in executeBindings
            // includes it. A null view model is allowed and ends with all three includes
            // INVISIBLE.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to every include, so any LiveData they observe follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSmartBridgeSearching.setLifecycleOwner(lifecycleOwner);
        layoutSmartBridgeSuccess.setLifecycleOwner(lifecycleOwner);
        layoutSmartBridgeError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its handler: 0 is the searching include, 1 the view-state
        // LiveData, 2 the error include and 3 the success include. A true result tells the base
        // class the change matters and a rebind is due; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSmartBridgeSearching((LayoutGeneralSearchingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((LiveData<SmartBridgeAssociateState>) object, fieldId);
            case 2 :
                return onChangeLayoutSmartBridgeError((LayoutGeneralErrorBinding) object, fieldId);
            case 3 :
                return onChangeLayoutSmartBridgeSuccess((LayoutGeneralSuccessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSmartBridgeSearching(LayoutGeneralSearchingBinding LayoutSmartBridgeSearching, int fieldId) {
        // Field id 0 means the whole object changed. Narrower property changes are ignored here
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(LiveData<SmartBridgeAssociateState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies inside the 0x32 mask, so a new state value reaches the
                    // visibility update on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSmartBridgeError(LayoutGeneralErrorBinding LayoutSmartBridgeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSmartBridgeSuccess(LayoutGeneralSuccessBinding LayoutSmartBridgeSuccess, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartBridgeAssociateState viewStateValue = null;
        LiveData<SmartBridgeAssociateState> viewState = null;
        int successVisibility = 0;
        int errorVisibility = 0;
        int searchingVisibility = 0;
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        SmartBridgeAssociateViewModel viewModel = mViewModel;
        String errorTitle = null;
        String errorSubtitle = null;
        String errorPrimary = null;
        String searchingTitle = null;
        String successTitle = null;
        String successSubtitle = null;
        String successPrimaryButtonText = null;

        // 0x32 covers the view-state LiveData (0x2), the view model (0x10) and a full refresh
        // (0x20).
        if ((dirtyFlags & 0x32L) != 0) {

                // With no view model the state stays null. All three comparisons below are then
                // false, and every include ends up INVISIBLE.
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewState = viewModel.getViewState();
                }
                // Ties observer slot 1 to the LiveData just read, so its later values arrive
                // through onFieldChange case 1. This runs even when viewState is null.
                updateLiveDataRegistration(1, viewState);

                if (viewState != null) {
                    // read viewModel.viewState.getValue()
                    viewStateValue = viewState.getValue();
                }

                // The same value is compared by identity with three constants. For example, a
                // state of Error gives errorVisibility VISIBLE and the other two INVISIBLE.
                boolean isSuccess = viewStateValue == SmartBridgeAssociateState.Success;
                boolean isError = viewStateValue == SmartBridgeAssociateState.Error;
                boolean isAssociating = viewStateValue == SmartBridgeAssociateState.Associating;

                if ((dirtyFlags & 0x32L) != 0) {
                    if (isSuccess) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (isError) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (isAssociating) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // INVISIBLE rather than GONE keeps the hidden includes in the layout, so they
                // still take up space.
                successVisibility = ((isSuccess) ? (View.VISIBLE) : (View.INVISIBLE));
                errorVisibility = ((isError) ? (View.VISIBLE) : (View.INVISIBLE));
                searchingVisibility = ((isAssociating) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Texts are loaded only on a full refresh (0x20), because they come from resources and not
        // from the view model.
        if ((dirtyFlags & 0x20L) != 0) {

                // read @string/smart_bridge_not_added_title
                errorTitle = getRoot().getResources().getString(R.string.smart_bridge_not_added_title);
                // read @string/smart_bridge_not_added_description
                errorSubtitle = getRoot().getResources().getString(R.string.smart_bridge_not_added_description);
                // read @string/close
                errorPrimary = getRoot().getResources().getString(R.string.close);
                // read @string/smart_bridge_connecting_title
                searchingTitle = getRoot().getResources().getString(R.string.smart_bridge_connecting_title);
                // read @string/smart_bridge_added_title
                successTitle = getRoot().getResources().getString(R.string.smart_bridge_added_title);
                // read @string/smart_bridge_added_subtitle
                successSubtitle = getRoot().getResources().getString(R.string.smart_bridge_added_subtitle);
                // read @string/close
                successPrimaryButtonText = getRoot().getResources().getString(R.string.close);
        }

        if ((dirtyFlags & 0x32L) != 0) {

            // Visibility is applied to each include's root view, which hides or shows the whole
            // included layout at once.
            this.layoutSmartBridgeError.getRoot().setVisibility(errorVisibility);
            this.layoutSmartBridgeSearching.getRoot().setVisibility(searchingVisibility);
            this.layoutSmartBridgeSuccess.getRoot().setVisibility(successVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The close label is set both on the error's primary action and on the success primary
            // button.
            this.layoutSmartBridgeError.setTitle(errorTitle);
            this.layoutSmartBridgeError.setSubtitle(errorSubtitle);
            this.layoutSmartBridgeError.setPrimary(errorPrimary);
            this.layoutSmartBridgeSearching.setTitle(searchingTitle);
            this.layoutSmartBridgeSuccess.setTitle(successTitle);
            this.layoutSmartBridgeSuccess.setSubtitle(successSubtitle);
            this.layoutSmartBridgeSuccess.setPrimaryButtonText(successPrimaryButtonText);
        }
        // The includes run last and on every pass, so the titles set just above take effect in
        // this same pass.
        executeBindingsOn(layoutSmartBridgeSearching);
        executeBindingsOn(layoutSmartBridgeSuccess);
        executeBindingsOn(layoutSmartBridgeError);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null.layoutSmartBridgeSearching
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): null.layoutSmartBridgeError
        flag 3 (0x8L): null.layoutSmartBridgeSuccess
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): state is not Error
        flag 7 (0x80L): state is Error
        flag 8 (0x100L): state is not Success
        flag 9 (0x200L): state is Success
        flag 10 (0x400L): state is not Associating
        flag 11 (0x800L): state is Associating
    flag mapping end*/
}
