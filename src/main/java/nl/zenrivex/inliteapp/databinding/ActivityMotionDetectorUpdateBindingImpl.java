/*
 * Binds the motion detector update screen to its view model. The view model's viewState LiveData
 * decides which of eight included panels is shown, and also sets the help fragment container, the
 * cancel icon and the background image. Its name and error LiveData fill the timeout and failure
 * subtitles. Setting the view model, or a change in an observed LiveData, sets bits in mDirtyFlags
 * and requests a rebind; executeBindings then takes and clears those bits and recomputes only the
 * groups whose mask matches. The eight included child bindings share this binding's lifecycle
 * owner, invalidation and pending check, and run their own bindings at the end of every pass.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.BR;
import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateState;

/**
 * Holds only the root layout and one image view itself; the cancel button, the help container and
 * the eight included bindings are fields of the superclass, filled through its constructor.
 */
public class ActivityMotionDetectorUpdateBindingImpl extends ActivityMotionDetectorUpdateBinding {

    /**
     * Describes the twelve view slots of the layout: the root in slot 0 hosts eight included
     * layouts in slots 4 to 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so views are found only through the bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve must equal the slot count passed to mapBindings in the public constructor, or the
        // higher include slots would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The three arrays are parallel, so the i-th name, slot and layout id describe the same
        // include; for example, the sixth entry puts layout_general_success in slot 9. Reordering
        // one array without the others would inflate the wrong child layout into a slot.
        sIncludes.setIncludes(0, 
            new String[] {"layout_motion_detector_update_info", "layout_motion_detector_update_instructions", "layout_general_searching", "layout_general_searching", "layout_general_searching", "layout_general_success", "layout_general_error", "layout_general_error"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {nl.zenrivex.inliteapp.R.layout.layout_motion_detector_update_info,
                    nl.zenrivex.inliteapp.R.layout.layout_motion_detector_update_instructions,
                    nl.zenrivex.inliteapp.R.layout.layout_general_searching,
                    nl.zenrivex.inliteapp.R.layout.layout_general_searching,
                    nl.zenrivex.inliteapp.R.layout.layout_general_searching,
                    nl.zenrivex.inliteapp.R.layout.layout_general_success,
                    nl.zenrivex.inliteapp.R.layout.layout_general_error,
                    nl.zenrivex.inliteapp.R.layout.layout_general_error});
        // No extra id lookups are needed because every bound view comes from a slot in the
        // bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Its drawable switches between two backgrounds depending on whether the state is
     * Instructions.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    /**
     * mapBindings walks the root view and returns a twelve-element array in which each slot holds
     * its view or child binding; the private constructor then takes what it needs from that array.
     */
    public ActivityMotionDetectorUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 and 3 are the cancel button and the help fragment container, slots 0 and 2 are kept
     * here, and slots 4 to 11 are child bindings.
     */
    private ActivityMotionDetectorUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven is the count of local observable fields, matching ids 0 to 10 in onFieldChange.
        // Each cast must match the include type that sIncludes assigns to that slot: slots 6 to 8
        // are searching layouts, slot 9 the success layout, and slots 10 and 11 error layouts.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) bindings[7]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) bindings[6]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) bindings[10]
            , (nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUpdateInfoBinding) bindings[4]
            , (nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUpdateInstructionsBinding) bindings[5]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) bindings[11]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding) bindings[9]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) bindings[8]
            );
        // mapBindings has already located these views, so their tags are cleared.
        this.btnCancel.setTag(null);
        this.fragmentHelp.setTag(null);
        // Links each included binding to this one, so the child's rebind requests are routed
        // through this binding instead of being scheduled separately.
        setContainedBinding(this.layoutMotionDetectorConnecting);
        setContainedBinding(this.layoutMotionDetectorDiscovering);
        setContainedBinding(this.layoutMotionDetectorUpdateFailed);
        setContainedBinding(this.layoutMotionDetectorUpdateInfo);
        setContainedBinding(this.layoutMotionDetectorUpdateInstructions);
        setContainedBinding(this.layoutMotionDetectorUpdateTimeout);
        setContainedBinding(this.layoutMotionDetectorUpdated);
        setContainedBinding(this.layoutMotionDetectorUpdating);
        // The root and the image are cast from fixed slots 0 and 2; changing the layout's
        // structure shifts these indices.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Associates this binding with the root view so the binding can later be retrieved from
        // that view.
        setRootTag(root);
        // Runs last, so the first scheduled pass finds every view and child binding already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces, rather than adds to, any pending bits. The full-rebind bit 0x1000 is part of
        // every mask that executeBindings tests (0x1864, 0x1804, 0x1820, 0x1840 and 0x1000), so
        // the next pass recomputes every group, including the static titles.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The children keep their own dirty state, which this binding's flags do not cover, so
        // each child is invalidated separately.
        layoutMotionDetectorUpdateInfo.invalidateAll();
        layoutMotionDetectorUpdateInstructions.invalidateAll();
        layoutMotionDetectorDiscovering.invalidateAll();
        layoutMotionDetectorConnecting.invalidateAll();
        layoutMotionDetectorUpdating.invalidateAll();
        layoutMotionDetectorUpdated.invalidateAll();
        layoutMotionDetectorUpdateFailed.invalidateAll();
        layoutMotionDetectorUpdateTimeout.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutMotionDetectorUpdateInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutMotionDetectorUpdateInstructions.hasPendingBindings()) {
            return true;
        }
        if (layoutMotionDetectorDiscovering.hasPendingBindings()) {
            return true;
        }
        if (layoutMotionDetectorConnecting.hasPendingBindings()) {
            return true;
        }
        if (layoutMotionDetectorUpdating.hasPendingBindings()) {
            return true;
        }
        if (layoutMotionDetectorUpdated.hasPendingBindings()) {
            return true;
        }
        if (layoutMotionDetectorUpdateFailed.hasPendingBindings()) {
            return true;
        }
        if (layoutMotionDetectorUpdateTimeout.hasPendingBindings()) {
            return true;
        }
        // Reached only when the own flags are zero and all eight children are idle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateMotionDetectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateMotionDetectorViewModel ViewModel) {
        // The field is assigned before the bit is set, so a pass triggered by the bit reads the
        // new model. Bit 0x800 is in the viewState, name and error masks, so a new model re-reads
        // all three LiveData and moves their observers. The static titles, which depend on 0x1000
        // alone, are left as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners on this binding that variable 43 changed; the rebind request follows.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so LiveData observed inside the included layouts follows
        // the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        layoutMotionDetectorUpdateInfo.setLifecycleOwner(lifecycleOwner);
        layoutMotionDetectorUpdateInstructions.setLifecycleOwner(lifecycleOwner);
        layoutMotionDetectorDiscovering.setLifecycleOwner(lifecycleOwner);
        layoutMotionDetectorConnecting.setLifecycleOwner(lifecycleOwner);
        layoutMotionDetectorUpdating.setLifecycleOwner(lifecycleOwner);
        layoutMotionDetectorUpdated.setLifecycleOwner(lifecycleOwner);
        layoutMotionDetectorUpdateFailed.setLifecycleOwner(lifecycleOwner);
        layoutMotionDetectorUpdateTimeout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMotionDetectorUpdateTimeout((nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) object, fieldId);
            case 1 :
                return onChangeLayoutMotionDetectorUpdated((nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding) object, fieldId);
            case 2 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateState>) object, fieldId);
            case 3 :
                return onChangeLayoutMotionDetectorUpdateInstructions((nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUpdateInstructionsBinding) object, fieldId);
            case 4 :
                return onChangeLayoutMotionDetectorConnecting((nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) object, fieldId);
            case 5 :
                return onChangeViewModelMotionDetectorName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelError((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
            case 7 :
                return onChangeLayoutMotionDetectorUpdateFailed((nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) object, fieldId);
            case 8 :
                return onChangeLayoutMotionDetectorUpdating((nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) object, fieldId);
            case 9 :
                return onChangeLayoutMotionDetectorDiscovering((nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) object, fieldId);
            case 10 :
                return onChangeLayoutMotionDetectorUpdateInfo((nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUpdateInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. It ORs bit 0x1 into the flags and returns true,
     * which requests a rebind. Any other fieldId returns false and leaves the flags unchanged. The
     * same pattern holds for each handler below, each with its own bit.
     */
    private boolean onChangeLayoutMotionDetectorUpdateTimeout(nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding LayoutMotionDetectorUpdateTimeout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, like the other child bits (0x1, 0x8, 0x10, 0x80, 0x100, 0x200, 0x400), is in none
     * of the masks that executeBindings tests. These bits only keep hasPendingBindings true until
     * the next pass clears them.
     */
    private boolean onChangeLayoutMotionDetectorUpdated(nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding LayoutMotionDetectorUpdated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in mask 0x1804, so a new viewState value recomputes every visibility, the cancel
     * icon and the background image.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateState> ViewModelViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMotionDetectorUpdateInstructions(nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUpdateInstructionsBinding LayoutMotionDetectorUpdateInstructions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMotionDetectorConnecting(nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding LayoutMotionDetectorConnecting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in mask 0x1820, so a new name rebuilds only the timeout subtitle.
     */
    private boolean onChangeViewModelMotionDetectorName(androidx.lifecycle.LiveData<java.lang.String> ViewModelMotionDetectorName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in mask 0x1840, so a new error pair rebuilds only the failure subtitle.
     */
    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMotionDetectorUpdateFailed(nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding LayoutMotionDetectorUpdateFailed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMotionDetectorUpdating(nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding LayoutMotionDetectorUpdating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMotionDetectorDiscovering(nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding LayoutMotionDetectorDiscovering, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMotionDetectorUpdateInfo(nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUpdateInfoBinding LayoutMotionDetectorUpdateInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a setViewModel call during the pass cannot mix two models in
        // one computation.
        nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateMotionDetectorViewModel viewModel = mViewModel;
        int viewStateInstructionsViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMotionDetectorName = null;
        androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateState> viewViewState = null;
        UpdateState viewViewStateGetValue = null;
        java.lang.String viewModelMotionDetectorNameGetValueResourcesGetStringRIdMotionDetectorUpdateFailedNoConnectionViewModelMotionDetectorName = null;
        java.lang.String stringFormatRResourcesGetStringRIdMotionDetectorUpdateFailedDescriptionViewModelErrorGetValueFirstViewModelErrorGetValueSecond = null;
        int viewStateDiscoveringViewVISIBLEViewINVISIBLE = 0;
        boolean viewStateTimeout = false;
        boolean viewStateDiscovering = false;
        java.lang.String viewModelMotionDetectorNameGetValue = null;
        boolean viewStateInstructions = false;
        android.graphics.drawable.Drawable btnCancelAndroidXAppCompatAppCompatResourcesGetDrawableBtnCancelContextViewStateInfoRDrawableIcCloseDark = null;
        boolean viewStateHelp = false;
        boolean viewStateUpdating = false;
        kotlin.Pair<java.lang.String, java.lang.String> viewModelErrorGetValue = null;
        java.lang.String viewModelErrorGetValueFirst = null;
        java.lang.String viewModelErrorGetValueSecond = null;
        int viewStateUpdatingViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> viewModelError = null;
        android.graphics.drawable.Drawable mboundView2AndroidXAppCompatAppCompatResourcesGetDrawableMboundView2ContextViewStateInstructionsRDrawableMotionDetectorBackBackgroundRDrawableMotionDetectorBackground = null;
        int viewStateFailedViewVISIBLEViewINVISIBLE = 0;
        int viewStateTimeoutViewVISIBLEViewINVISIBLE = 0;
        boolean viewStateFailed = false;
        int viewStateConnectingViewVISIBLEViewINVISIBLE = 0;
        int viewStateUpdatedViewVISIBLEViewINVISIBLE = 0;
        boolean viewStateConnecting = false;
        boolean viewStateUpdated = false;
        boolean viewStateInfo = false;
        int viewStateHelpViewVISIBLEViewINVISIBLE = 0;
        int viewStateInfoViewVISIBLEViewINVISIBLE = 0;

        // 0x1864 is the union of the three group masks below, so the view model reads are skipped
        // entirely when only child bits or nothing is set.
        if ((dirtyFlags & 0x1864L) != 0) {


            // This group runs on a full rebind, a new view model or a viewState change. With a
            // null model or a null state value, every equality test is false: all panels and the
            // help container become INVISIBLE, the cancel button shows ic_close_dark and the image
            // shows motion_detector_background.
            if ((dirtyFlags & 0x1804L) != 0) {

                    // read viewModel != null ? viewModel.getViewState() : null
                    viewViewState = ((viewModel) != null) ? viewModel.getViewState() : null;

                    // Listen for LiveData viewViewState
                    updateLiveDataRegistration(2, viewViewState);


                    // read ViewModel.viewState.getValue()
                    viewViewStateGetValue = ((viewViewState) != null) ? viewViewState.getValue() : null;

                    // read ViewModel.viewState.getValue() == UpdateState.Instructions
                    viewStateInstructions = (viewViewStateGetValue) == (UpdateState.Instructions);
                    // read ViewModel.viewState.getValue() == UpdateState.Connecting
                    viewStateConnecting = (viewViewStateGetValue) == (UpdateState.Connecting);
                    // read ViewModel.viewState.getValue() == UpdateState.Updated
                    viewStateUpdated = (viewViewStateGetValue) == (UpdateState.Updated);
                    // read ViewModel.viewState.getValue() == UpdateState.Info
                    viewStateInfo = (viewViewStateGetValue) == (UpdateState.Info);
                    // read ViewModel.viewState.getValue() == UpdateState.Failed
                    viewStateFailed = (viewViewStateGetValue) == (UpdateState.Failed);
                    // read ViewModel.viewState.getValue() == UpdateState.Help
                    viewStateHelp = (viewViewStateGetValue) == (UpdateState.Help);
                    // read ViewModel.viewState.getValue() == UpdateState.Updating
                    viewStateUpdating = (viewViewStateGetValue) == (UpdateState.Updating);
                    // read ViewModel.viewState.getValue() == UpdateState.Discovering
                    viewStateDiscovering = (viewViewStateGetValue) == (UpdateState.Discovering);
                    // read ViewModel.viewState.getValue() == UpdateState.Timeout
                    viewStateTimeout = (viewViewStateGetValue) == (UpdateState.Timeout);
                // Each state test ORs one of two bits into the local copy of the flags, depending
                // on the outcome; mDirtyFlags itself is not touched. The state is compared by
                // reference, so at most one of the nine booleans can be true for any one value.
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewStateInstructions) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewStateConnecting) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewStateUpdated) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewStateInfo) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewStateFailed) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewStateHelp) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewStateUpdating) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewStateDiscovering) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewStateTimeout) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read ViewState.Instructions ? @drawable/motion_detector_back_background : @drawable/motion_detector_background
                    mboundView2AndroidXAppCompatAppCompatResourcesGetDrawableMboundView2ContextViewStateInstructionsRDrawableMotionDetectorBackBackgroundRDrawableMotionDetectorBackground = (viewStateInstructions) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.motion_detector_back_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.motion_detector_background));
                    // read ViewState.Instructions ? View.VISIBLE : View.INVISIBLE
                    viewStateInstructionsViewVISIBLEViewINVISIBLE = (viewStateInstructions) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read ViewState.Connecting ? View.VISIBLE : View.INVISIBLE
                    viewStateConnectingViewVISIBLEViewINVISIBLE = (viewStateConnecting) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read ViewState.Updated ? View.VISIBLE : View.INVISIBLE
                    viewStateUpdatedViewVISIBLEViewINVISIBLE = (viewStateUpdated) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read ViewState.Info ? View.VISIBLE : View.INVISIBLE
                    viewStateInfoViewVISIBLEViewINVISIBLE = (viewStateInfo) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read ViewState.Info ? @drawable/ic_back_green : @drawable/ic_close_dark
                    btnCancelAndroidXAppCompatAppCompatResourcesGetDrawableBtnCancelContextViewStateInfoRDrawableIcCloseDark = (viewStateInfo) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnCancel.getContext(), R.drawable.ic_back_green)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnCancel.getContext(), R.drawable.ic_close_dark));
                    // read ViewState.Failed ? View.VISIBLE : View.INVISIBLE
                    viewStateFailedViewVISIBLEViewINVISIBLE = (viewStateFailed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read ViewState.Help ? View.VISIBLE : View.INVISIBLE
                    viewStateHelpViewVISIBLEViewINVISIBLE = (viewStateHelp) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read ViewState.Updating ? View.VISIBLE : View.INVISIBLE
                    viewStateUpdatingViewVISIBLEViewINVISIBLE = (viewStateUpdating) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read ViewState.Discovering ? View.VISIBLE : View.INVISIBLE
                    viewStateDiscoveringViewVISIBLEViewINVISIBLE = (viewStateDiscovering) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read ViewState.Timeout ? View.VISIBLE : View.INVISIBLE
                    viewStateTimeoutViewVISIBLEViewINVISIBLE = (viewStateTimeout) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }
            // Re-registers the observer on slot 5 and formats the no-connection text with the
            // current name. A null model or a null value passes null as the format argument.
            if ((dirtyFlags & 0x1820L) != 0) {

                    // read ViewModel.motionDetectorName
                    viewModelMotionDetectorName = ((viewModel) != null) ? viewModel.getMotionDetectorName() : null;

                    // Listen for LiveData viewModelMotionDetectorName
                    updateLiveDataRegistration(5, viewModelMotionDetectorName);


                    // read ViewModel.motionDetectorName.getValue()
                    viewModelMotionDetectorNameGetValue = ((viewModelMotionDetectorName) != null) ? viewModelMotionDetectorName.getValue() : null;




                    // read String.format(@string/motion_detector_update_failed_no_connection, ViewModel.motionDetectorName.getValue())
                    viewModelMotionDetectorNameGetValueResourcesGetStringRIdMotionDetectorUpdateFailedNoConnectionViewModelMotionDetectorName = java.lang.String.format(getRoot().getResources().getString(R.string.motion_detector_update_failed_no_connection), viewModelMotionDetectorNameGetValue);
            }
            // Re-registers the observer on slot 6 and builds the failure text from both parts of
            // the error pair.
            if ((dirtyFlags & 0x1840L) != 0) {

                    // read ViewModel.error
                    viewModelError = ((viewModel) != null) ? viewModel.getError() : null;

                    // Listen for LiveData viewModelError
                    updateLiveDataRegistration(6, viewModelError);


                    // read ViewModel.error.getValue()
                    viewModelErrorGetValue = ((viewModelError) != null) ? viewModelError.getValue() : null;

                    // A null pair leaves both parts null, and the format call just below still
                    // runs, with two null arguments.
                    if ((viewModelErrorGetValue) != null) {
                        viewModelErrorGetValueFirst = viewModelErrorGetValue.getFirst();
                        viewModelErrorGetValueSecond = viewModelErrorGetValue.getSecond();
                    }


                    // read String.format(@string/motion_detector_update_failed_description, (ViewModel.error.getValue()).first, (ViewModel.error.getValue()).second)
                    stringFormatRResourcesGetStringRIdMotionDetectorUpdateFailedDescriptionViewModelErrorGetValueFirstViewModelErrorGetValueSecond = java.lang.String.format(getRoot().getResources().getString(R.string.motion_detector_update_failed_description), viewModelErrorGetValueFirst, viewModelErrorGetValueSecond);
            }
        }
        // Exactly one panel is VISIBLE when the state equals its value. For example, state Failed
        // shows only the failed panel, keeps the help container hidden, and sets ic_close_dark and
        // motion_detector_background. INVISIBLE keeps each hidden view's space in the layout.
        if ((dirtyFlags & 0x1804L) != 0) {

            // The cancel button shows ic_back_green only in the Info state and ic_close_dark in
            // every other state, including a null state.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnCancel, btnCancelAndroidXAppCompatAppCompatResourcesGetDrawableBtnCancelContextViewStateInfoRDrawableIcCloseDark);
            // The help fragment container follows the same rule as the panels, visible only in the
            // Help state.
            this.fragmentHelp.setVisibility(viewStateHelpViewVISIBLEViewINVISIBLE);
            this.layoutMotionDetectorConnecting.getRoot().setVisibility(viewStateConnectingViewVISIBLEViewINVISIBLE);
            this.layoutMotionDetectorDiscovering.getRoot().setVisibility(viewStateDiscoveringViewVISIBLEViewINVISIBLE);
            this.layoutMotionDetectorUpdateFailed.getRoot().setVisibility(viewStateFailedViewVISIBLEViewINVISIBLE);
            this.layoutMotionDetectorUpdateInfo.getRoot().setVisibility(viewStateInfoViewVISIBLEViewINVISIBLE);
            this.layoutMotionDetectorUpdateInstructions.getRoot().setVisibility(viewStateInstructionsViewVISIBLEViewINVISIBLE);
            this.layoutMotionDetectorUpdateTimeout.getRoot().setVisibility(viewStateTimeoutViewVISIBLEViewINVISIBLE);
            this.layoutMotionDetectorUpdated.getRoot().setVisibility(viewStateUpdatedViewVISIBLEViewINVISIBLE);
            this.layoutMotionDetectorUpdating.getRoot().setVisibility(viewStateUpdatingViewVISIBLEViewINVISIBLE);
            // The image uses motion_detector_back_background only in the Instructions state.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2AndroidXAppCompatAppCompatResourcesGetDrawableMboundView2ContextViewStateInstructionsRDrawableMotionDetectorBackBackgroundRDrawableMotionDetectorBackground);
        }
        // These strings do not depend on the view model, so they are set only when the full-rebind
        // bit is present, that is, after invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.layoutMotionDetectorConnecting.setTitle(getRoot().getResources().getString(R.string.motion_detector_connecting_title));
            this.layoutMotionDetectorDiscovering.setTitle(getRoot().getResources().getString(R.string.motion_detector_discovery_title));
            // The failed and timeout panels share the same retry and close labels; only their
            // subtitles differ.
            this.layoutMotionDetectorUpdateFailed.setPrimary(getRoot().getResources().getString(R.string.retry));
            this.layoutMotionDetectorUpdateFailed.setSecondary(getRoot().getResources().getString(R.string.close));
            this.layoutMotionDetectorUpdateTimeout.setPrimary(getRoot().getResources().getString(R.string.retry));
            this.layoutMotionDetectorUpdateTimeout.setSecondary(getRoot().getResources().getString(R.string.close));
            this.layoutMotionDetectorUpdated.setTitle(getRoot().getResources().getString(R.string.motion_detector_update_updated_title));
            this.layoutMotionDetectorUpdated.setSubtitle(getRoot().getResources().getString(R.string.motion_detector_update_updated_subtitle));
            this.layoutMotionDetectorUpdated.setPrimaryButtonText(getRoot().getResources().getString(R.string.close));
            this.layoutMotionDetectorUpdating.setTitle(getRoot().getResources().getString(R.string.motion_detector_updating_title));
            this.layoutMotionDetectorUpdating.setSubtitle(getRoot().getResources().getString(R.string.motion_detector_updating_subtitle));
        }
        // The failed subtitle is applied only when the error group was recomputed, so a viewState
        // change alone keeps the text already shown.
        if ((dirtyFlags & 0x1840L) != 0) {

                // read String.format(@string/motion_detector_update_failed_description, (ViewModel.error.getValue()).first, (ViewModel.error.getValue()).second)
                // read ViewModel.error
                // read ViewModel.error.getValue()
                this.layoutMotionDetectorUpdateFailed.setSubtitle(stringFormatRResourcesGetStringRIdMotionDetectorUpdateFailedDescriptionViewModelErrorGetValueFirstViewModelErrorGetValueSecond);
        }
        // The timeout subtitle is refreshed only from the name group, on a name change, a new view
        // model or a full rebind.
        if ((dirtyFlags & 0x1820L) != 0) {

                // read String.format(@string/motion_detector_update_failed_no_connection, ViewModel.motionDetectorName.getValue())
                // read ViewModel.motionDetectorName
                // read ViewModel.motionDetectorName.getValue()
                this.layoutMotionDetectorUpdateTimeout.setSubtitle(viewModelMotionDetectorNameGetValueResourcesGetStringRIdMotionDetectorUpdateFailedNoConnectionViewModelMotionDetectorName);
        }
        // Every child runs on every pass, whatever this binding's flags say; each child decides
        // from its own flags whether it has work to do.
        executeBindingsOn(layoutMotionDetectorUpdateInfo);
        executeBindingsOn(layoutMotionDetectorUpdateInstructions);
        executeBindingsOn(layoutMotionDetectorDiscovering);
        executeBindingsOn(layoutMotionDetectorConnecting);
        executeBindingsOn(layoutMotionDetectorUpdating);
        executeBindingsOn(layoutMotionDetectorUpdated);
        executeBindingsOn(layoutMotionDetectorUpdateFailed);
        executeBindingsOn(layoutMotionDetectorUpdateTimeout);
    }
    // dirty flag: bits 0-10 observed fields, bit 11 the view model, bit 12 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
