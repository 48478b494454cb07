/*
 * Binds one light-zone row: a root LinearLayout, a text view that shows the zone's name, and an
 * icon and a switch that the base class exposes by id. Callers pass values through setLightZone,
 * setTransformer or setVariable. setLightZone sets a dirty bit and asks for a rebind;
 * executeBindings later takes and clears the dirty bits under the object lock and writes the name
 * into the text view. The dirty-flag word is the shared state: the setters and invalidateAll write
 * it, hasPendingBindings reads it, and executeBindings consumes it.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class ItemMotionDetectorLightZoneBindingImpl extends ItemMotionDetectorLightZoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and the id table sends iv_icon to slot 2 and sw_enabled
        // to slot 3 of the bindings array, which the private constructor casts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.sw_enabled, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMotionDetectorLightZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of slots mapBindings fills, 0 to 3, which matches the highest index
        // the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMotionDetectorLightZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing into them. Bit 0x4 is the all-values
                // bit and falls inside executeBindings' 0x6 mask, so the next pass rereads the
                // light zone even if no setter ran.
                mDirtyFlags = 0x4L;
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
        if (nl.zenrivex.inliteapp.BR.transformer == variableId) {
            setTransformer((nl.zenrivex.inliteapp.presentation.ui.uimodel.TransformerUiModel) variable);
        }
        else if (nl.zenrivex.inliteapp.BR.lightZone == variableId) {
            setLightZone((nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the transformer. executeBindings reads nothing from it, so no dirty bit is
     * set and no rebind is requested.
     */
    public void setTransformer(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.TransformerUiModel Transformer) {
        this.mTransformer = Transformer;
    }
    public void setLightZone(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneUiModel LightZone) {
        this.mLightZone = LightZone;
        synchronized(this) {
            // Bit 0x2 marks the light zone. For example, flags 0x2 & 0x6 = 0x2, which is non-zero,
            // so the next pass rewrites the name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(nl.zenrivex.inliteapp.BR.lightZone);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no field
        // change notification ever leads to a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a setter that runs
            // during this pass sets its bits for the following pass and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneUiModel lightZone = mLightZone;
        nl.zenrivex.inliteapp.domain.model.LightZone lightZoneLightZone = null;
        java.lang.String lightZoneLightZoneName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // The chain is null-safe: a null UI model or a null inner zone leaves the name
                // null, and the text view is then given null.
                if (lightZone != null) {
                    // read lightZone.lightZone
                    lightZoneLightZone = lightZone.getLightZone();
                }


                if (lightZoneLightZone != null) {
                    // read lightZone.lightZone.name
                    lightZoneLightZoneName = lightZoneLightZone.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lightZoneLightZoneName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transformer
        flag 1 (0x2L): lightZone
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
