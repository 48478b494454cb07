/*
 * Fills one smart device row from a single SmartDeviceUiModel: the section header, the name, the
 * state text and icon, the activation label, up to four colour hexagons, an intensity slider and
 * an on/off switch. setItem stores the model, sets bit 0x1 and schedules a rebind. executeBindings
 * reads each needed getter once, derives the visibilities and enabled states, then writes all
 * views in one block. Several writes go through static methods on SmartDeviceUiModel, which
 * receive either the whole item or one of its fields. The constructor maps sixteen views and calls
 * invalidateAll, so the first pass runs even before an item is set.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class ItemSmartDeviceBindingImpl extends ItemSmartDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // border_bottom is the only view reached by id, in slot 15. It receives no bound value,
        // which is why its tag is not cleared below.
        sViewsWithIds.put(R.id.border_bottom, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 10 holds the fourth hexagon. It is kept private because the base class has no field for
     * it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;

    public ItemSmartDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the array length: slots 0 to 14 hold the root and the bound views, and slot 15
        // holds border_bottom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemSmartDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the base constructor's parameter order. For example, slots 7,
        // 8 and 9 are the first, second and third hexagons, slot 12 is the icon and slot 13 is the
        // switch.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            );
        this.borderSection.setTag(null);
        this.ivHexagonFirst.setTag(null);
        this.ivHexagonSecond.setTag(null);
        this.ivHexagonThird.setTag(null);
        this.ivIcon.setTag(null);
        this.labelActivatedBy.setTag(null);
        this.labelName.setTag(null);
        this.labelSection.setTag(null);
        this.labelState.setTag(null);
        this.llHexagons.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.sliderIntensity.setTag(null);
        this.spinnerLoading.setTag(null);
        this.swLightZone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that guards all work in executeBindings, so a full
                // rebind follows.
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
        // 19 is the only id this binding accepts. Any other id returns false without touching the
        // row.
        if (19 == variableId) {
            setItem((nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only bit 0x1 is needed, because every view depends on the item as a whole.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The method reads mItem once into a local, so every value in the pass comes from the same
        // model object even if setItem runs concurrently.
        nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel item = mItem;
        // These defaults are what the views receive when item is null: zero counts, false flags
        // and null state and title.
        int ivHexagonSecondVisibility = 0;
        nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent.State itemState = null;
        java.lang.String sectionTitle = null;
        int sliderIntensityVisibility = 0;
        int intensityProgress = 0;
        int borderSectionVisibility = 0;
        int ivHexagonThirdVisibility = 0;
        java.util.List<java.lang.Integer> colorsInGroup = null;
        int ivHexagonFirstVisibility = 0;
        boolean itemStateNotConnecting = false;
        boolean itemIsOn = false;
        boolean itemSliderVisible = false;
        int itemIconResourceId = 0;
        int colorsInGroupSize = 0;
        int mboundView10Visibility = 0;
        int llHexagonsVisibility = 0;
        boolean itemColorsIsEmpty = false;
        boolean sectionTitleNull = false;
        boolean colorsInGroupSizeAbove0 = false;
        boolean colorsInGroupSizeAbove1 = false;
        boolean colorsInGroupSizeAbove2 = false;
        boolean colorsInGroupSizeAbove3 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item nothing is read. sectionTitle, colorsInGroup and itemState stay
                // null, and the ints and booleans keep their defaults.
                if (item != null) {
                    // read item.sectionTitle
                    sectionTitle = item.getSectionTitle();
                    // read item.intensityProgress
                    intensityProgress = item.getIntensityProgress();
                    // read item.isOn
                    itemIsOn = item.isOn();
                    // read item.sliderVisible
                    itemSliderVisible = item.getSliderVisible();
                    // read item.colorsInGroup
                    colorsInGroup = item.getColorsInGroup();
                    // read item.iconResourceId
                    itemIconResourceId = item.getIconResourceId();
                    // read item.state
                    itemState = item.getState();
                }
            // Each condition sets one bit of a pair recording its outcome, matching the flag
            // mapping at the end. For example, 0x2000 is set for a visible slider and 0x1000 for a
            // hidden one.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSliderVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read item.sectionTitle == null
                sectionTitleNull = (sectionTitle) == (null);
                // read item.sliderVisible ? View.VISIBLE : View.GONE
                sliderIntensityVisibility = ((itemSliderVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.state != DeviceInfoEvent.State.IsConnecting
                itemStateNotConnecting = (itemState) != (nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent.State.IsConnecting);
            // A null sectionTitle hides four views together: borderSection, labelSection,
            // labelState and spinnerLoading. A null or IsConnecting-free state leaves
            // itemStateNotConnecting true, because null differs from IsConnecting.
            if((dirtyFlags & 0x3L) != 0) {
                if(sectionTitleNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read item.sectionTitle == null ? View.GONE : View.VISIBLE
                borderSectionVisibility = ((sectionTitleNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // A null list leaves itemColorsIsEmpty false and the size at 0. llHexagons then
                // stays VISIBLE while all four hexagons are GONE, the same result as a null item.
                if (colorsInGroup != null) {

                    // read item.colorsInGroup.isEmpty()
                    itemColorsIsEmpty = colorsInGroup.isEmpty();

                    // read item.colorsInGroup.size()
                    colorsInGroupSize = colorsInGroup.size();
                }
            // Only a non-null empty list hides the whole llHexagons container.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemColorsIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.colorsInGroup.isEmpty() ? View.GONE : View.VISIBLE
                llHexagonsVisibility = ((itemColorsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.colorsInGroup.size() > 1
                colorsInGroupSizeAbove1 = (colorsInGroupSize) > (1);
                // read item.colorsInGroup.size() > 3
                colorsInGroupSizeAbove3 = (colorsInGroupSize) > (3);
                // read item.colorsInGroup.size() > 2
                colorsInGroupSizeAbove2 = (colorsInGroupSize) > (2);
                // read item.colorsInGroup.size() > 0
                colorsInGroupSizeAbove0 = (colorsInGroupSize) > (0);
            // The four thresholds map list size to hexagon count. A size of 3 shows the first
            // three hexagons and hides mboundView10. A size of 5 shows all four, and extra colours
            // have no view.
            if((dirtyFlags & 0x3L) != 0) {
                if(colorsInGroupSizeAbove1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(colorsInGroupSizeAbove3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(colorsInGroupSizeAbove2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(colorsInGroupSizeAbove0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read item.colorsInGroup.size() > 1 ? View.VISIBLE : View.GONE
                ivHexagonSecondVisibility = ((colorsInGroupSizeAbove1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.colorsInGroup.size() > 3 ? View.VISIBLE : View.GONE
                mboundView10Visibility = ((colorsInGroupSizeAbove3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.colorsInGroup.size() > 2 ? View.VISIBLE : View.GONE
                ivHexagonThirdVisibility = ((colorsInGroupSizeAbove2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.colorsInGroup.size() > 0 ? View.VISIBLE : View.GONE
                ivHexagonFirstVisibility = ((colorsInGroupSizeAbove0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs after setItem (0x1) or invalidateAll (0x2). Every view is rewritten together, since
        // they all derive from the one item.
        if ((dirtyFlags & 0x3L) != 0) {

            this.borderSection.setVisibility(borderSectionVisibility);
            this.ivHexagonFirst.setVisibility(ivHexagonFirstVisibility);
            this.ivHexagonSecond.setVisibility(ivHexagonSecondVisibility);
            this.ivHexagonThird.setVisibility(ivHexagonThirdVisibility);
            // With a null item this receives resource id 0, and what lineIcon does with it is up
            // to that method.
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel.lineIcon(this.ivIcon, itemIconResourceId);
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel.lightZoneActivatedByLabel(this.labelActivatedBy, item);
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel.lineName(this.labelName, item);
            // The two calls run in this order, so any text deviceNameText puts in labelSection is
            // then replaced by sectionTitle through setText.
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel.deviceNameText(this.labelSection, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSection, sectionTitle);
            this.labelSection.setVisibility(borderSectionVisibility);
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel.deviceStateText(this.labelState, item);
            this.labelState.setVisibility(borderSectionVisibility);
            this.llHexagons.setVisibility(llHexagonsVisibility);
            // The whole row is disabled only while the state is exactly IsConnecting.
            this.mboundView0.setEnabled(itemStateNotConnecting);
            this.mboundView10.setVisibility(mboundView10Visibility);
            this.sliderIntensity.setVisibility(sliderIntensityVisibility);
            // setProgress runs before lineSliderEnabled, so the progress is in place whatever
            // enabled state that method applies.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sliderIntensity, intensityProgress);
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel.lineSliderEnabled(this.sliderIntensity, itemState);
            this.spinnerLoading.setVisibility(borderSectionVisibility);
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel.deviceStateIcon(this.spinnerLoading, item);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swLightZone, itemIsOn);
            // setEnabled runs first and lineSwitchEnabled runs after it with the same state, so if
            // that method also sets enabled, its result is the one that stays.
            this.swLightZone.setEnabled(itemStateNotConnecting);
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel.lineSwitchEnabled(this.swLightZone, itemState);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed to super is 0), so there is never a
        // field change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x3L): item.colorsInGroup.isEmpty() ? View.GONE : View.VISIBLE
        flag 3 (0x4L): item.colorsInGroup.isEmpty() ? View.GONE : View.VISIBLE
        flag 4 (0x5L): item.colorsInGroup.size() > 2 ? View.VISIBLE : View.GONE
        flag 5 (0x6L): item.colorsInGroup.size() > 2 ? View.VISIBLE : View.GONE
        flag 6 (0x7L): item.colorsInGroup.size() > 1 ? View.VISIBLE : View.GONE
        flag 7 (0x8L): item.colorsInGroup.size() > 1 ? View.VISIBLE : View.GONE
        flag 8 (0x9L): item.colorsInGroup.size() > 3 ? View.VISIBLE : View.GONE
        flag 9 (0xaL): item.colorsInGroup.size() > 3 ? View.VISIBLE : View.GONE
        flag 10 (0xbL): item.colorsInGroup.size() > 0 ? View.VISIBLE : View.GONE
        flag 11 (0xcL): item.colorsInGroup.size() > 0 ? View.VISIBLE : View.GONE
        flag 12 (0xdL): item.sliderVisible ? View.VISIBLE : View.GONE
        flag 13 (0xeL): item.sliderVisible ? View.VISIBLE : View.GONE
        flag 14 (0xfL): item.sectionTitle == null ? View.GONE : View.VISIBLE
        flag 15 (0x10L): item.sectionTitle == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
