/*
 * Concrete binding that shows a SmartHub's name and a subtitle built from its light zone count.
 * Views are collected into a bindings array and passed to the abstract parent. mDirtyFlags,
 * guarded by synchronized(this), records a new hub (0x1) or a full invalidation (0x2).
 * executeBindings takes and clears those bits and writes both labels in one pass, and setSmartHub
 * and invalidateAll request that pass through requestRebind.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class ItemSmartHubBindingImpl extends ItemSmartHubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no expressions; they take slots 3 to 5, after the root at
        // 0 and the two bound labels at 1 and 2.
        sViewsWithIds.put(R.id.root_view, 3);
        sViewsWithIds.put(R.id.iv_chevron, 4);
        sViewsWithIds.put(R.id.icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSmartHubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots match the root plus the five views handed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSmartHubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must follow the parent constructor: icon 5, ivChevron 4, labelName 2, labelNew 1,
        // rootView 3. Local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        // Only the two labels carry expressions, so only their tags are cleared.
        this.labelName.setTag(null);
        this.labelNew.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a first pass that renders a null hub as an empty name and a count of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, which is harmless because 0x2 also satisfies the 0x3
                // mask.
                mDirtyFlags = 0x2L;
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
        // 32 is the generated id of the "smartHub" variable
        if (32 == variableId) {
            setSmartHub((nl.zenrivex.inliteapp.domain.model.SmartHub) variable);
        }
        else {
            // Ids other than 32 are not declared by this layout and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmartHub(@Nullable nl.zenrivex.inliteapp.domain.model.SmartHub SmartHub) {
        this.mSmartHub = SmartHub;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 32 is the id of the smartHub variable; listeners hear of the change before the rebind.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed atomically, so a change during binding schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxSmartHubLightZonesSize = 0;
        java.lang.String SmartHubName = null;
        java.lang.String stringFormatSmartHubOverviewItemSubtitleAndroidxDatabindingViewDataBindingSafeUnboxSmartHubLightZonesSize = null;
        java.util.List<nl.zenrivex.inliteapp.domain.model.LightZone> SmartHubLightZones = null;
        nl.zenrivex.inliteapp.domain.model.SmartHub SmartHub = mSmartHub;

        // True after setSmartHub, invalidateAll or before the first pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null hub leaves name and lightZones null; the null check below then turns the
                // missing list into a count of 0.
                if (SmartHub != null) {
                    // read SmartHub.name
                    SmartHubName = SmartHub.getName();
                    // read SmartHub.lightZones
                    SmartHubLightZones = SmartHub.getLightZones();
                }


                // read SmartHub.lightZones != null ? SmartHub.lightZones.size() : 0
                androidxDatabindingViewDataBindingSafeUnboxSmartHubLightZonesSize = ((SmartHubLightZones != null) ? SmartHubLightZones.size() : 0);
                // read @string/smart_hub_overview_item_subtitle
                stringFormatSmartHubOverviewItemSubtitleAndroidxDatabindingViewDataBindingSafeUnboxSmartHubLightZonesSize = java.lang.String.format(labelNew.getResources().getString(R.string.smart_hub_overview_item_subtitle), androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxSmartHubLightZonesSize));
        }
        // Example: a hub with three light zones sets labelName to its name and labelNew to
        // smart_hub_overview_item_subtitle formatted with 3; a null lightZones list formats with
        // 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing a null name clears the label; setText skips the update when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelName, SmartHubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelNew, stringFormatSmartHubOverviewItemSubtitleAndroidxDatabindingViewDataBindingSafeUnboxSmartHubLightZonesSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
