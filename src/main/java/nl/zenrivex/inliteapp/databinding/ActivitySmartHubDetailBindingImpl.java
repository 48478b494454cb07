/*
 * Keeps the smart hub detail screen's views in step with a SmartHub: setSmartHub stores the hub
 * and marks it dirty, and executeBindings later reads its name, firmware version and light-zone
 * count, formats them through string resources and writes them into the included general-text
 * layout and a version text view. One long of dirty bits, guarded by synchronized(this), is shared
 * by the setter, the included binding's change callback and the rebind pass. The constructor must
 * map the views, register the included binding and then call invalidateAll so that the first pass
 * writes every view.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.R;

public class ActivitySmartHubDetailBindingImpl extends ActivitySmartHubDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has seven slots; the include sits inside the view at index 1, and its
        // binding is stored at index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_general_text"},
            new int[] {3},
            new int[] {nl.zenrivex.inliteapp.R.layout.layout_general_text});
        // Views found by id get fixed slots 4 to 6, which the private constructor reads back with
        // casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_back, 4);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.rv_light_zones, 5);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_change_name, 6);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ActivitySmartHubDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the seven slots that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySmartHubDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included general-text binding is watched as local
        // field 0, which onFieldChange relies on.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Links the included binding to this one so that its changes reach onFieldChange.
        setContainedBinding(this.layoutGeneralText);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass; bit 0x4 alone passes the 0x6 test in executeBindings, so the
        // views are written even while no hub is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 already forces every expression, so other
                // pending bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        layoutGeneralText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, since executeBindings ends by running
        // its bindings.
        if (layoutGeneralText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 32 is the only id handled; any other id leaves state untouched and returns
        // false.
        if (32 == variableId) {
            setSmartHub((nl.zenrivex.inliteapp.domain.model.SmartHub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmartHub(@Nullable nl.zenrivex.inliteapp.domain.model.SmartHub SmartHub) {
        this.mSmartHub = SmartHub;
        synchronized(this) {
            // Bit 0x2 marks the hub as changed; executeBindings picks it up through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handed down so the included layout uses the same lifecycle owner as this binding.
        layoutGeneralText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutGeneralText((nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutGeneralText(nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding LayoutGeneralText, int fieldId) {
        switch (fieldId) {
            // Only field 0 of the included binding sets bit 0x1; other field ids are reported as
            // not handled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<nl.zenrivex.inliteapp.domain.model.LightZone> smartHubLightZones = null;
        nl.zenrivex.inliteapp.domain.model.SmartHub smartHub = mSmartHub;
        java.lang.String smartHubName = null;
        java.lang.String smartHubSubtitle = null;
        java.lang.String softwareVersionText = null;
        int smartHubFirmwareVersion = 0;
        int smartHubLightZonesSize = 0;

        // Runs when the hub changed (0x2) or after invalidateAll (0x4); a change only in the
        // included layout (0x1) skips straight to executeBindingsOn. With a null hub, the name
        // stays null and both numbers are formatted as 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (smartHub != null) {
                    // read smartHub.lightZones
                    smartHubLightZones = smartHub.getLightZones();
                    // read smartHub.firmwareVersion
                    smartHubFirmwareVersion = smartHub.getFirmwareVersion();
                    // read smartHub.name
                    smartHubName = smartHub.getName();
                }
                // read smartHub.lightZones != null ? smartHub.lightZones.size() : 0
                smartHubLightZonesSize = smartHubLightZones != null ? smartHubLightZones.size() : 0;
                // Example: firmware version 12 and a list of three light zones give
                // software_version formatted with 12 and the subtitle formatted with 3.
                softwareVersionText = java.lang.String.format(mboundView2.getResources().getString(R.string.software_version), java.lang.Integer.valueOf(smartHubFirmwareVersion));
                smartHubSubtitle = java.lang.String.format(getRoot().getResources().getString(R.string.smart_hub_overview_item_subtitle), java.lang.Integer.valueOf(smartHubLightZonesSize));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutGeneralText.setSubtitle(smartHubSubtitle);
            this.layoutGeneralText.setTitle(smartHubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, softwareVersionText);
        }
        // Runs whatever bits were set, so the included layout applies its own pending changes.
        executeBindingsOn(layoutGeneralText);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutGeneralText
        flag 1 (0x2L): smartHub
        flag 2 (0x4L): null
    flag mapping end*/
}
