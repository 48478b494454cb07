/*
 * Binds the smart bridge detail screen: it pushes a view model, a status, a firmware version and a
 * services subtitle into the screen's views and its five included layouts. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, updates only the views whose bits are set, then runs each
 * included binding's own pass. Which views show follows the state LiveData of the view model,
 * which is observed as local field 1.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import nl.zenrivex.inliteapp.R;

public class ActivitySmartBridgeDetailBindingImpl extends ActivitySmartBridgeDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Records that the view in binding slot 1 holds five included layouts, whose bindings land
        // in slots 6 to 10; 15 is the size of the whole slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_general_text", "layout_smart_bridge_info", "item_smart_bridge_services_card", "item_smart_bridge_services_card", "item_smart_bridge_services_card"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {R.layout.layout_general_text,
                R.layout.layout_smart_bridge_info,
                R.layout.item_smart_bridge_services_card,
                R.layout.item_smart_bridge_services_card,
                R.layout.item_smart_bridge_services_card});
        // These views have ids but no binding expressions; they are mapped to slots 11 to 14 so
        // mapBindings can place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 11);
        sViewsWithIds.put(R.id.action_back, 12);
        sViewsWithIds.put(R.id.gl_image, 13);
        sViewsWithIds.put(R.id.action_add_smart_bridge, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySmartBridgeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-entry array indexed by slot; index 0
        // is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySmartBridgeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local fields, the ids 0 to 5 handled in onFieldChange; each
        // cast takes a view or included binding from its fixed slot.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (nl.zenrivex.inliteapp.databinding.ItemSmartBridgeServicesCardBinding) bindings[9]
            , (nl.zenrivex.inliteapp.databinding.ItemSmartBridgeServicesCardBinding) bindings[10]
            , (nl.zenrivex.inliteapp.databinding.ItemSmartBridgeServicesCardBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) bindings[6]
            , (nl.zenrivex.inliteapp.databinding.LayoutSmartBridgeInfoBinding) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            );
        // Clearing the tags removes the markers the layout used to locate these views during
        // mapping.
        this.holderActions.setTag(null);
        this.holderContent.setTag(null);
        // Registering each included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.itemAmazon);
        setContainedBinding(this.itemApple);
        setContainedBinding(this.itemGoogle);
        this.ivSmartBridge.setTag(null);
        this.labelHeader.setTag(null);
        this.labelInfo.setTag(null);
        setContainedBinding(this.layoutGeneralText);
        setContainedBinding(this.layoutSmartBridgeInfo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the first executeBindings sets every view, including the
        // constant icons and titles.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1, 0x4 and 0x20 are the three service card bindings, 0x2 the state LiveData,
     * 0x8 and 0x10 the general text and info layouts, 0x40 status, 0x80 services subtitle, 0x100
     * view model, 0x200 firmware version, and 0x400 a full refresh. Assigning 0x400 rather than
     * ORing it works because every update block tests that bit, so the next pass rewrites all
     * views. The included bindings are invalidated too, so their passes also run in full.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        layoutGeneralText.invalidateAll();
        layoutSmartBridgeInfo.invalidateAll();
        itemGoogle.invalidateAll();
        itemAmazon.invalidateAll();
        itemApple.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or any included binding still has work; the lock
     * covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutGeneralText.hasPendingBindings()) {
            return true;
        }
        if (layoutSmartBridgeInfo.hasPendingBindings()) {
            return true;
        }
        if (itemGoogle.hasPendingBindings()) {
            return true;
        }
        if (itemAmazon.hasPendingBindings()) {
            return true;
        }
        if (itemApple.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the typed setter; the ids match those each setter
     * passes to notifyPropertyChanged. An object of the wrong type for a known id throws
     * ClassCastException, and an unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setServicesSubtitle((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailViewModel) variable);
        }
        else if (10 == variableId) {
            setFirmwareVersion((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, marks its bit under the lock, notifies property observers,
     * then requests a rebind, so the views change in a later executeBindings pass. For example,
     * setStatus marks 0x40, and the next pass finds 0x440 set and forwards the value to
     * layoutSmartBridgeInfo.
     */
    @Override
    public void setStatus(@Nullable java.lang.String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setServicesSubtitle(@Nullable java.lang.String ServicesSubtitle) {
        this.mServicesSubtitle = ServicesSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * A new view model marks 0x100, which falls in the 0x502 group, so the next pass reads its
     * state LiveData and moves the observer to it.
     */
    @Override
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setFirmwareVersion(@Nullable java.lang.String FirmwareVersion) {
        this.mFirmwareVersion = FirmwareVersion;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Passes the owner on to every included binding, so LiveData they observe follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutGeneralText.setLifecycleOwner(lifecycleOwner);
        layoutSmartBridgeInfo.setLifecycleOwner(lifecycleOwner);
        itemGoogle.setLifecycleOwner(lifecycleOwner);
        itemAmazon.setLifecycleOwner(lifecycleOwner);
        itemApple.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change by the local field id it was registered under: ids 0, 2 and 5 are the
     * service cards, 1 is the state LiveData, and 3 and 4 are the general text and info layouts.
     * Returning true tells the caller a rebind is needed; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemApple((nl.zenrivex.inliteapp.databinding.ItemSmartBridgeServicesCardBinding) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailState>) object, fieldId);
            case 2 :
                return onChangeItemGoogle((nl.zenrivex.inliteapp.databinding.ItemSmartBridgeServicesCardBinding) object, fieldId);
            case 3 :
                return onChangeLayoutGeneralText((nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) object, fieldId);
            case 4 :
                return onChangeLayoutSmartBridgeInfo((nl.zenrivex.inliteapp.databinding.LayoutSmartBridgeInfoBinding) object, fieldId);
            case 5 :
                return onChangeItemAmazon((nl.zenrivex.inliteapp.databinding.ItemSmartBridgeServicesCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-object change, marks a bit; any other property id returns false
     * and triggers no rebind.
     */
    private boolean onChangeItemApple(nl.zenrivex.inliteapp.databinding.ItemSmartBridgeServicesCardBinding ItemApple, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A LiveData value change arrives as field id 0 and marks 0x2, which the 0x502 group in
     * executeBindings picks up.
     */
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemGoogle(nl.zenrivex.inliteapp.databinding.ItemSmartBridgeServicesCardBinding ItemGoogle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGeneralText(nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding LayoutGeneralText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSmartBridgeInfo(nl.zenrivex.inliteapp.databinding.LayoutSmartBridgeInfoBinding LayoutSmartBridgeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAmazon(nl.zenrivex.inliteapp.databinding.ItemSmartBridgeServicesCardBinding ItemAmazon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a copy of mDirtyFlags and clears it under the lock, so changes that arrive while views
     * update set bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass works from one consistent set
        // of values.
        java.lang.String status = mStatus;
        java.lang.String servicesSubtitle = mServicesSubtitle;
        nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailViewModel viewModel = mViewModel;
        java.lang.String firmwareVersion = mFirmwareVersion;
        boolean viewModelStateEmptyViewModelUtilsGetValueViewModelStateEmpty = false;
        View layoutSmartBridgeInfoRoot = null;
        nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailState viewModelStateValue = null;
        androidx.lifecycle.LiveData<nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailState> viewModelState = null;
        int viewModelStateEmptyViewVISIBLEViewGONE = 0;
        boolean viewModelStateConnectedViewModelUtilsGetValueViewModelStateConnected = false;
        int viewModelStateConnectedViewVISIBLEViewGONE = 0;

        // 0x502 combines a full refresh (0x400), a new view model (0x100) and a new state value
        // (0x2).
        if ((dirtyFlags & 0x502L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Called even when viewModelState is null, so any earlier LiveData is released
                // from slot 1; otherwise the newly read one is observed there.
                updateLiveDataRegistration(1, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = viewModelState.getValue();
                }
            // The state is compared by identity with its Empty and Connected constants; a null
            // view model or a null value matches neither, so both flags stay false.
            if (viewModelStateValue == nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailState.Empty) {
                    viewModelStateEmptyViewModelUtilsGetValueViewModelStateEmpty = true;
            }
            if (viewModelStateValue == nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailState.Connected) {
                    viewModelStateConnectedViewModelUtilsGetValueViewModelStateConnected = true;
            }
            if((dirtyFlags & 0x502L) != 0) {
                if(viewModelStateEmptyViewModelUtilsGetValueViewModelStateEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x502L) != 0) {
                if(viewModelStateConnectedViewModelUtilsGetValueViewModelStateConnected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Example: Connected gives empty false and connected true, so the empty-state
                // views and holderActions become GONE and the info layout VISIBLE. Empty gives the
                // reverse, and any other state hides both groups.
                viewModelStateEmptyViewVISIBLEViewGONE = viewModelStateEmptyViewModelUtilsGetValueViewModelStateEmpty ? View.VISIBLE : View.GONE;
                viewModelStateConnectedViewVISIBLEViewGONE = viewModelStateConnectedViewModelUtilsGetValueViewModelStateConnected ? View.VISIBLE : View.GONE;

                // The info layout's root is fetched here and used only in the matching 0x502 block
                // below, so it is non-null there.
                layoutSmartBridgeInfoRoot = layoutSmartBridgeInfo.getRoot();
        }
        // These icons and titles never change, so they are set only on a full refresh.
        if ((dirtyFlags & 0x400L) != 0) {

            this.itemAmazon.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.il_device_circle_alexa));
            this.itemAmazon.setTitle(getRoot().getResources().getString(R.string.amazon_alexa));
            this.itemApple.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.il_device_circle_homekit));
            this.itemApple.setTitle(getRoot().getResources().getString(R.string.apple_homekit));
            this.itemGoogle.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.il_device_circle_google));
            this.itemGoogle.setTitle(getRoot().getResources().getString(R.string.google_home));
            this.layoutGeneralText.setSubtitle(getRoot().getResources().getString(R.string.smart_bridge_empty_subtitle));
            this.layoutGeneralText.setTitle(getRoot().getResources().getString(R.string.smart_bridge_empty_title));
        }
        // 0x480 means a full refresh or a new services subtitle; all three service cards get the
        // same subtitle.
        if ((dirtyFlags & 0x480L) != 0) {

            this.itemAmazon.setSubtitle(servicesSubtitle);
            this.itemApple.setSubtitle(servicesSubtitle);
            this.itemGoogle.setSubtitle(servicesSubtitle);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            this.holderActions.setVisibility(viewModelStateEmptyViewVISIBLEViewGONE);
            // Hands holderContent and the current state to smartBridgeDetailConstraints; the state
            // is null when there is no view model or no value.
            nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailActivityKt.smartBridgeDetailConstraints(this.holderContent, viewModelStateValue);
            this.ivSmartBridge.setVisibility(viewModelStateEmptyViewVISIBLEViewGONE);
            this.labelHeader.setVisibility(viewModelStateEmptyViewVISIBLEViewGONE);
            this.labelInfo.setVisibility(viewModelStateEmptyViewVISIBLEViewGONE);
            layoutSmartBridgeInfoRoot.setVisibility(viewModelStateConnectedViewVISIBLEViewGONE);
        }
        // 0x600 means a full refresh or a new firmware version; 0x440 below means a full refresh
        // or a new status.
        if ((dirtyFlags & 0x600L) != 0) {

            this.layoutSmartBridgeInfo.setFirmwareVersion(firmwareVersion);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.layoutSmartBridgeInfo.setStatus(status);
        }
        // Runs each included binding's pending pass after this pass has pushed new values into
        // them, so they show those values in this same pass.
        executeBindingsOn(layoutGeneralText);
        executeBindingsOn(layoutSmartBridgeInfo);
        executeBindingsOn(itemGoogle);
        executeBindingsOn(itemAmazon);
        executeBindingsOn(itemApple);
    }
}
