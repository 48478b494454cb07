/*
 * Binds the smart-lamp dialog's firmware version to its version label. setFirmwareVersion sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings takes a
 * snapshot of the flags and clears them. When either bit was set, it formats the software_version
 * string with the version and writes the result to the label. The other five labels are only
 * located, never written.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class DialogSmartLampBindingImpl extends DialogSmartLampBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes. The version label has no entry in this table but is still read from slot 1
        // in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_edit_name, 2);
        sViewsWithIds.put(R.id.label_change_to_white_only, 3);
        sViewsWithIds.put(R.id.label_change_to_rgbwi, 4);
        sViewsWithIds.put(R.id.label_change_to_rgb, 5);
        sViewsWithIds.put(R.id.label_remove_lamp, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSmartLampBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, version label at 1, and the five id labels at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSmartLampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: rgb comes from slot 5, rgbwi from 4, white-only
        // from 3, edit-name from 2, version from 1 and remove from 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.labelFirmwareVersion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 marks a new firmware version; both feed the
                // same 0x3 test in executeBindings.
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
        // Id 10 is the only variable accepted; any other id returns false and changes nothing.
        if (10 == variableId) {
            setFirmwareVersion((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFirmwareVersion(@Nullable Integer FirmwareVersion) {
        this.mFirmwareVersion = FirmwareVersion;
        synchronized(this) {
            // Set under the same lock that executeBindings uses for its snapshot, so the bit is
            // not lost between snapshot and reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No observable fields, so every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firmwareVersionText = null;
        java.lang.Integer firmwareVersion = mFirmwareVersion;

        // 0x3 means version (0x1) or refresh (0x2). A null version is passed to format unchanged,
        // and how it renders depends on the format string.
        if ((dirtyFlags & 0x3L) != 0) {
            // The format string is looked up on every pass, from the label's own resources.
            firmwareVersionText = java.lang.String.format(labelFirmwareVersion.getResources().getString(R.string.software_version), firmwareVersion);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips setting the text when it equals the current text, which avoids a
            // needless update of the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFirmwareVersion, firmwareVersionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
