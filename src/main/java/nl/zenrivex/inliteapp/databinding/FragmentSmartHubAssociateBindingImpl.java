/*
 * Connects the smart hub association screen's view model to its layout: a root container, an image
 * view and three included layouts for searching, success and error. Setting the view model or a
 * change in one of its three LiveData values marks a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the LiveData whose
 * masks match, and writes only the views that depend on them. It sets visibility, titles and the
 * image, then runs the three child bindings so they apply what the parent just pushed into them.
 * All reads and writes of mDirtyFlags happen inside synchronized(this).
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class FragmentSmartHubAssociateBindingImpl extends FragmentSmartHubAssociateBinding {

    /**
     * The three included layouts sit under the root view (index 0) and fill binding slots 2, 3 and
     * 4 in the order searching, success, error. The 5 passed in is the total slot count, including
     * the container at 0 and the image view at 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_general_searching", "layout_general_success", "layout_general_error"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_general_searching, R.layout.layout_general_success, R.layout.layout_general_error});
        // The only slots are the tagged container and image view and the three includes, so no
        // id-to-slot table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageView;

    /**
     * mapBindings walks the root view and returns an array of 5 entries in the slot order
     * described above, which the private constructor unpacks.
     */
    public FragmentSmartHubAssociateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSmartHubAssociateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local field slots, matching cases 0 to 5 in
        // onFieldChange. The includes are taken from slots 4, 2 and 3 so that they arrive in the
        // superclass's order: error, searching, success.
        super(bindingComponent, root, 6
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) bindings[4]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) bindings[2]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding) bindings[3]
            );
        // Registering the child bindings as contained ties them to this binding, so they are
        // rebound along with it.
        setContainedBinding(this.layoutSmartHubError);
        setContainedBinding(this.layoutSmartHubSearching);
        setContainedBinding(this.layoutSmartHubSuccess);
        this.containerView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used to find this view while the slots were mapped.
        this.containerView.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Called last, after every field is assigned, so the first pass binds every expression and
        // the static texts.
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of ORing it in, because 0x80 falls in every mask in executeBindings and
     * so covers any bits already pending. The children are invalidated too, so their own
     * expressions are refreshed in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        layoutSmartHubSearching.invalidateAll();
        layoutSmartHubSuccess.invalidateAll();
        layoutSmartHubError.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has pending bits, checked under the same lock its writers use,
     * or if any of the three children has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSmartHubSearching.hasPendingBindings()) {
            return true;
        }
        if (layoutSmartHubSuccess.hasPendingBindings()) {
            return true;
        }
        if (layoutSmartHubError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 43 is accepted, and it is routed to setViewModel. A value of the wrong type
     * throws ClassCastException at the cast. Any other id returns false, so the caller can tell
     * the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of masks 0xc1, 0xd0 and 0xe0. The next pass therefore reads all three
     * LiveData from the new model again and moves the observers over to them.
     * notifyPropertyChanged(43) tells anyone listening to this binding that the model changed.
     */
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Passes the same owner down so LiveData in the included layouts is observed with the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSmartHubSearching.setLifecycleOwner(lifecycleOwner);
        layoutSmartHubSuccess.setLifecycleOwner(lifecycleOwner);
        layoutSmartHubError.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot handed to updateLiveDataRegistration: 0 for isConnecting, 4 for
     * viewState, 5 for smartHubType. A true return makes the base class request a rebind. An
     * unknown slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsConnecting((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutSmartHubSuccess((nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding) object, fieldId);
            case 2 :
                return onChangeLayoutSmartHubSearching((nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding) object, fieldId);
            case 3 :
                return onChangeLayoutSmartHubError((nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) object, fieldId);
            case 4 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateState>) object, fieldId);
            case 5 :
                return onChangeViewModelSmartHubType((androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.domain.model.SmartHubType>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0, meaning the whole value changed, and any other
     * fieldId is ignored. The bit is ORed in, so bits from other sources that are still pending
     * are kept. The handlers below follow the same pattern.
     */
    private boolean onChangeViewModelIsConnecting(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsConnecting, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeLayoutSmartHubSuccess(nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBinding LayoutSmartHubSuccess, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeLayoutSmartHubSearching(nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBinding LayoutSmartHubSearching, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeLayoutSmartHubError(nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding LayoutSmartHubError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateState> ViewModelViewState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelSmartHubType(androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.domain.model.SmartHubType> ViewModelSmartHubType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * The flags are copied and reset in one synchronized block. A change that arrives while this
     * pass runs sets fresh bits, which are handled by the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so a setViewModel call during the pass cannot switch models
        // partway through.
        nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateViewModel viewModel = mViewModel;
        java.lang.String viewModelViewStateStringResourceString = null;
        int viewModelViewStateSuccessViewVisibleViewInvisible = 0;
        int viewModelSmartHubTypeInt0 = 0;
        int viewModelViewStateErrorViewVisibleViewInvisible = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsConnecting = null;
        java.lang.Boolean viewModelIsConnectingBoolean = null;
        int viewModelIsConnectingViewVisibleViewInvisible = 0;
        nl.zenrivex.inliteapp.domain.model.SmartHubType viewModelSmartHubTypeGetValue = null;
        androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateState> viewModelViewState = null;
        java.lang.Boolean viewModelIsConnectingGetValue = null;
        androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.domain.model.SmartHubType> viewModelSmartHubType = null;
        nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateState viewModelViewStateGetValue = null;
        boolean viewModelViewStateSuccess = false;
        boolean viewModelViewStateError = false;

        // 0xf1 is the union of the three masks below. The included-binding bits 0x2, 0x4 and 0x8
        // fall outside every mask, so they cause only the child executeBindingsOn calls at the
        // end.
        if ((dirtyFlags & 0xf1L) != 0) {


            // 0xc1 is invalidateAll, viewModel and isConnecting together. For example, if only
            // isConnecting changed, the dirty value is 0x1, and only this branch and the
            // searching-visibility write run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConnecting
                        viewModelIsConnecting = viewModel.isConnecting();
                    }
                    // Registration happens even when the LiveData is null. Passing null releases
                    // slot 0, so a previous model's isConnecting no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelIsConnecting);


                    // With no model or no value, getValue is skipped and safeUnbox(null) gives
                    // false. Tracing viewModel == null: isConnecting stays null, the Boolean is
                    // false, and the searching layout gets 4 (invisible).
                    if (viewModelIsConnecting != null) {
                        // read viewModel.isConnecting.getValue()
                        viewModelIsConnectingGetValue = viewModelIsConnecting.getValue();
                    }


                    // read safeUnbox(viewModel.isConnecting.getValue())
                    viewModelIsConnectingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsConnectingGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsConnectingBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read safeUnbox(viewModel.isConnecting.getValue())?@android:int/visible:@android:int/invisible
                    viewModelIsConnectingViewVisibleViewInvisible = ((viewModelIsConnectingBoolean) ? (0) : (4));
            }
            // 0xd0 is invalidateAll, viewModel and viewState. The searching layout's title comes
            // from the current state's string resource, so it follows viewState while that
            // layout's visibility follows isConnecting.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    updateLiveDataRegistration(4, viewModelViewState);


                    // The state is compared by identity with Success and Error. When the value is
                    // Success, the success layout gets 0 and the error layout gets 4. Any other
                    // state, or null, makes both flags false, so both layouts become invisible.
                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }


                    // read ((viewModel.viewState.getValue()) == (nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateState.Success))
                    viewModelViewStateSuccess = (viewModelViewStateGetValue) == (nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateState.Success);
                    // read ((viewModel.viewState.getValue()) == (nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateState.Error))
                    viewModelViewStateError = (viewModelViewStateGetValue) == (nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateState.Error);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelViewStateSuccess) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelViewStateError) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.viewState.getValue().getStringResource()
                    int viewModelViewStateGetValueGetStringResource = viewModelViewStateGetValue != null ? viewModelViewStateGetValue.getStringResource() : 0;
                    // read ((viewModel.viewState.getValue()) == (nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateState.Success))?@android:int/visible:@android:int/invisible
                    viewModelViewStateSuccessViewVisibleViewInvisible = ((viewModelViewStateSuccess) ? (0) : (4));
                    // read ((viewModel.viewState.getValue()) == (nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateState.Error))?@android:int/visible:@android:int/invisible
                    viewModelViewStateErrorViewVisibleViewInvisible = ((viewModelViewStateError) ? (0) : (4));
                    // read context.getString(viewModel.viewState.getValue().getStringResource())
                    viewModelViewStateStringResourceString = getRoot().getContext().getString(viewModelViewStateGetValueGetStringResource);
            }
            // 0xe0 is invalidateAll, viewModel and smartHubType. The result is the type's overview
            // resource id, or 0 when there is no model, no LiveData or no value.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smartHubType
                        viewModelSmartHubType = viewModel.getSmartHubType();
                    }
                    updateLiveDataRegistration(5, viewModelSmartHubType);


                    if (viewModelSmartHubType != null) {
                        // read viewModel.smartHubType.getValue()
                        viewModelSmartHubTypeGetValue = viewModelSmartHubType.getValue();
                    }


                    // read viewModel.smartHubType.getValue().getOverviewResourceId()
                    int viewModelSmartHubTypeGetValueGetOverviewResourceId = viewModelSmartHubTypeGetValue != null ? viewModelSmartHubTypeGetValue.getOverviewResourceId() : 0;
                    // read viewModel.smartHubType.getValue().getOverviewResourceId()?viewModel.smartHubType.getValue().getOverviewResourceId():0
                    viewModelSmartHubTypeInt0 = (viewModelSmartHubTypeGetValueGetOverviewResourceId) != (0)
                            ? viewModelSmartHubTypeGetValueGetOverviewResourceId
                            : 0;
            }
        }
        // The fixed texts are written only on a full invalidation. setViewModel alone (0x40) does
        // not rewrite them. The success layout's subtitle and button text are set to null.
        if ((dirtyFlags & 0x80L) != 0) {

            this.layoutSmartHubError.setTitle(getRoot().getResources().getString(R.string.smart_hub_not_added_title));
            this.layoutSmartHubError.setSubtitle(getRoot().getResources().getString(R.string.smart_hub_not_added_description));
            this.layoutSmartHubError.setPrimary(getRoot().getResources().getString(R.string.close));
            this.layoutSmartHubSuccess.setTitle(getRoot().getResources().getString(R.string.smart_hub_connecting_connected));
            this.layoutSmartHubSuccess.setSubtitle((java.lang.String) null);
            this.layoutSmartHubSuccess.setPrimaryButtonText((java.lang.String) null);
        }
        // Each view write is gated by the same mask as its reads. When a branch did not run, its
        // locals still hold their defaults (0, null), and writing them would wrongly reset views
        // whose inputs did not change.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.layoutSmartHubSearching.getRoot().setVisibility(viewModelIsConnectingViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.layoutSmartHubError.getRoot().setVisibility(viewModelViewStateErrorViewVisibleViewInvisible);
            this.layoutSmartHubSearching.setTitle(viewModelViewStateStringResourceString);
            this.layoutSmartHubSuccess.getRoot().setVisibility(viewModelViewStateSuccessViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Hands the resource id computed in the 0xe0 branch to the app's binding adapter for
            // the image view.
            nl.zenrivex.inliteapp.utils.DataBindingAdapters.setImageResource(this.imageView, viewModelSmartHubTypeInt0);
        }
        // The children run after the parent has set their titles, subtitles and visibility, so
        // those values are applied in this same pass.
        executeBindingsOn(layoutSmartHubSearching);
        executeBindingsOn(layoutSmartHubSuccess);
        executeBindingsOn(layoutSmartHubError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isConnecting
        flag 1 (0x2L): layoutSmartHubSuccess
        flag 2 (0x4L): layoutSmartHubSearching
        flag 3 (0x8L): layoutSmartHubError
        flag 4 (0x10L): viewModel.viewState
        flag 5 (0x20L): viewModel.smartHubType
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): viewModel.viewState is not Error
        flag 9 (0x200L): viewModel.viewState is Error
        flag 10 (0x400L): viewModel.viewState is not Success
        flag 11 (0x800L): viewModel.viewState is Success
        flag 12 (0x1000L): viewModel.isConnecting is false
        flag 13 (0x2000L): viewModel.isConnecting is true
    flag mapping end*/
}
