/*
 * Shows one found smart extender by formatting its device id into the title, using the
 * smart_extender_default_name string resource. The icon and subtitle are only looked up here and
 * never written. setItem stores the model, sets bit 0x1 and schedules a rebind. executeBindings
 * clears the bits under the lock and, when bit 0x1 or the initial 0x2 is set, formats and sets the
 * title.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class ItemSmartExtenderFoundBindingImpl extends ItemSmartExtenderFoundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // icon and subtitle are reached by id in slots 2 and 3. They get no bound value, so their
        // tags are left as they are.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSmartExtenderFoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array length: slot 0 is the root, slot 1 is the title, and slots 2 and 3
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSmartExtenderFoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // title is the only bound view, so it is the only child whose binding tag is cleared.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask in executeBindings, so the title is formatted on
                // the first pass even with no item.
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
        // 19 is the only accepted id. Anything else returns false and leaves the item unchanged.
        if (19 == variableId) {
            setItem((nl.zenrivex.inliteapp.presentation.ui.uimodel.smart_extender.SmartExtenderFoundUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.smart_extender.SmartExtenderFoundUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset together under the lock, so a concurrent setItem sets
            // a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.zenrivex.inliteapp.presentation.ui.uimodel.smart_extender.SmartExtenderFoundUiModel item = mItem;
        // Stays 0 when item is null, so the title is still formatted, with 0 as the id.
        int itemDeviceId = 0;
        java.lang.String titleToStringFormatTitleGetResourcesGetStringInt0Integer0 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Only deviceId is read from the model. No other field of the item reaches the
                // views.
                if (item != null) {
                    // read item.deviceId
                    itemDeviceId = item.getDeviceId();
                }


                // read String.format(title.getResources().getString(R.string.smart_extender_default_name), item.deviceId)
                titleToStringFormatTitleGetResourcesGetStringInt0Integer0 = java.lang.String.format(title.getResources().getString(R.string.smart_extender_default_name), itemDeviceId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same 0x3 mask as the computation above, so the title is written only on a
            // pass where it was just formatted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleToStringFormatTitleGetResourcesGetStringInt0Integer0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change can trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
