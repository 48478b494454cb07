/*
 * Binds a view model to the connecting snackbar. The loading animation's visibility follows the
 * isConnecting LiveData, and the container is passed, with the snackbarState LiveData value, to a
 * fadeOut adapter. Setting the view model, a LiveData change or invalidateAll sets dirty bits and
 * requests a rebind. executeBindings then re-reads only the LiveData whose masks match and
 * re-registers their observers. The included email snackbar binding is kept in step: invalidation,
 * pending checks, the lifecycle owner and each binding pass are all forwarded to it.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class SnackbarConnectingBindingImpl extends SnackbarConnectingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots are mapped. The layout in slot 0 includes snackbar_email into slot 3, while
        // the text and subtitle views are found by id into slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"snackbar_email"},
            new int[] {3},
            new int[] { R.layout.snackbar_email});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.snackbar_text, 4);
        sViewsWithIds.put(R.id.snackbar_subtitle, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SnackbarConnectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SnackbarConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is the isConnecting LiveData, 1 is the snackbarState
        // LiveData and 2 is the included email binding. onFieldChange switches on these indexes.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (nl.zenrivex.inliteapp.databinding.SnackbarEmailBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.snackbarConnecting.setTag(null);
        // This registers the email binding as a child of this binding, so its rebinds are driven
        // from here.
        setContainedBinding(this.snackbarEmail);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x10 is in both mask 0x19 and mask 0x1a, so the next pass
                // re-reads both LiveData values. The included binding is invalidated as well.
                mDirtyFlags = 0x10L;
        }
        snackbarEmail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because that work is only
        // executed from this binding's pass.
        if (snackbarEmail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 43 selects the viewModel variable. Any other id returns false.
        if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.dialog.edit.acknowledge.NewAcknowledgedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.dialog.edit.acknowledge.NewAcknowledgedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks, so a new view model makes both LiveData objects be fetched
            // from it and observed again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding observes its own LiveData with the same
        // lifecycle.
        snackbarEmail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsConnecting((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSnackbarState((androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.home.HomeSnackbarState>) object, fieldId);
            case 2 :
                return onChangeSnackbarEmail((nl.zenrivex.inliteapp.databinding.SnackbarEmailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsConnecting(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsConnecting, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets the bit. Any other id is
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSnackbarState(androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.home.HomeSnackbarState> ViewModelSnackbarState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnackbarEmail(nl.zenrivex.inliteapp.databinding.SnackbarEmailBinding SnackbarEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectingGetValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsConnecting = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectingGetValue = false;
        java.lang.Boolean viewModelIsConnectingGetValue = null;
        nl.zenrivex.inliteapp.presentation.ui.dialog.edit.acknowledge.NewAcknowledgedViewModel viewModel = mViewModel;
        nl.zenrivex.inliteapp.presentation.ui.home.HomeSnackbarState viewModelSnackbarState = null;
        androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.home.HomeSnackbarState> viewModelSnackbarState1 = null;

        // 0x1b is the union of the two masks below. The isConnecting mask 0x19 is 0x1, 0x8 and
        // 0x10; the snackbarState mask 0x1a is 0x2, 0x8 and 0x10.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isConnecting
                        viewModelIsConnecting = viewModel.isConnecting();
                    }
                    // This call is made even when the LiveData is null, so losing the view model
                    // drops the old observer in slot 0.
                    updateLiveDataRegistration(0, viewModelIsConnecting);


                    if (viewModelIsConnecting != null) {
                        // read viewModel.isConnecting.getValue()
                        viewModelIsConnectingGetValue = viewModelIsConnecting.getValue();
                    }

                    // safeUnbox turns a null Boolean into false. Example: with no view model, or
                    // before isConnecting holds a value, the indicator becomes GONE. With true it
                    // becomes VISIBLE.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsConnectingGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectingGetValue) {
                            // Bits 0x40 and 0x20 only record, in the local copy, which branch was
                            // taken. They never reach mDirtyFlags.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectingGetValueViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectingGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.snackbarState
                        viewModelSnackbarState1 = viewModel.getSnackbarState();
                    }
                    updateLiveDataRegistration(1, viewModelSnackbarState1);


                    if (viewModelSnackbarState1 != null) {
                        // read viewModel.snackbarState.getValue()
                        viewModelSnackbarState = viewModelSnackbarState1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingIndicator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectingGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The adapter receives the current state, which is null when there is no view model or
            // no value yet.
            nl.zenrivex.inliteapp.utils.DataBindingAdapters.fadeOut(this.snackbarConnecting, viewModelSnackbarState);
        }
        // The included email binding's pending work runs inside this pass, after this layout's own
        // views have been set.
        executeBindingsOn(snackbarEmail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isConnecting
        flag 1 (0x2L): viewModel.snackbarState
        flag 2 (0x4L): snackbarEmail
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
