/*
 * Binds the RGB lamp bottom sheet layout to its variables. The constructor maps the inflated view
 * tree into an array by slot and passes the views to the superclass. Setters and LiveData
 * callbacks record changes as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and writes only to the views whose bits are set. Only
 * the title label, the colour switch and the visibility of labelRgbwi are written here; the other
 * mapped views get no values from this class.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class BottomSheetCapabilityRgbBindingImpl extends BottomSheetCapabilityRgbBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 3 are left out: they hold
     * the root card, title, colour switch and labelRgbwi, which are the views whose tags the
     * constructor clears and which executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_color, 4);
        sViewsWithIds.put(R.id.guideline_white, 5);
        sViewsWithIds.put(R.id.iv_gradient_in_lite_white, 6);
        sViewsWithIds.put(R.id.iv_gradient_color, 7);
        sViewsWithIds.put(R.id.iv_gradient_overlay, 8);
        sViewsWithIds.put(R.id.iv_gradient_linear, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.sw_group, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.border, 13);
        sViewsWithIds.put(R.id.label_color, 14);
        sViewsWithIds.put(R.id.slider_color_light_brightness, 15);
        sViewsWithIds.put(R.id.list_presets, 16);
        sViewsWithIds.put(R.id.iv_blur, 17);
        sViewsWithIds.put(R.id.color_picker, 18);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public BottomSheetCapabilityRgbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, covering slots 0 through 18 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BottomSheetCapabilityRgbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is the title LiveData,
        // registered as local id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[13]
            , (nl.zenrivex.inliteapp.presentation.views.CustomColorPickerView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (nl.zenrivex.inliteapp.presentation.views.LockableNestedScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            );
        // Tags are cleared once mapping has found these views, so the tag values are not left on
        // the views.
        this.labelRgbwi.setTag(null);
        this.labelTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.swColor.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass fills every bound view.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80, which every mask in executeBindings includes, so a full pass rewrites
     * all bound views. It replaces the flags rather than OR-ing them, because a full pass covers
     * every other bit anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to take and clear it.
     */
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
     * Dispatches by variable id and returns false for an id this layout does not use. A value of
     * the wrong type for a known id throws ClassCastException at the cast.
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
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgb.RgbBottomSheetViewModel) variable);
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
     * Stores the value only. No dirty bit is set and no rebind is requested, and executeBindings
     * never reads it. setIsWhiteOn, setWhiteProgress and setIsGroupOn below behave the same way.
     */
    public void setColorProgress(@Nullable Integer ColorProgress) {
        this.mColorProgress = ColorProgress;
    }
    public void setIsWhiteOn(@Nullable Boolean IsWhiteOn) {
        this.mIsWhiteOn = IsWhiteOn;
    }
    public void setIsColorOn(@Nullable Boolean IsColorOn) {
        this.mIsColorOn = IsColorOn;
        // The bit is set under the same lock that executeBindings uses to take the flags, so a
        // change made during a pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies with id 15, the same id that setVariable maps to this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setWhiteProgress(@Nullable Integer WhiteProgress) {
        this.mWhiteProgress = WhiteProgress;
    }
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgb.RgbBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 falls inside the 0xa1 mask, so a new view model makes the next pass re-read
            // its title and move the LiveData observer to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setIsGroupOn(@Nullable Boolean IsGroupOn) {
        this.mIsGroupOn = IsGroupOn;
    }

    /**
     * Local field 0 is the title LiveData. Any other id reports no change.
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
        // Only fieldId 0, a change of the whole value, marks the title dirty; any other field id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass from the flags taken at its start. Each mask below groups a variable's
     * own bit with 0x80, so both a targeted change and a full invalidation reach the view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step. A setter that runs after this point
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isColorOn = mIsColorOn;
        nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgb.RgbBottomSheetViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        boolean safeUnboxIsColorOn = false;

        // 0x88 is isColorOn (0x8) plus full invalidation (0x80). safeUnbox turns a null Boolean
        // into false, so the switch is unchecked when the variable is unset.
        if ((dirtyFlags & 0x88L) != 0) {
                // read isColorOn
                safeUnboxIsColorOn = ViewDataBinding.safeUnbox(isColorOn);
        }
        // 0xa1 combines the title (0x1), the view model (0x20) and full invalidation (0x80). For
        // example, setViewModel sets 0x20, and 0x20 & 0xa1 = 0x20 is nonzero, so the title is
        // re-read.
        if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registers the current title LiveData as local field 0. When the view model is
                // null, null is passed here.
                updateLiveDataRegistration(0, viewModelTitle);


                // With no view model or no title LiveData, the text stays null and labelTitle is
                // set to null.
                if (viewModelTitle != null) {
                    // read viewModel.title.value
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // labelRgbwi is hidden only on a full pass; no variable drives it.
        if ((dirtyFlags & 0x80L) != 0) {

            this.labelRgbwi.setVisibility(android.view.View.GONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swColor, safeUnboxIsColorOn);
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
