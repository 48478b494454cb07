/*
 * Connects the white-only bottom sheet layout to its variables by tracking pending work in a bit
 * mask, then applying only the affected view updates on each binding pass. Setters and the title
 * LiveData observer set bits and request a rebind. executeBindings takes and clears the mask under
 * the instance lock, then uses the view model's title, the white switch state and the full-refresh
 * bit to decide what to write. Bits in use: 0x1 title value changed, 0x4 isWhiteOn set, 0x20 view
 * model set, 0x80 full refresh.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.R;

public class BottomSheetCapabilityWhiteOnlyBindingImpl extends BottomSheetCapabilityWhiteOnlyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 9 of the bindings array. Slots 0 to 3 hold the root card and the
     * three views that the layout binds expressions to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_gradient_linear, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.sw_group, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.label_in_lite_white, 8);
        sViewsWithIds.put(R.id.slider_white_light_brightness, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Allocates ten slots, one per indexed view (highest index 9), and hands the filled array to
     * the private constructor.
     */
    public BottomSheetCapabilityWhiteOnlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetCapabilityWhiteOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (nl.zenrivex.inliteapp.presentation.views.LockableNestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        // Clears the tags on the root and on the expression-bound views once they have been
        // mapped.
        this.labelRgbwi.setTag(null);
        this.labelTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.swWhite.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask: 0x80 alone reaches every view update, because
                // each check in executeBindings includes that bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a full refresh not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the library's variable id for one variable name. An unknown id returns false,
        // and a value of the wrong type for a known id fails the cast.
        if (3 == variableId) {
            setColorProgress((java.lang.Integer) variable);
        }
        else if (18 == variableId) {
            setIsWhiteOn((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setIsColorOn((java.lang.Boolean) variable);
        }
        else if (44 == variableId) {
            setWhiteProgress((java.lang.Integer) variable);
        }
        else if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.white.WhiteOnlyBottomSheetViewModel) variable);
        }
        else if (17 == variableId) {
            setIsGroupOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; no view update in executeBindings reads it.
     */
    public void setColorProgress(@Nullable Integer ColorProgress) {
        this.mColorProgress = ColorProgress;
    }
    /**
     * Marks bit 0x4, announces the change to property listeners, then schedules a pass that
     * rechecks the white switch.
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
     * Like setColorProgress, this only stores the value.
     */
    public void setIsColorOn(@Nullable Boolean IsColorOn) {
        this.mIsColorOn = IsColorOn;
    }
    public void setWhiteProgress(@Nullable Integer WhiteProgress) {
        this.mWhiteProgress = WhiteProgress;
    }
    /**
     * Marks bit 0x20 so the next pass reads the new view model's title and moves the LiveData
     * observer to it. The white switch is left alone because 0x20 is outside its mask, 0x84.
     */
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.white.WhiteOnlyBottomSheetViewModel ViewModel) {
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
     * Local field 0 is the view model's title LiveData, registered in executeBindings; returning
     * true tells the base class a rebind is needed.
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
        // Only a whole-value change (field id 0) sets the title bit; other field ids are ignored.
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
        // Copying and zeroing under the lock means a setter that runs during the pass sets fresh
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWhiteOn = mIsWhiteOn;
        java.lang.String viewModelTitle = null;
        nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.white.WhiteOnlyBottomSheetViewModel viewModel = mViewModel;
        boolean isWhiteOnBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle1 = null;

        if ((dirtyFlags & 0x84L) != 0) {
            // safeUnbox turns a null isWhiteOn into false, so a cleared value shows the switch
            // unchecked.
            isWhiteOnBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isWhiteOn);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            dirtyFlags |= 0x200L;
        }
        // 0xa1 covers a title change, a view model change and a full refresh. For example, after
        // setViewModel the mask is 0x20, and 0x20 & 0xa1 = 0x20, so the title is read again.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle1 = viewModel.getTitle();
            }
            // Registering a null LiveData drops the observer on a previous view model's title, so
            // the old model's title no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelTitle1);
            if (viewModelTitle1 != null) {
                viewModelTitle = viewModelTitle1.getValue();
            }
        }

        // The RGBWI label is hidden only on a full refresh; no variable affects it.
        if ((dirtyFlags & 0x80L) != 0) {
            this.labelRgbwi.setVisibility(android.view.View.GONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, viewModelTitle);
        }
        // Example: setIsWhiteOn(true) leaves 0x4, and 0x4 & 0x84 is nonzero, so the switch is set
        // checked. A title change alone (0x1) skips this step.
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swWhite, isWhiteOnBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
