/*
 * Shows a smart bridge's device name and a loading indicator from a DeviceOverview, plus a
 * caller-supplied update text in labelFirmwareVersion. Each setter raises its own dirty bit (0x1
 * for the text, 0x2 for the overview) and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings updates only the views whose inputs changed: mask 0x5 covers the text and
 * invalidate-all, and mask 0x6 covers the overview and invalidate-all. The card, icon,
 * version-state image and auto-update label are found by id and get no bound values.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class ItemSmartBridgeManagementBindingImpl extends ItemSmartBridgeManagementBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = 
null;
    /**
     * The id-mapped views fill slots 4 to 7; slots 0 to 3 (root, loading indicator, name and
     * firmware label) come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.iv_version_state, 6);
        sViewsWithIds.put(R.id.label_update_smart_bridge_auto_update, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public  ItemSmartBridgeManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private  ItemSmartBridgeManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass parameters: slot 5 icon, 6 version state, 3
        // firmware label, 2 name, 7 auto-update label, 1 loading indicator, 4 card.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.labelFirmwareVersion.setTag(null);
        this.labelName.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5 is the update-text variable id and 4 the overview id; any other id returns false.
        if (5 == variableId) {
            setDeviceUpdateText((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setDeviceOverview((nl.zenrivex.inliteapp.domain.model.DeviceOverview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceUpdateText(@Nullable java.lang.String DeviceUpdateText) {
        // Bit 0x1 re-runs only the firmware-label block and leaves the name and indicator as they
        // are.
        this.mDeviceUpdateText = DeviceUpdateText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDeviceOverview(@Nullable nl.zenrivex.inliteapp.domain.model.DeviceOverview DeviceOverview) {
        // Bit 0x2 re-runs only the name and indicator block.
        this.mDeviceOverview = DeviceOverview;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter call racing with the
            // pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceUpdateText = mDeviceUpdateText;
        java.lang.String deviceOverviewDeviceName = null;
        int loadingIndicatorVisibility = 0;
        nl.zenrivex.inliteapp.domain.model.DeviceOverview deviceOverview = mDeviceOverview;
        nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState deviceOverviewUpdateState = null;
        boolean deviceOverviewUpdating = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null overview leaves the name and state null, so the name is cleared, and
                // because a null state is not UPDATING the indicator is hidden.
                if (deviceOverview != null) {
                    // read deviceOverview.deviceName
                    deviceOverviewDeviceName = deviceOverview.getDeviceName();
                    // read deviceOverview.updateState
                    deviceOverviewUpdateState = deviceOverview.getUpdateState();
                }


                // read deviceOverview.updateState == RemoteUpdateState.UPDATING
                deviceOverviewUpdating = deviceOverviewUpdateState == nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState.UPDATING;
            // Bits 0x10 and 0x8 record in the local copy which branch of the visibility choice was
            // taken.
            if((dirtyFlags & 0x6L) != 0) {
                if(deviceOverviewUpdating) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read deviceOverview.updateState == RemoteUpdateState.UPDATING ? View.VISIBLE : View.GONE
                loadingIndicatorVisibility = ((deviceOverviewUpdating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: calling only setDeviceUpdateText gives flags 0x1; 0x1 & 0x5 is nonzero, so this
        // block runs, while 0x1 & 0x6 is 0 and the name block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFirmwareVersion, deviceUpdateText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelName, deviceOverviewDeviceName);
            // The indicator is VISIBLE while updating and GONE otherwise, so when hidden it takes
            // no space.
            this.loadingIndicator.setVisibility(loadingIndicatorVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceUpdateText
        flag 1 (0x2L): deviceOverview
        flag 2 (0x4L): null
        flag 3 (0x8L): deviceOverview.updateState == RemoteUpdateState.UPDATING ? View.VISIBLE : View.GONE
        flag 4 (0x10L): deviceOverview.updateState == RemoteUpdateState.UPDATING ? View.VISIBLE : View.GONE
    flag mapping end*/
}
