/*
 * Binds the devices overview layout to two string variables and drives three nested bindings for
 * included layouts. The constructor registers the nested bindings as contained and then
 * invalidates everything. Setters raise bits 0x8 and 0x10. Changes from nested bindings raise bits
 * 0x1 to 0x4 through onFieldChange, and invalidateAll raises 0x20. executeBindings takes and
 * clears the bits under the lock and pushes the title, the formatted version and the subtitle into
 * nested bindings as their bits call for. It then always runs the nested bindings' own pending
 * work.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class ActivityDevicesOverviewBindingImpl extends ActivityDevicesOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The three included layouts live inside view slot 1 and fill slots 2, 3 and
        // 4 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_general_text", "layout_app_version", "item_smart_bridge_management"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_general_text,
                R.layout.layout_app_version,
                R.layout.item_smart_bridge_management});
        sViewsWithIds = new SparseIntArray();
        // The back button and the list have ids but no expressions and take slots 5 and 6.
        sViewsWithIds.put(R.id.action_back, 5);
        sViewsWithIds.put(R.id.list_devices, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityDevicesOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDevicesOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are the nested bindings. Their indexes 0, 1 and 2 are the
        // localFieldId values handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (nl.zenrivex.inliteapp.databinding.LayoutAppVersionBinding) bindings[3]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (nl.zenrivex.inliteapp.databinding.ItemSmartBridgeManagementBinding) bindings[4]
            );
        // Links the nested binding to this one as its container.
        setContainedBinding(this.appVersionLayout);
        setContainedBinding(this.layoutGeneralText);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.smartBridgeLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means a full rebind. The nested bindings are invalidated too, so their
                // views refresh as well.
                mDirtyFlags = 0x20L;
        }
        layoutGeneralText.invalidateAll();
        appVersionLayout.invalidateAll();
        smartBridgeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending when any nested binding has work, even if its own bits
        // are clear.
        if (layoutGeneralText.hasPendingBindings()) {
            return true;
        }
        if (appVersionLayout.hasPendingBindings()) {
            return true;
        }
        if (smartBridgeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 42 are the only variables. A wrong value type fails the cast.
        if (1 == variableId) {
            setAppVersion((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setUpdatesSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppVersion(@Nullable java.lang.String AppVersion) {
        this.mAppVersion = AppVersion;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUpdatesSubtitle(@Nullable java.lang.String UpdatesSubtitle) {
        this.mUpdatesSubtitle = UpdatesSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so each nested binding uses it too.
        super.setLifecycleOwner(lifecycleOwner);
        layoutGeneralText.setLifecycleOwner(lifecycleOwner);
        appVersionLayout.setLifecycleOwner(lifecycleOwner);
        smartBridgeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the local field order: 0 is the general text, 1 is the app version and 2 is
        // the smart bridge binding. Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutGeneralText((nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) object, fieldId);
            case 1 :
                return onChangeAppVersionLayout((nl.zenrivex.inliteapp.databinding.LayoutAppVersionBinding) object, fieldId);
            case 2 :
                return onChangeSmartBridgeLayout((nl.zenrivex.inliteapp.databinding.ItemSmartBridgeManagementBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutGeneralText(nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding LayoutGeneralText, int fieldId) {
        // Field id 0 means the whole nested object changed. Only that case raises a bit and asks
        // for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppVersionLayout(nl.zenrivex.inliteapp.databinding.LayoutAppVersionBinding AppVersionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartBridgeLayout(nl.zenrivex.inliteapp.databinding.ItemSmartBridgeManagementBinding SmartBridgeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // the bind schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appVersion = mAppVersion;
        java.lang.String androidCommonContentLanguageUpdatesVersionInstalledMAppVersion = null;
        java.lang.String updatesSubtitle = mUpdatesSubtitle;

        // Mask 0x28 is the initial bit 0x20 plus appVersion 0x08. The version text is formatted
        // only on the first bind or after setAppVersion.
        if ((dirtyFlags & 0x28L) != 0) {
                    // read @string/updates_version_installed(appVersion)
                    androidCommonContentLanguageUpdatesVersionInstalledMAppVersion = getRoot().getResources().getString(R.string.updates_version_installed, appVersion);
        }
        // The title is a fixed resource, so it is set only on the initial bind (0x20).
        if ((dirtyFlags & 0x20L) != 0) {
            this.layoutGeneralText.setTitle(getRoot().getResources().getString(R.string.updates_title));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.appVersionLayout.setAppVersion(androidCommonContentLanguageUpdatesVersionInstalledMAppVersion);
        }
        // Mask 0x30 is the initial bit plus updatesSubtitle 0x10.
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutGeneralText.setSubtitle(updatesSubtitle);
        }
        // Runs after the values are pushed in, so each nested binding applies the new title,
        // version and subtitle in the same pass.
        executeBindingsOn(layoutGeneralText);
        executeBindingsOn(appVersionLayout);
        executeBindingsOn(smartBridgeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutGeneralText
        flag 1 (0x2L): appVersionLayout
        flag 2 (0x4L): smartBridgeLayout
        flag 3 (0x8L): appVersion
        flag 4 (0x10L): updatesSubtitle
        flag 5 (0x20L): null
    flag mapping end*/
}
