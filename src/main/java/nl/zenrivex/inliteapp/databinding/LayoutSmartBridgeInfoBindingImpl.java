/*
 * Shows two string variables, a status and a firmware version, in two TextViews of a smart-bridge
 * info layout. Each setter stores its value, sets a dirty bit under this object's lock and
 * requests a rebind. executeBindings then takes a copy of the bits, clears them, and rewrites only
 * the labels whose bits are set. The firmware label formats the software_version string resource
 * with the value, while the status is shown as given.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class LayoutSmartBridgeInfoBindingImpl extends LayoutSmartBridgeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The help and delete views are only looked up by id into slots 3 and 4. They carry no
        // expressions, so unlike the labels and the root their tags are not cleared.
        sViewsWithIds.put(R.id.action_help, 3);
        sViewsWithIds.put(R.id.action_delete, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public LayoutSmartBridgeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: slot 0 is the root layout, slots 1 and 2 hold the two labels, and
        // slots 3 and 4 hold the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSmartBridgeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.labelFirmwareVersion.setTag(null);
        this.labelStatus.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value with only the full-refresh bit 0x4. Both
                // masks in executeBindings include that bit, so the next pass rewrites both
                // labels.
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
        // Ids 35 and 10 select the status and firmwareVersion variables. Any other id returns
        // false, so the caller learns the variable is not part of this layout. A value that is not
        // a String fails the cast.
        if (35 == variableId) {
            setStatus((String) variable);
        }
        else if (10 == variableId) {
            setFirmwareVersion((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Example: after only setStatus the flags are 0x1. Since 0x1 & 0x5 is nonzero and 0x1
            // & 0x6 is zero, only the status label is rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setFirmwareVersion(@Nullable String FirmwareVersion) {
        this.mFirmwareVersion = FirmwareVersion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered (the local field count is 0), so there
        // is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy is taken and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = mStatus;
        java.lang.String firmwareVersion = mFirmwareVersion;
        java.lang.String labelFirmwareVersionAndroidStringSoftwareVersionMFirmwareVersion = null;

        // Mask 0x6 combines the firmwareVersion bit 0x2 with the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            labelFirmwareVersionAndroidStringSoftwareVersionMFirmwareVersion = java.lang.String.format(labelFirmwareVersion.getResources().getString(R.string.software_version), firmwareVersion);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFirmwareVersion, labelFirmwareVersionAndroidStringSoftwareVersionMFirmwareVersion);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelStatus, status);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): firmwareVersion
        flag 2 (0x4L): null
    flag mapping end*/
}
