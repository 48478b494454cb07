/*
 * Binds a SmartBridgeInfoViewModel to an info screen that shows two images and two texts. The view
 * model's four LiveData<Integer> values feed the screen: the image and icon resource ids go
 * through DataBindingAdapters.setImageResource, and the title and subtitle resource ids go to
 * setText. Every change is recorded as a bit in mDirtyFlags, and a rebind is then requested. Bits
 * come from setViewModel (0x10), invalidateAll (0x20) and the four LiveData change callbacks (0x1
 * to 0x8). executeBindings takes and clears the bits under the lock, re-reads and re-observes only
 * the LiveData whose masks match, and pushes the unboxed values onto the views.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.R;

public class ActivitySmartBridgeInfoBindingImpl extends ActivitySmartBridgeInfoBinding {

    /**
     * No other layouts are included in this one, so mapBindings gets null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots in the bindings array
     * that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5, 6 and 7 are read back in the constructor as the back button, the guideline and
        // the next button, so these numbers must match the casts there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_back, 5);
        sViewsWithIds.put(R.id.gl_image, 6);
        sViewsWithIds.put(R.id.action_next, 7);
    }
    /**
     * Root view of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Icon image view from slot 2 that has no public field; executeBindings sets iconResourceId on
     * it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ActivitySmartBridgeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots (0 to 7): slots 0 to 4 are views found in the layout, and slots 5
        // to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySmartBridgeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, one per LiveData, matching cases 0 to 3
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Each bound view's tag is cleared once the view has been placed in the bindings array.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Links this binding to the root view so a later lookup on that view finds it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass reads all four values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough: it is in every mask
                // (0x31, 0x32, 0x34, 0x38), so all four branches run. For example, 0x20 & 0x31 =
                // 0x20, which is non-zero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are written from setters and LiveData callbacks, so the read is taken under the
        // same lock as those writes.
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
        // 43 is the variable id this binding accepts for its view model, the same id it passes to
        // notifyPropertyChanged. Any other id returns false, so the caller can tell the variable
        // was not taken.
        if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_bridge.info.SmartBridgeInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_bridge.info.SmartBridgeInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all four masks, so a new view model makes every LiveData be fetched
            // again and its observer moved to the new instance.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateLiveDataRegistration used in executeBindings: 0
        // image, 1 icon, 2 title, 3 subtitle. Returning true asks for a rebind; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageResourceId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIconResourceId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0; only then is bit 0x1 set and true returned, and
     * any other fieldId is ignored. The three handlers below follow the same pattern with bits
     * 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelImageResourceId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelImageResourceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconResourceId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIconResourceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelImageResourceIdGetValueInt = 0;
        int viewModelIconResourceIdGetValueInt = 0;
        int viewModelTitleGetValueInt = 0;
        int viewModelSubtitleGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelImageResourceId = null;
        java.lang.Integer viewModelImageResourceIdGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIconResourceId = null;
        java.lang.Integer viewModelIconResourceIdGetValue = null;
        // The view model is read once into a local, so one pass works with a single instance even
        // if setViewModel runs at the same time.
        nl.zenrivex.inliteapp.presentation.ui.smart_bridge.info.SmartBridgeInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTitle = null;
        java.lang.Integer viewModelSubtitleGetValue = null;
        java.lang.Integer viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSubtitle = null;

        synchronized(this) {
            // Copying and clearing happen together under the lock, so a change that arrives
            // mid-pass sets fresh bits and is picked up by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3f covers all six flag bits; with none set, no value is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the image bit 0x1 plus the view-model bit 0x10 plus the full-refresh bit
            // 0x20. If only the title changed (flags 0x4), then 0x4 & 0x31 = 0 and the image is
            // skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageResourceId
                        viewModelImageResourceId = viewModel.getImageResourceId();
                    }
                    // Runs even when viewModel is null, passing null so slot 0 stops observing the
                    // previous LiveData; with a new LiveData, observation moves to it.
                    updateLiveDataRegistration(0, viewModelImageResourceId);


                    // If the LiveData or its value is null, the Integer stays null and safeUnbox
                    // yields 0, so the adapter receives resource id 0.
                    if (viewModelImageResourceId != null) {
                        // read viewModel.imageResourceId.getValue()
                        viewModelImageResourceIdGetValue = viewModelImageResourceId.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.imageResourceId.getValue())
                    viewModelImageResourceIdGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImageResourceIdGetValue);
            }
            // 0x32 is the icon bit 0x2 plus the view-model and full-refresh bits; the same read,
            // register and unbox steps run on slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconResourceId
                        viewModelIconResourceId = viewModel.getIconResourceId();
                    }
                    updateLiveDataRegistration(1, viewModelIconResourceId);


                    if (viewModelIconResourceId != null) {
                        // read viewModel.iconResourceId.getValue()
                        viewModelIconResourceIdGetValue = viewModelIconResourceId.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.iconResourceId.getValue())
                    viewModelIconResourceIdGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconResourceIdGetValue);
            }
            // 0x34 selects the title LiveData in slot 2; a null title value also unboxes to 0.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.title.getValue())
                    viewModelTitleGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleGetValue);
            }
            // 0x38 selects the subtitle LiveData in slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(3, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.subtitle.getValue())
                    viewModelSubtitleGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubtitleGetValue);
            }
        }
        // View writes use the same masks as the reads, so a view is only updated when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            nl.zenrivex.inliteapp.utils.DataBindingAdapters.setImageResource(this.image, viewModelImageResourceIdGetValueInt);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The icon goes to the unnamed image view from slot 2, not to the public image field.
            nl.zenrivex.inliteapp.utils.DataBindingAdapters.setImageResource(this.mboundView2, viewModelIconResourceIdGetValueInt);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The int overload of setText is used, so the LiveData value is treated as a string
            // resource id, not as text.
            this.subtitle.setText(viewModelSubtitleGetValueInt);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.title.setText(viewModelTitleGetValueInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageResourceId
        flag 1 (0x2L): viewModel.iconResourceId
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
