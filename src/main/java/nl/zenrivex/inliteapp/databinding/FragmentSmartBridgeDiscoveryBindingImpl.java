/*
 * Binds the smart bridge discovery screen to its view model. The constructor sorts the inflated
 * view tree into typed view slots and two included layouts. Setters and LiveData change callbacks
 * set bits in mDirtyFlags and request a rebind, and executeBindings later reads those bits to
 * choose which values to read and which views to update. After construction, mDirtyFlags is only
 * touched inside synchronized(this) blocks, while view updates run outside the lock. The discovery
 * state decides which of the searching, error, image and animation views are shown, and
 * canContinue decides whether the action container is shown.
 */
package nl.zenrivex.inliteapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover.discovery.SmartBridgeDiscoverState;
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover.discovery.SmartBridgeDiscoveryViewModel;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartBridgeDiscoveredUiModel;

/**
 * Gives FragmentSmartBridgeDiscoveryBinding its binding logic: the static tables locate views, and
 * the dirty bits tie each input to the view updates that depend on it.
 */
public class FragmentSmartBridgeDiscoveryBindingImpl extends FragmentSmartBridgeDiscoveryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots in all; the view in slot 4 holds the two included
        // layouts, whose bindings go into slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4,
            new String[] {"layout_general_searching", "layout_general_error"},
            new int[] {6, 7},
            new int[] {R.layout.layout_general_searching, R.layout.layout_general_error});
        // Views found by id rather than by binding tag fill slots 8 to 11, which is where the
        // constructor later casts the guideline, frame, list and continue button from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_image, 8);
        sViewsWithIds.put(R.id.gl_action, 9);
        sViewsWithIds.put(R.id.list_found_smart_hubs, 10);
        sViewsWithIds.put(R.id.action_continue, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout actionContainer;

    public FragmentSmartBridgeDiscoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the 12-slot array that the private
        // constructor then casts by index; a slot whose view type differs from the cast fails
        // there with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSmartBridgeDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching localFieldId 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (Button) bindings[11]
            , (Guideline) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[9]
            , (AppCompatImageView) bindings[2]
            , (LayoutGeneralErrorBinding) bindings[7]
            , (LayoutGeneralSearchingBinding) bindings[6]
            , (RecyclerView) bindings[10]
            , (LottieAnimationView) bindings[3]
            );
        // These views were already located through their binding tags, so the tags are cleared
        // before the root tag is set.
        this.holderAnimate.setTag(null);
        this.holderGeneralSearching.setTag(null);
        this.lottieSmartHub.setTag(null);
        this.ivSmartHub.setTag(null);
        // Marks the two included bindings as contained by this one; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings also pass their work on to
        // them.
        setContainedBinding(this.layoutGeneralError);
        setContainedBinding(this.layoutGeneralSearching);
        // The root layout and the action container are slots 0 and 5, and only this class keeps
        // them.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionContainer = (FrameLayout) bindings[5];
        this.actionContainer.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x200, which every mask in executeBindings includes, so the first
        // pass reads every value once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x200 alone already forces a
                // full pass and other pending bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        // The included layouts are invalidated as well, so they also rebind fully.
        layoutGeneralSearching.invalidateAll();
        layoutGeneralError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending bindings exist when this binding or either included binding still has work; only
        // this binding's own flags are read under the lock.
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
        // The ids are the same ones each setter passes to notifyPropertyChanged. Any other id
        // leaves every field unchanged and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (40 == variableId) {
            setTroubleshootTitle((String) variable);
        }
        else if (39 == variableId) {
            setTroubleshootSubTitle((String) variable);
        }
        else if (43 == variableId) {
            setViewModel((SmartBridgeDiscoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTroubleshootTitle(@Nullable String TroubleshootTitle) {
        this.mTroubleshootTitle = TroubleshootTitle;
        synchronized(this) {
            // Bit 0x40 reruns only the troubleshoot-title step (mask 0x240) in executeBindings.
            // The bit stays set until that pass takes it, so setter calls made before the pass are
            // handled together.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setTroubleshootSubTitle(@Nullable String TroubleshootSubTitle) {
        this.mTroubleshootSubTitle = TroubleshootSubTitle;
        synchronized(this) {
            // Bit 0x80 reruns only the troubleshoot-subtitle step (mask 0x280).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SmartBridgeDiscoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in the masks for canContinue, viewState, title and subtitle. Swapping
            // the view model therefore rereads all four LiveData objects and registers them in
            // their slots again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on so the included bindings observe with the same owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutGeneralSearching.setLifecycleOwner(lifecycleOwner);
        layoutGeneralError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0
        // canContinue, 1 viewState, 4 title, 5 subtitle), and slots 2 and 3 belong to the included
        // layouts. Each handler sets bit 1 shifted by its slot, so slot 5 sets 0x20. An unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanContinue((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((LiveData<SmartBridgeDiscoverState>) object, fieldId);
            case 2 :
                return onChangeLayoutGeneralSearching((LayoutGeneralSearchingBinding) object, fieldId);
            case 3 :
                return onChangeLayoutGeneralError((LayoutGeneralErrorBinding) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanContinue(LiveData<Boolean> ViewModelCanContinue, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, sets the bit; any other field id
        // returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(LiveData<SmartBridgeDiscoverState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGeneralSearching(LayoutGeneralSearchingBinding LayoutGeneralSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGeneralError(LayoutGeneralErrorBinding LayoutGeneralError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so changes that arrive while views
        // are being updated set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The plain variables are copied once, so the whole pass works from one set of values even
        // if a setter runs in the meantime.
        String troubleshootTitle = mTroubleshootTitle;
        String troubleshootSubTitle = mTroubleshootSubTitle;
        SmartBridgeDiscoveryViewModel viewModel = mViewModel;
        Boolean viewModelGetCanContinueGetValue = null;
        String viewModelTitleGetValue = null;
        int viewModelGetCanContinueViewVISIBLEViewGONE = 0;
        String viewModelSubtitleGetValue = null;
        LiveData<SmartBridgeDiscoverState> viewModelViewState = null;
        LiveData<Boolean> viewModelCanContinue = null;
        boolean viewModelViewStateFOUND = false;
        int viewModelViewStateFOUNDInt8Int0 = 0;
        LiveData<String> viewModelTitle = null;
        SmartBridgeDiscoverState viewModelViewStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetCanContinueGetValue = false;
        LiveData<String> viewModelSubtitle = null;
        Drawable viewModelViewStateDISCOVERINGIvSmartHubGetContextGetDrawable = null;
        boolean viewModelViewStateDISCOVERING = false;
        boolean viewModelViewStateNONEFOUND = false;
        int viewModelViewStateNONEFOUNDInt0Int8 = 0;
        int viewModelViewStateNONEFOUNDInt8Int0 = 0;
        boolean viewModelViewStateDISCOVERINGWITHTIP = false;
        int viewModelViewStateDISCOVERINGWITHTIPInt0Int8 = 0;

        // This block runs on a full invalidate (0x200), a new view model (0x100) or a canContinue
        // change (0x1). With a null view model or a null canContinue value, safeUnbox yields false
        // and the container becomes GONE.
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canContinue
                    viewModelCanContinue = viewModel.getCanContinue();
                }
            // Registering slot 0 with the current LiveData is what makes its later changes reach
            // onFieldChange as localFieldId 0.
            updateLiveDataRegistration(0, viewModelCanContinue);


            if (viewModelCanContinue != null) {
                // read viewModel.canContinue.getValue()
                viewModelGetCanContinueGetValue = viewModelCanContinue.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canContinue.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelGetCanContinueGetValue = ViewDataBinding.safeUnbox(viewModelGetCanContinueGetValue);
            if((dirtyFlags & 0x301L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelGetCanContinueGetValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canContinue.getValue()) ? View.VISIBLE : View.GONE
            viewModelGetCanContinueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGetCanContinueGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: for NONE_FOUND, the error layout gets 0 (View.VISIBLE), the searching layout
        // gets 8 (View.GONE), the image stays visible and the Lottie view is hidden; for FOUND,
        // only the image gets 8. A null state matches no constant and gives the same result as
        // DISCOVERING, except that it shows the blinking-off drawable.
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
            // The viewState LiveData is observed in slot 1, which sets bit 0x2 when it changes.
            updateLiveDataRegistration(1, viewModelViewState);


            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewModelViewStateGetValue = viewModelViewState.getValue();
            }


            // read viewModel.viewState.getValue() == SmartBridgeDiscoverState.FOUND
            viewModelViewStateFOUND = ((viewModelViewStateGetValue) == (SmartBridgeDiscoverState.FOUND));
            // read viewModel.viewState.getValue() == SmartBridgeDiscoverState.DISCOVERING
            viewModelViewStateDISCOVERING = ((viewModelViewStateGetValue) == (SmartBridgeDiscoverState.DISCOVERING));
            // read viewModel.viewState.getValue() == SmartBridgeDiscoverState.NONE_FOUND
            viewModelViewStateNONEFOUND = ((viewModelViewStateGetValue) == (SmartBridgeDiscoverState.NONE_FOUND));
            // read viewModel.viewState.getValue() == SmartBridgeDiscoverState.DISCOVERING_WITH_TIP
            viewModelViewStateDISCOVERINGWITHTIP = ((viewModelViewStateGetValue) == (SmartBridgeDiscoverState.DISCOVERING_WITH_TIP));
            if((dirtyFlags & 0x302L) != 0) {
                if(viewModelViewStateFOUND) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x302L) != 0) {
                if(viewModelViewStateDISCOVERING) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x302L) != 0) {
                if(viewModelViewStateNONEFOUND) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x302L) != 0) {
                if(viewModelViewStateDISCOVERINGWITHTIP) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


            // read viewModel.viewState.getValue() == SmartBridgeDiscoverState.FOUND ? 8 : 0
            viewModelViewStateFOUNDInt8Int0 = ((viewModelViewStateFOUND) ? (8) : (0));


            // read AppCompatResources.getDrawable(viewModel.viewState.getValue() == SmartBridgeDiscoverState.DISCOVERING ?
            // @drawable/il_smart_bridge : @drawable/il_smart_bridge_blinking_off)
            viewModelViewStateDISCOVERINGIvSmartHubGetContextGetDrawable = AppCompatResources.getDrawable(ivSmartHub.getContext(), ((viewModelViewStateDISCOVERING) ? (R.drawable.il_smart_bridge) : (R.drawable.il_smart_bridge_blinking_off)));


            // read viewModel.viewState.getValue() == SmartBridgeDiscoverState.NONE_FOUND ? 0 : 8
            viewModelViewStateNONEFOUNDInt0Int8 = ((viewModelViewStateNONEFOUND) ? (0) : (8));


            // read viewModel.viewState.getValue() == SmartBridgeDiscoverState.NONE_FOUND ? 8 : 0
            viewModelViewStateNONEFOUNDInt8Int0 = ((viewModelViewStateNONEFOUND) ? (8) : (0));


            // read viewModel.viewState.getValue() == SmartBridgeDiscoverState.DISCOVERING_WITH_TIP ? 0 : 8
            viewModelViewStateDISCOVERINGWITHTIPInt0Int8 = ((viewModelViewStateDISCOVERINGWITHTIP) ? (0) : (8));
        }
        // The title is reread only on a full invalidate, a new view model or a slot-4 change, and
        // its value is handed to the searching layout further down.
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
        // The subtitle works the same way through slot 5 and bit 0x20.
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
        if ((dirtyFlags & 0x310L) != 0) {

            this.layoutGeneralSearching.setTitle(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.layoutGeneralSearching.setSubtitle(viewModelSubtitleGetValue);
        }
        // The error layout's three strings are fixed resources, so they are set only on a full
        // invalidate.
        if ((dirtyFlags & 0x200L) != 0) {

            this.layoutGeneralError.setPrimary(this.getRoot().getResources().getString(R.string.close));
            this.layoutGeneralError.setSubtitle(this.getRoot().getResources().getString(R.string.smart_bridge_not_found_subtitle));
            this.layoutGeneralError.setTitle(this.getRoot().getResources().getString(R.string.smart_bridge_not_found_title));
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.layoutGeneralSearching.setTroubleshootTitle(troubleshootTitle);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.layoutGeneralSearching.setTroubleshootSubTitle(troubleshootSubTitle);
        }
        // The holder layout and the raw state value are passed on, and that value may be null when
        // no state has been posted.
        if ((dirtyFlags & 0x302L) != 0) {

            SmartBridgeDiscoveredUiModel.smartHubDiscoveryConstraints(this.holderAnimate, viewModelViewStateGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The container is set to VISIBLE or GONE from the canContinue value computed above;
            // GONE also takes it out of the layout.
            this.actionContainer.setVisibility(viewModelGetCanContinueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // All five view updates share the viewState mask, so they always reflect the same
            // state value.
            ImageViewBindingAdapter.setImageDrawable(this.ivSmartHub, viewModelViewStateDISCOVERINGIvSmartHubGetContextGetDrawable);
            this.ivSmartHub.setVisibility(viewModelViewStateFOUNDInt8Int0);
            this.layoutGeneralError.getRoot().setVisibility(viewModelViewStateNONEFOUNDInt0Int8);
            this.layoutGeneralSearching.getRoot().setVisibility(viewModelViewStateNONEFOUNDInt8Int0);
            this.lottieSmartHub.setVisibility(viewModelViewStateDISCOVERINGWITHTIPInt0Int8);
        }
        // The included bindings run their pending work last, after this pass has handed them the
        // title, subtitle and troubleshoot values, so those values reach their views in the same
        // pass.
        executeBindingsOn(layoutGeneralSearching);
        executeBindingsOn(layoutGeneralError);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
