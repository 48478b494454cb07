/*
 * Binds the RGBWI lamp bottom sheet layout to its variables. The constructor maps the inflated
 * views by slot and passes them to the abstract base. Setters and the title LiveData record
 * changes as bits in mDirtyFlags and request a rebind. executeBindings then takes the bits and
 * updates only the matching views. It sets the title text, checks the colour and white switches,
 * and hides labelRgbwi on a full pass. The other mapped views get no values from this class.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class BottomSheetCapabilityRgbwiBindingImpl extends BottomSheetCapabilityRgbwiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists every mapped view except slots 0 to 4. Those five are the root card, title, white
     * switch, colour switch and labelRgbwi, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_color, 5);
        sViewsWithIds.put(R.id.guideline_white, 6);
        sViewsWithIds.put(R.id.iv_gradient_in_lite_white, 7);
        sViewsWithIds.put(R.id.iv_gradient_color, 8);
        sViewsWithIds.put(R.id.iv_gradient_overlay, 9);
        sViewsWithIds.put(R.id.iv_gradient_linear, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.sw_group, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.label_in_lite_white, 14);
        sViewsWithIds.put(R.id.slider_white_light_brightness, 15);
        sViewsWithIds.put(R.id.border, 16);
        sViewsWithIds.put(R.id.label_color, 17);
        sViewsWithIds.put(R.id.slider_color_light_brightness, 18);
        sViewsWithIds.put(R.id.list_presets, 19);
        sViewsWithIds.put(R.id.iv_blur, 20);
        sViewsWithIds.put(R.id.color_picker, 21);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public BottomSheetCapabilityRgbwiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, covering slots 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BottomSheetCapabilityRgbwiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the title LiveData at local id 0. Each cast
        // slot must line up with the view type the base constructor expects at that position.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[16]
            , (nl.zenrivex.inliteapp.presentation.views.CustomColorPickerView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (nl.zenrivex.inliteapp.presentation.views.LockableNestedScrollView) bindings[13]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[18]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        // Clears the tags of the five views in slots 0 to 4 now that mapping has found them.
        this.labelRgbwi.setTag(null);
        this.labelTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.swColor.setTag(null);
        this.swWhite.setTag(null);
        setRootTag(root);
        // The first pass therefore writes all bound views.
        invalidateAll();
    }

    /**
     * Bit 0x80 appears in every mask in executeBindings, so this one bit forces the title, both
     * switches and labelRgbwi to be rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Returns true only for the six ids this layout declares. For example, id 18 goes to
     * setIsWhiteOn, and an id such as 0 returns false with nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setColorProgress((Integer) variable);
        }
        else if (18 == variableId) {
            setIsWhiteOn((Boolean) variable);
        }
        else if (15 == variableId) {
            setIsColorOn((Boolean) variable);
        }
        else if (44 == variableId) {
            setWhiteProgress((Integer) variable);
        }
        else if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgbwi.RgbwiBottomSheetViewModel) variable);
        }
        else if (17 == variableId) {
            setIsGroupOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only. No bit is set and nothing reads it during binding; setWhiteProgress and
     * setIsGroupOn work the same way.
     */
    public void setColorProgress(@Nullable Integer ColorProgress) {
        this.mColorProgress = ColorProgress;
    }
    /**
     * Bit 0x4 is inside the 0x84 mask, so the next pass re-reads isWhiteOn and updates swWhite. Id
     * 18 matches the id that setVariable uses.
     */
    public void setIsWhiteOn(@Nullable Boolean IsWhiteOn) {
        this.mIsWhiteOn = IsWhiteOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds the 0x88 mask that drives swColor.
     */
    public void setIsColorOn(@Nullable Boolean IsColorOn) {
        this.mIsColorOn = IsColorOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setWhiteProgress(@Nullable Integer WhiteProgress) {
        this.mWhiteProgress = WhiteProgress;
    }
    /**
     * Bit 0x20 is inside 0xa1, so the title LiveData is fetched again from the new view model and
     * re-registered.
     */
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgbwi.RgbwiBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setIsGroupOn(@Nullable Boolean IsGroupOn) {
        this.mIsGroupOn = IsGroupOn;
    }

    /**
     * The only tracked local field is id 0, the title LiveData; anything else returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; other field ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the variable fields once into locals, then applies each view update only when its mask
     * matches the flags taken at the start.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock that the setters also use, so a concurrent
        // setter's bit lands either in this pass or in the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWhiteOn = mIsWhiteOn;
        java.lang.Boolean isColorOn = mIsColorOn;
        nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgbwi.RgbwiBottomSheetViewModel viewModel = mViewModel;
        boolean safeUnboxIsWhiteOn = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        boolean safeUnboxIsColorOn = false;

        // 0x84 is isWhiteOn (0x4) plus full invalidation (0x80). A null isWhiteOn unboxes to
        // false.
        if ((dirtyFlags & 0x84L) != 0) {

                // read isWhiteOn
                safeUnboxIsWhiteOn = ViewDataBinding.safeUnbox(isWhiteOn);


        }
        if ((dirtyFlags & 0x88L) != 0) {
                // read isColorOn
                safeUnboxIsColorOn = ViewDataBinding.safeUnbox(isColorOn);
        }
        // For example, a title change sets 0x1, and 0x1 & 0xa1 = 0x1, so only this block, the
        // labelTitle update and nothing else runs.
        if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registers the current title LiveData as local field 0. When there is no view
                // model, null is passed.
                updateLiveDataRegistration(0, viewModelTitle);


                // A missing view model or LiveData leaves the text null, which is what labelTitle
                // receives.
                if (viewModelTitle != null) {
                    // read viewModel.title.value
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // Runs only on a full pass started by invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.labelRgbwi.setVisibility(android.view.View.GONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swColor, safeUnboxIsColorOn);
        }
        // Uses the same 0x84 mask as the read above, so swWhite changes only when isWhiteOn or
        // full invalidation is dirty.
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swWhite, safeUnboxIsWhiteOn);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): colorProgress
        flag 2 (0x4L): isWhiteOn
        flag 3 (0x8L): isColorOn
        flag 4 (0x10L): whiteProgress
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): isGroupOn
        flag 7 (0x80L): null
    flag mapping end*/
}
