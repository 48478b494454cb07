/*
 * Binds a device overview row: deviceUpdateText drives the firmware label, while deviceOverview
 * supplies the name, the icon and the update state. Each setter sets its own dirty bit and
 * requests a rebind. When the overview has changed or a full invalidation is pending,
 * executeBindings copies the bits and derives the status drawable, the loading indicator's
 * visibility and whether the status icon is shown. The update state is compared with
 * RemoteUpdateState values: UPDATING shows the loading indicator, SUCCESS picks the check
 * drawable, and either UPDATING or READY_FOR_TEACH_IN hides the status icon.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState;

public class ItemDeviceOverviewBindingImpl extends ItemDeviceOverviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; three id-only views get fixed slots 6 to 8, after the root and the
        // five bound views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 6);
        sViewsWithIds.put(R.id.iv_update, 7);
        sViewsWithIds.put(R.id.label_tap_to_update, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDeviceOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the views with expressions at 1 to 5, and the id-only views
        // at 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemDeviceOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: neither variable is observable, so changes arrive only through
        // the setters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            );
        // Tags are cleared only on views that carry binding expressions; the id-only views are
        // located by id instead.
        this.icon.setTag(null);
        this.ivVersionState.setTag(null);
        this.labelFirmwareVersion.setTag(null);
        this.labelName.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every bit; invalidateAll narrows them to 0x4, which passes
        // both the 0x6 and the 0x5 checks, so the first pass sets every bound view.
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
        // 5 is deviceUpdateText and 4 is deviceOverview; any other id returns false.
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
    public void setDeviceUpdateText(@Nullable String DeviceUpdateText) {
        this.mDeviceUpdateText = DeviceUpdateText;
        synchronized(this) {
            // 0x1 matches only the 0x5 check, so a new update text rebinds the firmware label
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDeviceOverview(@Nullable nl.zenrivex.inliteapp.domain.model.DeviceOverview DeviceOverview) {
        this.mDeviceOverview = DeviceOverview;
        synchronized(this) {
            // 0x2 is part of the 0x6 mask, which recomputes every view derived from the overview.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a setter called during the pass sets new bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceUpdateText = mDeviceUpdateText;
        nl.zenrivex.inliteapp.domain.model.DeviceOverview deviceOverview = mDeviceOverview;
        RemoteUpdateState deviceOverviewUpdateState = null;
        boolean deviceOverviewUpdateStateReadyForTeachIn = false;
        boolean deviceOverviewUpdateStateSuccess = false;
        java.lang.String deviceOverviewDeviceName = null;
        int ivVersionStateVisibility = 0;
        boolean deviceOverviewUpdateStateUpdating = false;
        android.graphics.drawable.Drawable ivVersionStateVersionDrawable = null;
        int loadingIndicatorVisibility = 0;
        java.lang.Integer deviceOverviewIconResourceId = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null overview leaves the name, state and icon id null, and a null state counts
                // as neither SUCCESS nor UPDATING.
                if (deviceOverview != null) {
                    // read deviceOverview.deviceName
                    deviceOverviewDeviceName = deviceOverview.getDeviceName();
                    // read deviceOverview.updateState
                    deviceOverviewUpdateState = deviceOverview.getUpdateState();
                    // read deviceOverview.iconResourceId
                    deviceOverviewIconResourceId = deviceOverview.getIconResourceId();
                }


                deviceOverviewUpdateStateSuccess = deviceOverviewUpdateState == RemoteUpdateState.SUCCESS;
                deviceOverviewUpdateStateUpdating = deviceOverviewUpdateState == RemoteUpdateState.UPDATING;
            // Branch bits are ORed into the local copy only, never back into mDirtyFlags; 0x800,
            // set when the state is not UPDATING, gates the READY_FOR_TEACH_IN read below.
            if((dirtyFlags & 0x6L) != 0) {
                if(deviceOverviewUpdateStateSuccess) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(deviceOverviewUpdateStateUpdating) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read deviceOverviewUpdateStateSuccess ? @drawable/ic_setup_check : @drawable/ic_setup_failed
                ivVersionStateVersionDrawable = deviceOverviewUpdateStateSuccess ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivVersionState.getContext(), R.drawable.ic_setup_check) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivVersionState.getContext(), R.drawable.ic_setup_failed);
            // read deviceOverviewUpdateStateUpdating ? View.VISIBLE : View.GONE
            loadingIndicatorVisibility = ((deviceOverviewUpdateStateUpdating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: READY_FOR_TEACH_IN makes success false (failed drawable) and updating false
        // (bit 0x800, indicator GONE); readyForTeachIn then becomes true, so ivVersionState is
        // GONE.
        boolean deviceOverviewUpdatingOrReadyForTeachIn = false;
        boolean ivVersionStateHidden = false;
        // When only deviceUpdateText changed, 0x800 is never set, so both this read and the block
        // below are skipped.
        if ((dirtyFlags & 0x800L) != 0) {
                // only checked when the device is not updating
                deviceOverviewUpdateStateReadyForTeachIn = deviceOverviewUpdateState == RemoteUpdateState.READY_FOR_TEACH_IN;
        }
        // labelTapToUpdate's visibility is read as it stands at this moment; it is not a bound
        // variable, so a later change to it does not trigger a rebind by itself.
        if ((dirtyFlags & 0x6L) != 0) {

                // While UPDATING, readyForTeachIn stays false, but the OR is already true.
                deviceOverviewUpdatingOrReadyForTeachIn = (deviceOverviewUpdateStateUpdating) || (deviceOverviewUpdateStateReadyForTeachIn);
                if (deviceOverviewUpdatingOrReadyForTeachIn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read (deviceOverviewUpdatingOrReadyForTeachIn) || (labelTapToUpdate is visible)
                ivVersionStateHidden = (deviceOverviewUpdatingOrReadyForTeachIn) || (labelTapToUpdate.getVisibility() == android.view.View.VISIBLE);
            if((dirtyFlags & 0x6L) != 0) {
                if(ivVersionStateHidden) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read ivVersionStateHidden ? View.GONE : View.VISIBLE
            ivVersionStateVisibility = ((ivVersionStateHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: SUCCESS with labelTapToUpdate not VISIBLE gives the check drawable, the loading
        // indicator GONE and ivVersionState VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon goes through the static adapter on SmartLamp, which receives a null id when
            // the overview is null.
            nl.zenrivex.inliteapp.domain.model.SmartLamp.smartLampListIcon(this.icon, deviceOverviewIconResourceId);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivVersionState, ivVersionStateVersionDrawable);
            this.ivVersionState.setVisibility(ivVersionStateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelName, deviceOverviewDeviceName);
            this.loadingIndicator.setVisibility(loadingIndicatorVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on 0x1 (new text) or 0x4 (full invalidation); a null text is passed through
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFirmwareVersion, deviceUpdateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceUpdateText
        flag 1 (0x2L): deviceOverview
        flag 2 (0x4L): null
    flag mapping end*/
}
