/*
 * Binds the smart lamp discovery screen to its view model's view state: one LiveData value decides
 * which of three included panels is visible and what the image view is given. The view tree is
 * mapped into seven slots, with a LinearLayout holding two searching layouts and a general info
 * layout as child bindings. Setting the view model, a new state value or a change in the info
 * layout each sets a bit in mDirtyFlags and requests a rebind. executeBindings reads and clears
 * those bits, compares the state with TeachInState.Searching, TeachIn and UpdateNeeded, and sets
 * visibilities before executing the three children. Invalidation, the lifecycle owner and pending
 * checks are forwarded to all three children.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSmartLampDiscoveryBindingImpl extends FragmentSmartLampDiscoveryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The LinearLayout in slot 2 holds the includes: slots 3 and 4 for the two
        // searching layouts and slot 5 for the info layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"layout_general_searching", "layout_general_searching", "layout_general_info"},
            new int[] {3, 4, 5},
            new int[] {nl.zenrivex.inliteapp.R.layout.layout_general_searching,
                nl.zenrivex.inliteapp.R.layout.layout_general_searching,
                nl.zenrivex.inliteapp.R.layout.layout_general_info});
        // The guideline has an id but no expressions, so it gets its own slot, 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.gl_image, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding mboundView21;
    @NonNull
    private final nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding mboundView22;

    public FragmentSmartLampDiscoveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSmartLampDiscoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching onFieldChange: id 0 for the view state LiveData and
        // id 1 for the info layout binding.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralInfoBinding) bindings[5]
            );
        setContainedBinding(this.layoutSmartLampUpdateNeeded);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The two searching includes are held only in these private fields and are not exposed on
        // the base class.
        this.mboundView21 = (nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) bindings[3];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) bindings[4];
        setContainedBinding(this.mboundView22);
        setRootTag(root);
        // Last step, so the first pass sees the full-invalidate bit and fills every view and
        // string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone stands for a full invalidate and replaces any earlier bits.
                mDirtyFlags = 0x8L;
        }
        // All three children are invalidated too, since their texts are set here only on a full
        // pass and they run their own bindings through executeBindingsOn.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        layoutSmartLampUpdateNeeded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any of the three children counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (layoutSmartLampUpdateNeeded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 43 is taken, as the view model; any other id returns false and changes nothing.
        if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.SmartLampDiscoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.SmartLampDiscoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of the 0xd mask, so the next pass fetches the new view model's state
            // LiveData and re-registers on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that each included layout observes its LiveData under the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        layoutSmartLampUpdateNeeded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.TeachInState>) object, fieldId);
            case 1 :
                return onChangeLayoutSmartLampUpdateNeeded((nl.zenrivex.inliteapp.databinding.LayoutGeneralInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.TeachInState> ViewModelViewState, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSmartLampUpdateNeeded(nl.zenrivex.inliteapp.databinding.LayoutGeneralInfoBinding LayoutSmartLampUpdateNeeded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches neither mask in executeBindings, so this change only leads
                    // to the children being executed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a change that arrives during the update sets new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.SmartLampDiscoveryViewModel viewModel = mViewModel;
        nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.TeachInState viewModelViewState = null;
        nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.TeachInState viewModelViewStateSearching = null;
        int viewModelViewStateSearchingViewGONEViewVISIBLBindingAdapterViewVisibiViewModelViewStateTeachInViewGONEViewVISI = 0;
        nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.TeachInState viewModelViewStateTeachIn = null;
        int viewModelViewStateSearchingViewVISIBLEViewGONBindingAdapterViewVisibiViewModelViewStateUpdateNeededViewGONVISI = 0;
        int viewModelViewStateSearchingViewVISIBLEViewGONBindingAdapterViewVisibiViewModelViewStateTeachInViewGONVISI = 0;
        nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.TeachInState viewModelViewStateUpdateNeeded = null;
        androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.TeachInState> viewModelViewState1 = null;

        // 0xd joins state change 0x1, new view model 0x4 and full invalidate 0x8.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState1 = viewModel.getViewState();
                }
                // Re-points observer slot 0 at the current LiveData. When there is no view model
                // this is null, and the slot observes nothing.
                updateLiveDataRegistration(0, viewModelViewState1);


                if (viewModelViewState1 != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewState = viewModelViewState1.getValue();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // read TeachInState.Searching
                    viewModelViewStateSearching = nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.TeachInState.Searching;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if ((viewModelViewState) == (viewModelViewStateSearching)) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // read TeachInState.TeachIn
                    viewModelViewStateTeachIn = nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.TeachInState.TeachIn;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if ((viewModelViewState) == (viewModelViewStateTeachIn)) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // read TeachInState.UpdateNeeded
                    viewModelViewStateUpdateNeeded = nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.TeachInState.UpdateNeeded;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if ((viewModelViewState) == (viewModelViewStateUpdateNeeded)) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // Go by the ternaries, which compare by reference with ==. The first value is
                // VISIBLE only for Searching, the second only for TeachIn and the third only for
                // UpdateNeeded. Example: state TeachIn makes the second value VISIBLE and the
                // other two GONE. A state equal to none of the three constants leaves all three
                // GONE.
                if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.viewState.getValue() == TeachInState.Searching ? View.VISIBLE : View.GONE
                    viewModelViewStateSearchingViewGONEViewVISIBLBindingAdapterViewVisibiViewModelViewStateTeachInViewGONEViewVISI = ((viewModelViewState==viewModelViewStateSearching) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.viewState.getValue() == TeachInState.TeachIn ? View.VISIBLE : View.GONE
                    viewModelViewStateSearchingViewVISIBLEViewGONBindingAdapterViewVisibiViewModelViewStateTeachInViewGONVISI = ((viewModelViewState==viewModelViewStateTeachIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.viewState.getValue() == TeachInState.UpdateNeeded ? View.VISIBLE : View.GONE
                    viewModelViewStateSearchingViewVISIBLEViewGONBindingAdapterViewVisibiViewModelViewStateUpdateNeededViewGONVISI = ((viewModelViewState==viewModelViewStateUpdateNeeded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The info layout shows only for UpdateNeeded, mboundView21 only for TeachIn, and
        // mboundView22 only for Searching. The image view and the raw state, which may be null,
        // are passed to SmartLamp.smartLampDiscoveryIcon.
        if ((dirtyFlags & 0xdL) != 0) {

            this.layoutSmartLampUpdateNeeded.getRoot().setVisibility(viewModelViewStateSearchingViewVISIBLEViewGONBindingAdapterViewVisibiViewModelViewStateUpdateNeededViewGONVISI);
            nl.zenrivex.inliteapp.domain.model.SmartLamp.smartLampDiscoveryIcon(this.mboundView1, viewModelViewState);
            this.mboundView21.getRoot().setVisibility(viewModelViewStateSearchingViewVISIBLEViewGONBindingAdapterViewVisibiViewModelViewStateTeachInViewGONVISI);
            this.mboundView22.getRoot().setVisibility(viewModelViewStateSearchingViewGONEViewVISIBLBindingAdapterViewVisibiViewModelViewStateTeachInViewGONEViewVISI);
        }
        // These are fixed resource strings, applied only on a full invalidate; both searching
        // layouts get the same title and subtitle.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutSmartLampUpdateNeeded.setTitle(getRoot().getResources().getString(nl.zenrivex.inliteapp.R.string.update_available));
            this.layoutSmartLampUpdateNeeded.setSubtitle(getRoot().getResources().getString(nl.zenrivex.inliteapp.R.string.smart_lamp_update_needed_title));
            this.mboundView21.setTitle(getRoot().getResources().getString(nl.zenrivex.inliteapp.R.string.searching_smart_lamps_title));
            this.mboundView21.setSubtitle(getRoot().getResources().getString(nl.zenrivex.inliteapp.R.string.searching_smart_lamps_subtitle));
            this.mboundView22.setTitle(getRoot().getResources().getString(nl.zenrivex.inliteapp.R.string.searching_smart_lamps_title));
            this.mboundView22.setSubtitle(getRoot().getResources().getString(nl.zenrivex.inliteapp.R.string.searching_smart_lamps_subtitle));
        }
        // The children run after their texts and visibilities are set, so all of these values land
        // in this pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(layoutSmartLampUpdateNeeded);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
