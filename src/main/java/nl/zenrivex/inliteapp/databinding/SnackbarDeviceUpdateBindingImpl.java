/*
 * Drives the device-update snackbar from the view model's updatePillState LiveData. A loading
 * indicator shows while a hub, extender or lamp is updating, a success icon shows for a completed
 * update or a NONE state, and the root container receives the raw state. Setting the view model, a
 * change of that LiveData or invalidateAll sets a dirty bit and requests a rebind. executeBindings
 * compares the state with HomeUpdateSnackbarState values in stages. It records each outcome as an
 * extra bit in its local flag copy, so a later comparison runs only when an earlier one left the
 * result open.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class SnackbarDeviceUpdateBindingImpl extends SnackbarDeviceUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.snackbar_text, 3);
        sViewsWithIds.put(R.id.snackbar_subtitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SnackbarDeviceUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root, 1 the loading indicator, 2 the success indicator,
        // and 3 and 4 the text and subtitle found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SnackbarDeviceUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, index 0, which is the updatePillState LiveData.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.successIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask 0x7 covers every dirty bit this class sets, so any non-empty pass,
                // including this full refresh, recomputes both indicators and the container.
                mDirtyFlags = 0x4L;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdatePillState((androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdatePillState(androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState> ViewModelUpdatePillState, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets bit 0x1. Any other id is
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        boolean isUpdatingSmartHub = false;
        boolean isUpdateCompleted = false;
        boolean isUpdatingSmartExtender = false;
        boolean isNone = false;
        boolean isUpdatingSmartLamp = false;
        boolean isNotNone = false;
        boolean isUpdatingSmartHubOrExtender = false;
        boolean isUpdateCompletedOrNone = false;
        boolean isUpdatingSmartLampAndNotNone = false;
        boolean isUpdatingAny = false;
        int loadingIndicatorVisibility = 0;
        int successIndicatorVisibility = 0;
        nl.zenrivex.inliteapp.presentation.ui.dialog.edit.acknowledge.NewAcknowledgedViewModel viewModel = mViewModel;
        nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState modelUpdatePillStateGetValue = null;
        androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState> modelUpdatePillState = null;

        // Stage one reads the state and tests it for UPDATING_SMART_HUB and UPDATE_COMPLETED. The
        // results set the local bits 0x400 or 0x200, and 0x1000 or 0x800.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.updatePillState
                    modelUpdatePillState = viewModel.getUpdatePillState();
                }
                // With a null view model, a null LiveData is registered here, which drops any
                // earlier observer in slot 0.
                updateLiveDataRegistration(0, modelUpdatePillState);


                if (modelUpdatePillState != null) {
                    // read viewModel.updatePillState.getValue()
                    modelUpdatePillStateGetValue = modelUpdatePillState.getValue();
                }


                isUpdatingSmartHub = modelUpdatePillStateGetValue == nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState.UPDATING_SMART_HUB;
                isUpdateCompleted = modelUpdatePillStateGetValue == nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState.UPDATE_COMPLETED;

            if ((dirtyFlags & 0x7L) != 0) {
                if(isUpdatingSmartHub) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(isUpdateCompleted) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0xa00 is 0x800 | 0x200, so this stage runs when the state is not completed or not hub.
        // It reads the state again and tests NONE and extender only where those results still
        // matter.
        if ((dirtyFlags & 0xa00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.updatePillState
                    modelUpdatePillState = viewModel.getUpdatePillState();
                }
                // Each read stage registers the same slot 0, so whichever stage runs last still
                // leaves one observer on the current LiveData.
                updateLiveDataRegistration(0, modelUpdatePillState);


                if (modelUpdatePillState != null) {
                    // read viewModel.updatePillState.getValue()
                    modelUpdatePillStateGetValue = modelUpdatePillState.getValue();
                }

            if ((dirtyFlags & 0x800L) != 0) {
                    isNone = modelUpdatePillStateGetValue == nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState.NONE;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                    isUpdatingSmartExtender = modelUpdatePillStateGetValue == nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState.UPDATING_SMART_EXTENDER;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Example: for UPDATING_SMART_HUB, bit 0x400 is set, extender is never tested, and
                // the result is true. For a non-hub state, the extender test from the 0x200 stage
                // decides.
                isUpdatingSmartHubOrExtender = isUpdatingSmartHub ? true : isUpdatingSmartExtender;
                isUpdateCompletedOrNone = isUpdateCompleted ? true : isNone;

            if ((dirtyFlags & 0x7L) != 0) {
                if(isUpdatingSmartHubOrExtender) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(isUpdateCompletedOrNone) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // success indicator shows when the update completed or there is no update state
                successIndicatorVisibility = isUpdateCompletedOrNone ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Bit 0x2000 means the state is neither hub nor extender. Only then is the lamp value
        // tested, because in every other case the loading indicator is already decided.
        if ((dirtyFlags & 0x2000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.updatePillState
                    modelUpdatePillState = viewModel.getUpdatePillState();
                }
                updateLiveDataRegistration(0, modelUpdatePillState);


                if (modelUpdatePillState != null) {
                    // read viewModel.updatePillState.getValue()
                    modelUpdatePillStateGetValue = modelUpdatePillState.getValue();
                }

                isUpdatingSmartLamp = modelUpdatePillStateGetValue == nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState.UPDATING_SMART_LAMP;
            if ((dirtyFlags & 0x2000L) != 0) {
                if(isUpdatingSmartLamp) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // This runs only for the lamp state (bit 0x100). Otherwise isNotNone stays false,
                // but isUpdatingSmartLamp is already false, so the conjunction is unaffected.
                isNotNone = modelUpdatePillStateGetValue != nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState.NONE;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                isUpdatingSmartLampAndNotNone = isUpdatingSmartLamp ? isNotNone : false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Example with UPDATING_SMART_EXTENDER: hub and completed are false, extender is
                // true and NONE is false, so success is GONE, the lamp stage is skipped and
                // loading is VISIBLE. With NONE, success is VISIBLE and loading is INVISIBLE,
                // which keeps its layout space. A null state makes every test false, so success is
                // GONE and loading is INVISIBLE.
                isUpdatingAny = isUpdatingSmartHubOrExtender ? true : isUpdatingSmartLampAndNotNone;
            if ((dirtyFlags & 0x7L) != 0) {
                if(isUpdatingAny) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // loading indicator shows while a hub, extender or lamp is updating
                loadingIndicatorVisibility = isUpdatingAny ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.loadingIndicator.setVisibility(loadingIndicatorVisibility);
            // The adapter receives the raw state, which is null when there is no view model or no
            // value yet.
            nl.zenrivex.inliteapp.utils.DataBindingAdapters.updatePillState(this.mboundView0, modelUpdatePillStateGetValue);
            this.successIndicator.setVisibility(successIndicatorVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updatePillState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
