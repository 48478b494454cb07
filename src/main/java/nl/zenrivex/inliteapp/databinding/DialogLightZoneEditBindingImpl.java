/*
 * Drives the light-zone edit dialog from two inputs: the name text and the ConfigureLightZoneState
 * step. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes a snapshot of the flags, clears them, and updates only what the set bits cover. The step
 * decides which of three sections is visible, and the name, together with fixed strings, is pushed
 * into the included name-editing binding, which runs in the same pass. Changes inside that
 * included binding arrive through onFieldChange.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone.ConfigureLightZoneState;

public class DialogLightZoneEditBindingImpl extends DialogLightZoneEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The second FrameLayout (index 1) hosts one include, layout_edit_name, whose binding
        // lands in slot 4 of the five-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_edit_name"},
            new int[] {4},
            new int[] {R.layout.layout_edit_name});
        // Views that have ids but no expressions: slot 2 holds the identify section and slot 3 the
        // icon-select section.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_light_zone_identify, 2);
        sViewsWithIds.put(R.id.layout_light_zone_icon_select, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public DialogLightZoneEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills five slots: 0 and 1 the FrameLayouts, 2 and 3 the
        // id views, 4 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLightZoneEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, registered as field 0 just below.
        super(bindingComponent, root, 1
            , (nl.zenrivex.inliteapp.databinding.LayoutEditNameBinding) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Without this registration, changes in the included binding would never reach
        // onFieldChange.
        setContainedBinding(this.layoutEditName);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Makes the first pass apply everything covered by the 0x8 bit, including both variables
        // even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 included binding changed, 0x2 name, 0x4 state, 0x8 full refresh.
                // Assigning instead of OR-ing loses nothing, because each mask tested in
                // executeBindings (0xc, 0x8, 0xa) contains 0x8.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        layoutEditName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings flushes it as
        // well.
        if (layoutEditName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 25 and 34 route to setName and setState, and any other id returns false and changes
        // nothing; a value of the wrong type throws ClassCastException at the cast.
        if (25 == variableId) {
            setName((String) variable);
        }
        else if (34 == variableId) {
            setState((ConfigureLightZoneState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified after the field is assigned, so getName already returns the new
        // value; the rebind only runs later.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setState(@Nullable ConfigureLightZoneState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEditName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is tracked; any other id is declined.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEditName((nl.zenrivex.inliteapp.databinding.LayoutEditNameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEditName(nl.zenrivex.inliteapp.databinding.LayoutEditNameBinding LayoutEditName, int fieldId) {
        // Only a change reported with fieldId 0 sets 0x1 and asks for a rebind; any other fieldId
        // returns false.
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
        // Snapshot and reset happen under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        ConfigureLightZoneState state = mState;
        int layoutEditNameVisibility = 0;
        int layoutLightZoneIconSelectVisibility = 0;
        int layoutLightZoneIdentifyVisibility = 0;

        // 0xc means state (0x4) or full refresh (0x8). For example, SET_ICON gives GONE for the
        // name section, GONE for identify and VISIBLE for icon-select; a null or any other state
        // hides all three.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean stateSetName = state == ConfigureLightZoneState.SET_NAME;
            boolean stateFindingLightZone = state == ConfigureLightZoneState.FINDING_LIGHT_ZONE;
            boolean stateSetIcon = state == ConfigureLightZoneState.SET_ICON;
            if((dirtyFlags & 0xcL) != 0) {
                if(stateSetName) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(stateFindingLightZone) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(stateSetIcon) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // each section is only shown in its own step of the dialog
            layoutEditNameVisibility = ((stateSetName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            layoutLightZoneIdentifyVisibility = ((stateFindingLightZone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            layoutLightZoneIconSelectVisibility = ((stateSetIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutEditName.getRoot().setVisibility(layoutEditNameVisibility);
            this.layoutLightZoneIconSelect.setVisibility(layoutLightZoneIconSelectVisibility);
            this.layoutLightZoneIdentify.setVisibility(layoutLightZoneIdentifyVisibility);
        }
        // Fixed texts are applied only on a full refresh (0x8), since nothing else changes them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutEditName.setButtonText(getRoot().getResources().getString(R.string.edit));
            this.layoutEditName.setHint(getRoot().getResources().getString(R.string.garden_name_hint));
            this.layoutEditName.setTitle(getRoot().getResources().getString(R.string.give_light_zone_name));
        }
        // 0xa means name (0x2) or full refresh, so a null name is still pushed on the first pass.
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutEditName.setName(name);
        }
        // Runs the included binding now, so the values just set on it reach its views in this same
        // pass instead of waiting for its own rebind.
        executeBindingsOn(layoutEditName);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
