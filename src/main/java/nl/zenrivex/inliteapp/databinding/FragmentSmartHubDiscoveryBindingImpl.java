/*
 * Binds the smart hub discovery screen's views to a SmartHubDiscoveryViewModel's LiveData and to
 * two troubleshoot strings. It shows or hides the searching panel, the error panel, the hub image,
 * the animation and the continue button according to the discovery state. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, recomputes only the values whose bits are set, writes them
 * to the views and then runs the two included layouts' own bindings. The constructor ends with
 * invalidateAll, so the first pass computes everything.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

/**
 * Concrete binding whose view references and variable fields come from
 * FragmentSmartHubDiscoveryBinding and are filled from the 12-slot array built by mapBindings.
 */
public class FragmentSmartHubDiscoveryBindingImpl extends FragmentSmartHubDiscoveryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 12 slots that mapBindings fills in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 4 hosts two included layouts, whose bindings land in slots 6 and 7; the
        // private constructor casts those slots to LayoutGeneralSearchingBinding and
        // LayoutGeneralErrorBinding.
        sIncludes.setIncludes(4, 
            new String[] {"layout_general_searching", "layout_general_error"},
            new int[] {6, 7},
            new int[] {nl.zenrivex.inliteapp.R.layout.layout_general_searching,
                nl.zenrivex.inliteapp.R.layout.layout_general_error});
        // Views that have an id but no expression are mapped straight to slots 8 to 11, so the
        // constructor can pick them out of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_image, 8);
        sViewsWithIds.put(R.id.image_animation_holder, 9);
        sViewsWithIds.put(R.id.list_found_smart_hubs, 10);
        sViewsWithIds.put(R.id.action_continue, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSmartHubDiscoveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSmartHubDiscoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the localFieldId cases 0 to 5 handled
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) bindings[7]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the tags by which mapBindings located these views, so the views no longer carry
        // them.
        this.holderAnimate.setTag(null);
        this.holderGeneralSearching.setTag(null);
        this.ivSmartHub.setTag(null);
        // Links each included binding to this one, so their rebinds are scheduled through this
        // binding.
        setContainedBinding(this.layoutGeneralError);
        setContainedBinding(this.layoutGeneralSearching);
        this.lottieSmartHub.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButtonLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Called last, after every field is assigned, because it schedules a pass that reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 is contained in every mask executeBindings tests
                // for this layout (0x333, 0x301, 0x302, 0x310, 0x320, 0x240, 0x280 and 0x200
                // itself), so this single bit forces a full recompute.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own dirty state, which this object's flags do not
        // cover, so they are invalidated separately.
        layoutGeneralSearching.invalidateAll();
        layoutGeneralError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this object's own flags are read under the lock; the children are asked afterwards,
        // outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutGeneralSearching.hasPendingBindings()) {
            return true;
        }
        if (layoutGeneralError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged. An unknown id
        // sets nothing and returns false, and a value of the wrong type fails at the cast.
        if (40 == variableId) {
            setTroubleshootTitle((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setTroubleshootSubTitle((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTroubleshootTitle(@Nullable java.lang.String TroubleshootTitle) {
        // Like the other two setters, this stores the value and sets its own bit (0x40 here, 0x80
        // and 0x100 below); the views only change on the next executeBindings pass.
        this.mTroubleshootTitle = TroubleshootTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setTroubleshootSubTitle(@Nullable java.lang.String TroubleshootSubTitle) {
        this.mTroubleshootSubTitle = TroubleshootSubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 appears in the masks 0x301, 0x302, 0x310 and 0x320, so a new view model
            // makes the next pass re-read all four of its LiveData and move the observers to them.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to the included bindings too, since LiveData observation there needs the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutGeneralSearching.setLifecycleOwner(lifecycleOwner);
        layoutGeneralError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For LiveData, localFieldId is the slot given to updateLiveDataRegistration: 0 is
        // canContinue, 1 is viewState, 4 is title and 5 is subtitle. Slots 2 and 3 carry the
        // included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanContinue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoverState>) object, fieldId);
            case 2 :
                return onChangeLayoutGeneralSearching((nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) object, fieldId);
            case 3 :
                return onChangeLayoutGeneralError((nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanContinue(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanContinue, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false and leaves the flags
        // alone, and the same rule holds in each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoverState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGeneralSearching(nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding LayoutGeneralSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGeneralError(nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding LayoutGeneralError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass uses one consistent set of values.
        java.lang.String troubleshootTitle = mTroubleshootTitle;
        java.lang.String troubleshootSubTitle = mTroubleshootSubTitle;
        androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoverState> viewModelViewState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanContinue = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue = false;
        nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoverState viewModelViewStateGetValue = null;
        java.lang.Boolean viewModelCanContinueGetValue = null;
        nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoveryViewModel viewModel = mViewModel;
        boolean viewModelViewStateDiscovering = false;
        boolean viewModelViewStateFound = false;
        boolean viewModelViewStateNoneFound = false;
        boolean viewModelViewStateDiscoveringWithTip = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueViewVISIBLEViewGONE = 0;
        int viewModelViewStateFoundViewGONEViewVISIBLE = 0;
        int viewModelViewStateNoneFoundViewVISIBLEViewGONE = 0;
        int viewModelViewStateNoneFoundViewGONEViewVISIBLE = 0;
        int viewModelViewStateDiscoveringWithTipViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        android.graphics.drawable.Drawable viewModelViewStateDiscoveringIlSmartHub150IlSmartHub150BlinkingOff = null;

        // Union of every bit that requires reading the view model (0x1, 0x2, 0x10, 0x20, 0x100 and
        // 0x200); when none is set, the LiveData reads are skipped.
        if ((dirtyFlags & 0x333L) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    // With no view model the LiveData stays null. Registering null in slot 0
                    // leaves that slot without a LiveData to observe, and safeUnbox(null) gives
                    // false, so the button area ends up GONE.
                    if (viewModel != null) {
                        // read viewModel.canContinue
                        viewModelCanContinue = viewModel.getCanContinue();
                    }
                    // Registration makes later value changes reach onFieldChange as slot 0, which
                    // sets 0x1 and brings control back here.
                    updateLiveDataRegistration(0, viewModelCanContinue);


                    if (viewModelCanContinue != null) {
                        // read viewModel.canContinue.getValue()
                        viewModelCanContinueGetValue = viewModelCanContinue.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canContinue.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanContinueGetValue);
                // These outcome bits are set only on the local copy, so they never reach
                // mDirtyFlags.
                if((dirtyFlags & 0x301L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canContinue.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A null view model or a null state value makes all four comparisons below false.
            if ((dirtyFlags & 0x302L) != 0) {

                    // Enum values are compared by identity; example: DISCOVERING_WITH_TIP is true
                    // only for that constant, so the Lottie view is shown and the image uses the
                    // blinking-off drawable.
                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    updateLiveDataRegistration(1, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }


                    // read viewModel.viewState.getValue() == SmartHubDiscoverState.DISCOVERING
                    viewModelViewStateDiscovering = (viewModelViewStateGetValue) == (nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoverState.DISCOVERING);
                    // read viewModel.viewState.getValue() == SmartHubDiscoverState.FOUND
                    viewModelViewStateFound = (viewModelViewStateGetValue) == (nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoverState.FOUND);
                    // read viewModel.viewState.getValue() == SmartHubDiscoverState.NONE_FOUND
                    viewModelViewStateNoneFound = (viewModelViewStateGetValue) == (nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoverState.NONE_FOUND);
                    // read viewModel.viewState.getValue() == SmartHubDiscoverState.DISCOVERING_WITH_TIP
                    viewModelViewStateDiscoveringWithTip = (viewModelViewStateGetValue) == (nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoverState.DISCOVERING_WITH_TIP);
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelViewStateDiscovering) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelViewStateFound) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelViewStateNoneFound) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelViewStateDiscoveringWithTip) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.viewState.getValue() == SmartHubDiscoverState.DISCOVERING ? @drawable/il_smart_hub_150 : @drawable/il_smart_hub_150_blinking_off
                    viewModelViewStateDiscoveringIlSmartHub150IlSmartHub150BlinkingOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSmartHub.getContext(), (viewModelViewStateDiscovering) ? (R.drawable.il_smart_hub_150) : (R.drawable.il_smart_hub_150_blinking_off));
                    // read viewModel.viewState.getValue() == SmartHubDiscoverState.NONE_FOUND ? View.GONE : View.VISIBLE
                    viewModelViewStateNoneFoundViewGONEViewVISIBLE = ((viewModelViewStateNoneFound) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.viewState.getValue() == SmartHubDiscoverState.FOUND ? View.GONE : View.VISIBLE
                    viewModelViewStateFoundViewGONEViewVISIBLE = ((viewModelViewStateFound) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.viewState.getValue() == SmartHubDiscoverState.NONE_FOUND ? View.VISIBLE : View.GONE
                    viewModelViewStateNoneFoundViewVISIBLEViewGONE = ((viewModelViewStateNoneFound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.viewState.getValue() == SmartHubDiscoverState.DISCOVERING_WITH_TIP ? View.VISIBLE : View.GONE
                    viewModelViewStateDiscoveringWithTipViewVISIBLEViewGONE = ((viewModelViewStateDiscoveringWithTip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Title is registered in slot 4; a null LiveData or value leaves
            // viewModelTitleGetValue null, which is still passed to the searching layout.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(4, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }

            // Subtitle is registered in slot 5 and follows the same null handling as the title.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(5, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
        }
        // Worked example: FOUND hides the hub image, hides the error panel, shows the searching
        // panel and hides the Lottie view. NONE_FOUND keeps the image visible, shows the error
        // panel and hides the searching panel.
        if ((dirtyFlags & 0x302L) != 0) {

            // The raw state is passed through as it is, and it is null when the view model or its
            // value is absent.
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartHubDiscoveredUiModel.smartHubDiscoveryConstraints(this.holderAnimate, viewModelViewStateGetValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSmartHub, viewModelViewStateDiscoveringIlSmartHub150IlSmartHub150BlinkingOff);
            this.ivSmartHub.setVisibility(viewModelViewStateFoundViewGONEViewVISIBLE);
            this.layoutGeneralError.getRoot().setVisibility(viewModelViewStateNoneFoundViewVISIBLEViewGONE);
            this.layoutGeneralSearching.getRoot().setVisibility(viewModelViewStateNoneFoundViewGONEViewVISIBLE);
            this.lottieSmartHub.setVisibility(viewModelViewStateDiscoveringWithTipViewVISIBLEViewGONE);
        }
        // Runs only when 0x200 is set, that is, after invalidateAll, because these error texts
        // come from fixed string resources.
        if ((dirtyFlags & 0x200L) != 0) {

            this.layoutGeneralError.setSubtitle(getRoot().getResources().getString(nl.zenrivex.inliteapp.R.string.smart_hub_not_found_subtitle));
            this.layoutGeneralError.setTitle(getRoot().getResources().getString(nl.zenrivex.inliteapp.R.string.smart_hub_not_found_title));
            this.layoutGeneralError.setPrimary(getRoot().getResources().getString(nl.zenrivex.inliteapp.R.string.smart_hub_not_found_try_again));
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The value is forwarded even when it is null.
            this.layoutGeneralSearching.setSubtitle(viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.layoutGeneralSearching.setTitle(viewModelTitleGetValue);
        }
        // 0x240 combines the title setter's bit 0x40 with the static bit 0x200, so the value is
        // also re-applied after invalidateAll.
        if ((dirtyFlags & 0x240L) != 0) {

            this.layoutGeneralSearching.setTroubleshootTitle(troubleshootTitle);
        }
        // 0x280 combines the subtitle setter's bit 0x80 with the static bit 0x200.
        if ((dirtyFlags & 0x280L) != 0) {

            this.layoutGeneralSearching.setTroubleshootSubTitle(troubleshootSubTitle);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // A true canContinue shows the next-button area; false or null hides it with GONE.
            this.nextButtonLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueViewVISIBLEViewGONE);
        }
        // Runs after this binding has pushed its values into the children, so their pending
        // bindings apply the new values in this same pass.
        executeBindingsOn(layoutGeneralSearching);
        executeBindingsOn(layoutGeneralError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canContinue
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): layoutGeneralSearching
        flag 3 (0x8L): layoutGeneralError
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.subtitle
        flag 6 (0x40L): troubleshootTitle
        flag 7 (0x80L): troubleshootSubTitle
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): static values (set by invalidateAll)
        flags 10-11 (0x400L, 0x800L) and 20-21 (0x100000L, 0x200000L): viewModel.viewState.getValue() == SmartHubDiscoverState.NONE_FOUND
        flags 12-13 (0x1000L, 0x2000L): viewModel.viewState.getValue() == SmartHubDiscoverState.FOUND
        flags 14-15 (0x4000L, 0x8000L): viewModel.viewState.getValue() == SmartHubDiscoverState.DISCOVERING_WITH_TIP
        flags 16-17 (0x10000L, 0x20000L): viewModel.viewState.getValue() == SmartHubDiscoverState.DISCOVERING
        flags 18-19 (0x40000L, 0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canContinue.getValue())
    flag mapping end*/
}
