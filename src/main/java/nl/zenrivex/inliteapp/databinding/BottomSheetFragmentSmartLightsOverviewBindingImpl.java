/*
 * Binds the smart lights overview layout: the zone name text follows the light zone variable, and
 * the overview slider follows the view model's intensity LiveData. Setters and the LiveData
 * observer record work as bits and request a rebind: 0x1 intensity value changed, 0x2 light zone
 * set, 0x4 view model set, 0x8 full refresh. executeBindings drains the mask under the lock and
 * runs only the updates whose mask overlaps it.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.R;

public class BottomSheetFragmentSmartLightsOverviewBindingImpl extends BottomSheetFragmentSmartLightsOverviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views without bound expressions fixed slots 3 to 9. Slot 0 is the root layout, and
     * slots 1 and 2 are the zone name and the slider.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.sw_light_zone, 4);
        sViewsWithIds.put(R.id.iv_light_zone_label, 5);
        sViewsWithIds.put(R.id.iv_light_zone_icon, 6);
        sViewsWithIds.put(R.id.holer_smart_lights_overview_slider, 7);
        sViewsWithIds.put(R.id.layout_adjust_all_lights, 8);
        sViewsWithIds.put(R.id.rcv_smart_lights, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Ten slots match the highest index, 9, plus one.
     */
    public BottomSheetFragmentSmartLightsOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetFragmentSmartLightsOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        // Clears the tags on the bound views and the root once they have been mapped.
        this.ivLightZoneName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartLightsOverviewSlider.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first pass fills in both the name and the
        // slider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any other bits; both update masks below contain 0x8, so no
                // update is skipped.
                mDirtyFlags = 0x8L;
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
        // An unmatched id returns false, telling the caller this layout has no such variable; a
        // value of the wrong type throws on the cast.
        if (20 == variableId) {
            setLightZone((nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel) variable);
        }
        else if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.overview.SmartLampsOverviewBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 reaches only the zone name check (mask 0xa); the slider is left as it is.
     */
    public void setLightZone(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel LightZone) {
        this.mLightZone = LightZone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x4 makes the next pass fetch intensityProgress from the new model and move the observer
     * there.
     */
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.overview.SmartLampsOverviewBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIntensityProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIntensityProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIntensityProgress, int fieldId) {
        // Only field id 0, a change of the whole value, sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask together means bits set during the pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel lightZone = mLightZone;
        nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.overview.SmartLampsOverviewBottomSheetViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIntensityProgress = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelIntensityProgressGetValue = 0;
        java.lang.Integer viewModelIntensityProgressGetValue = null;

        // 0xd covers an intensity change, a view model change or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {
            if(viewModel != null) {
                // read viewModel.intensityProgress
                viewModelIntensityProgress = viewModel.getIntensityProgress();
            }
            // Passing null when there is no view model unregisters any earlier observer on slot 0.
            updateLiveDataRegistration(0, viewModelIntensityProgress);

            if(viewModelIntensityProgress != null) {
                // read viewModel.intensityProgress.getValue()
                viewModelIntensityProgressGetValue = viewModelIntensityProgress.getValue();
            }
            // A missing model and a null value both become 0 through safeUnbox, so the slider
            // moves to progress 0.
            androidXDatabindingViewDataBindingSafeUnboxViewModelIntensityProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIntensityProgressGetValue);
        }

        // 0xa is a light zone change or a full refresh; the light zone is passed as it is, null
        // included, to the static lightZoneName method along with the name view.
        if ((dirtyFlags & 0xaL) != 0) {
            nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel.lightZoneName(this.ivLightZoneName, lightZone);
        }
        // Example: the LiveData posts a new value and onFieldChange sets 0x1. Since 0x1 & 0xd =
        // 0x1, the slider gets the new progress, while 0x1 & 0xa = 0 leaves the name alone.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.smartLightsOverviewSlider, androidXDatabindingViewDataBindingSafeUnboxViewModelIntensityProgressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
