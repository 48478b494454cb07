/*
 * Binds the garden detail screen by finding the layout's views once and keeping a bitmask of which
 * inputs have changed. On each rebind pass it pushes the connection state and garden name into
 * those views and into an included general-text layout. Setters and invalidateAll only set bits
 * and schedule a rebind. executeBindings later reads and clears the mask under the object's lock
 * and updates only the views tied to the set bits. The included binding is kept in step:
 * invalidation, the lifecycle owner and pending checks are forwarded to it, and it is executed at
 * the end of every pass.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nl.zenrivex.inliteapp.R;

public class ActivityGardenDetailBindingImpl extends ActivityGardenDetailBinding  {

    /**
     * Describes the included general-text layout. It sits inside the view at slot 1, and its
     * binding fills slot 11 of the 20-slot array that mapBindings builds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 to 19 for views that are found by id rather than by binding tag.
     * The constructor passes these views to the base class and never updates them here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_general_text"},
            new int[] {11},
            new int[] {nl.zenrivex.inliteapp.R.layout.layout_general_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_back, 12);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_open_menu, 13);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_open_smart_hubs, 14);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_open_light_zones, 15);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_open_updates, 16);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_open_smart_moves, 17);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_open_smart_extenders, 18);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_share_garden, 19);
    }
    /**
     * Holds the root and inner views that take part in binding but are not exposed by the base
     * class. They are kept so their tags can be cleared, and so slots 7 and 9 can be updated in
     * executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.view.View mboundView9;

    /**
     * Builds the 20-slot view array from the inflated root and hands it to the private
     * constructor.
     */
    public ActivityGardenDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityGardenDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count. The one observed field is the included general-text
        // binding, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these bound views, leaving each view's
        // tag free once the lookup is done.
        this.actionOpenSmartBridge.setTag(null);
        this.actionOpenSmartLamps.setTag(null);
        this.actionSwitchGarden.setTag(null);
        this.holderConnectionState.setTag(null);
        this.labelSubtitleConnectionState.setTag(null);
        this.labelTitleConnectionState.setTag(null);
        // Makes this binding the container of the included general-text binding, so rebind
        // requests from the child are routed through this binding.
        setContainedBinding(this.layoutGeneralText);
        this.lottieLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 0x8 alone, the full-refresh bit. The state and title branches in
     * executeBindings still run, because their masks 0xa and 0xc both contain 0x8. The one-time
     * subtitle, smart-bridge and RGB setup runs only on this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        layoutGeneralText.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the included binding still has
     * changes it has not applied.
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
        return false;
    }

    /**
     * Sends each variable id to its setter: 34 goes to setState and 12 goes to setGardenName. Any
     * other id returns false and changes nothing. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setState((nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailViewState) variable);
        }
        else if (12 == variableId) {
            setGardenName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the state, sets bit 0x2, notifies listeners of property 34 and schedules a rebind. A
     * null state is accepted and makes both state comparisons in executeBindings false.
     */
    public void setState(@Nullable nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailViewState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Stores the name, sets bit 0x4, notifies property 12 and schedules a rebind. The value, null
     * included, reaches setTitle on the next pass.
     */
    public void setGardenName(@Nullable java.lang.String GardenName) {
        this.mGardenName = GardenName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included binding observes with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutGeneralText.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included binding, is observed. Any other id returns false, which
     * means nothing was marked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutGeneralText((nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only when field id 0 is reported. Every other field id is
     * ignored.
     */
    private boolean onChangeLayoutGeneralText(nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding LayoutGeneralText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock, so a setter that runs during this pass sets fresh
     * bits and triggers another pass instead of being lost. Bit 0x2 means state changed, 0x4 means
     * name changed and 0x8 means full refresh. So 0xa means state or full refresh, and 0xc means
     * name or full refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailViewState state = mState;
        java.lang.String gardenName = mGardenName;
        int stateCONNECTEDInt0 = 0;
        boolean stateCONNECTED = false;
        int stateGARDENNOTACTIVEInt8 = 0;
        android.view.View viewIsSmartBridgeCompatibleGetRoot3c1 = null;
        boolean stateGARDENNOTACTIVE = false;

        // Example: with CONNECTED, holderConnectionState becomes GONE and actionSwitchGarden
        // becomes GONE. With GARDEN_NOT_ACTIVE, the holder is VISIBLE and the switch button is
        // VISIBLE. A null state matches neither value, giving holder VISIBLE and switch GONE.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read state == nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailViewState.CONNECTED
                    stateCONNECTED = (state) == (nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailViewState.CONNECTED);
                // Records the branch taken in bit 0x20 or 0x10, but only in the local copy.
                // mDirtyFlags is not changed here.
                if((dirtyFlags & 0xaL) != 0) {
                    if(stateCONNECTED) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read state == nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailViewState.GARDEN_NOT_ACTIVE
                    stateGARDENNOTACTIVE = (state) == (nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailViewState.GARDEN_NOT_ACTIVE);
                if((dirtyFlags & 0xaL) != 0) {
                    if(stateGARDENNOTACTIVE) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read state == nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailViewState.CONNECTED ? View.GONE : View.VISIBLE
                    stateCONNECTEDInt0 = ((stateCONNECTED) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read state == nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailViewState.GARDEN_NOT_ACTIVE ? View.VISIBLE : View.GONE
                    stateGARDENNOTACTIVEInt8 = ((stateGARDENNOTACTIVE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reads smart-bridge compatibility from the root view's context only on a full refresh. A
        // change of state or name does not re-read it.
        if ((dirtyFlags & 0x8L) != 0) {



                    // read ContextKt.isSmartBridgeCompatible(root.getContext())
                    viewIsSmartBridgeCompatibleGetRoot3c1 = getRoot();

                    // read ContextKt.isSmartBridgeCompatible(root.getContext())
                    boolean ContextKtIsSmartBridgeCompatibleRootGetContext0 = false;

                    // read ContextKt.isSmartBridgeCompatible(root.getContext())
                    ContextKtIsSmartBridgeCompatibleRootGetContext0 = nl.zenrivex.inliteapp.utils.ext.ContextKt.isSmartBridgeCompatible(viewIsSmartBridgeCompatibleGetRoot3c1.getContext());
                if((dirtyFlags & 0x8L) != 0) {
                    if(ContextKtIsSmartBridgeCompatibleRootGetContext0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

        }
        // Applies the settings that depend only on the context and resources, so they run only on
        // full refresh. The compatibility check is called again here directly instead of reusing
        // the local result.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionOpenSmartBridge.setVisibility(nl.zenrivex.inliteapp.utils.ext.ContextKt.isSmartBridgeCompatible(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailActivityKt.gardenDetailRgbCompatibility(this.actionOpenSmartLamps, true);
            // Sets the subtitle from a fixed string resource, so it never changes between passes
            // except on invalidateAll.
            this.layoutGeneralText.setSubtitle(getRoot().getResources().getString(R.string.garden_detail_subtitle));
            nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailActivityKt.gardenDetailRgbCompatibility(this.mboundView9, true);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Applies the visibilities worked out above. Because GONE is used rather than
            // INVISIBLE, hidden views also give up their space in the layout.
            this.actionSwitchGarden.setVisibility(stateGARDENNOTACTIVEInt8);
            this.holderConnectionState.setVisibility(stateCONNECTEDInt0);
            // Passes the raw state, possibly null, to the display helpers for title, subtitle,
            // loading icon and button container.
            nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailActivityKt.gardenDetailConnectionSubTitle(this.labelSubtitleConnectionState, state);
            nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailActivityKt.gardenDetailConnectionTitle(this.labelTitleConnectionState, state);
            nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailActivityKt.gardenDetailConnectionStateIcon(this.lottieLoading, state);
            nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailActivityKt.gardenDetailButtonEnabled(this.mboundView7, state);
        }
        // Sets the title when the name changes or on full refresh. A null name is passed on as is.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutGeneralText.setTitle(gardenName);
        }
        // Runs the included binding last, so it applies the title and subtitle that were set
        // earlier in this same pass.
        executeBindingsOn(layoutGeneralText);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
