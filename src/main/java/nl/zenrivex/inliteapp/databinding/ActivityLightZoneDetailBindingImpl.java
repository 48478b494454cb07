/*
 * Binds the light zone detail screen by mapping the layout's views into a 9-slot array and
 * tracking changes to the zone and its name in a bitmask. On each rebind pass it sets the zone
 * icon and the general-text title, and on full refresh only, the subtitle. Setters set bits and
 * schedule a rebind. executeBindings reads and clears the mask under the lock, applies only the
 * affected updates, and then runs the included general-text binding.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nl.zenrivex.inliteapp.R;

public class ActivityLightZoneDetailBindingImpl extends ActivityLightZoneDetailBinding  {

    /**
     * The general-text layout is included in the view at slot 1, and its binding fills slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 8 hold the views found by id. Of these, only the included binding and the icon
     * view are updated here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_general_text"},
            new int[] {3},
            new int[] {nl.zenrivex.inliteapp.R.layout.layout_general_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_back, 4);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.holder_actions, 5);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_change_name, 6);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.action_change_icon, 7);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.rv_light_zones, 8);
    }
    /**
     * Holds the scroll root and inner container, which are kept only so their binding tags can be
     * cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityLightZoneDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLightZoneDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the included general-text binding, observed as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.ivLightZone.setTag(null);
        // Makes this binding the container of the included binding, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.layoutGeneralText);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x8, the full-refresh bit. Its masks 0xa and 0xc both contain 0x8, so the title and
     * icon are refreshed too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (layoutGeneralText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends id 21 to setLightZoneName and id 20 to setLightZone. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setLightZoneName((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setLightZone((nl.zenrivex.inliteapp.domain.model.LightZone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, notifies property 21 and schedules a rebind.
     */
    public void setLightZoneName(@Nullable java.lang.String LightZoneName) {
        this.mLightZoneName = LightZoneName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, notifies property 20 and schedules a rebind. A null zone is allowed.
     */
    public void setLightZone(@Nullable nl.zenrivex.inliteapp.domain.model.LightZone LightZone) {
        this.mLightZone = LightZone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    /**
     * Sets bit 0x1 and returns true only for field id 0. Other field ids are ignored.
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
     * Copies and zeroes the mask under the lock, so changes made during the pass trigger another
     * pass. Bit 0x2 means name changed, 0x4 means zone changed and 0x8 means full refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lightZoneName = mLightZoneName;
        nl.zenrivex.inliteapp.domain.model.LightZone lightZone = mLightZone;
        int lightZoneGetIcon0 = 0;

        // Reads the icon only when the zone changed or on full refresh. A null zone leaves the
        // icon at 0, and that 0 is still passed to the icon helper.
        if ((dirtyFlags & 0xcL) != 0) {

                if (lightZone != null) {
                    // read lightZone.getIcon()
                    lightZoneGetIcon0 = lightZone.getIcon();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            nl.zenrivex.inliteapp.presentation.ui.smart_hub.detail.SmartHubDetailActivityKt.smartHubDetailLightZoneIcon(this.ivLightZone, lightZoneGetIcon0);
        }
        // Sets the subtitle from a fixed string resource, only on full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutGeneralText.setSubtitle(getRoot().getResources().getString(R.string.light_zone_detail_subtitle));
        }
        // Example: setLightZoneName alone gives bit 0x2. Since 0x2 & 0xa is nonzero, the title
        // updates. Since 0x2 & 0xc is zero, the icon is left untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutGeneralText.setTitle(lightZoneName);
        }
        // Runs the included binding last, so it shows the title and subtitle set earlier in this
        // pass.
        executeBindingsOn(layoutGeneralText);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
