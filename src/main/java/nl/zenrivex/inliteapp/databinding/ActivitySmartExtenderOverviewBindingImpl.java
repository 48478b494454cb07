/*
 * Binds a SmartExtenderOverviewViewModel to the overview screen by observing its smartExtenders
 * LiveData and switching view visibility. When the list is empty, icon and info are shown and the
 * list is hidden; otherwise the reverse. setViewModel sets bit 0x2, a LiveData change sets bit 0x1
 * through onFieldChange, and invalidateAll sets 0x4, each followed by a rebind request.
 * executeBindings takes and clears the bits under the lock, re-registers the LiveData in local
 * slot 0, and applies the visibilities.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.R;

public class ActivitySmartExtenderOverviewBindingImpl extends ActivitySmartExtenderOverviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions get slots 4 to 7, which the constructor casts back to
        // the close button, title, subtitle and add button.
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.add, 7);
    }
    /**
     * Root NestedScrollView of the layout, taken from slot 0.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivitySmartExtenderOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slots 0 to 3 are found in the layout, and slots 4 to
        // 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySmartExtenderOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field is observed, the smartExtenders LiveData, which matches the single
        // case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on the views that receive bindings once they are in the array.
        this.icon.setTag(null);
        this.info.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to evaluate the list state and set all three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is covered by the 0x7 mask in executeBindings, so a full refresh always
                // recomputes visibility.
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
        // 43 is the view-model variable id, the same id notified in setViewModel; any other id is
        // rejected with false.
        if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_extender.overview.SmartExtenderOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_extender.overview.SmartExtenderOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x2, which falls under the 0x7 mask, so the LiveData is
            // fetched again from the new instance and observed in its place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the smartExtenders LiveData registered in executeBindings; any other slot
        // returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmartExtenders((androidx.lifecycle.LiveData<java.util.List<nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartExtenderSavedUiModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmartExtenders(androidx.lifecycle.LiveData<java.util.List<nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartExtenderSavedUiModel>> ViewModelSmartExtenders, int fieldId) {
        // Only fieldId 0 counts as a value change; it sets bit 0x1 and asks for a rebind.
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
        int viewModelSmartExtendersViewModelSmartExtendersIsEmptyViewInfoAndList = 0;
        int viewModelSmartExtendersViewModelSmartExtendersIsEmptyViewInfoVISIBLEAndListGONE = 0;
        boolean viewModelSmartExtendersViewModelSmartExtendersIsEmpty = false;
        java.util.List<nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartExtenderSavedUiModel> viewModelSmartExtendersViewModelSmartExtendersGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartExtenderSavedUiModel>> viewModelSmartExtendersViewModelSmartExtendersGetValueJavaUtilListNull = null;
        // Snapshot of the view model so a single pass uses one instance throughout.
        nl.zenrivex.inliteapp.presentation.ui.smart_extender.overview.SmartExtenderOverviewViewModel viewModel = mViewModel;

        synchronized(this) {
            // Reading and clearing together under the lock means changes made during the pass set
            // new bits instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Any of the three bits (0x1 list changed, 0x2 new view model, 0x4 full refresh) leads to
        // the full recomputation below.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.smartExtenders
                    viewModelSmartExtendersViewModelSmartExtendersGetValueJavaUtilListNull = viewModel.getSmartExtenders();
                }
                // Passing null when there is no view model stops slot 0 from observing an earlier
                // LiveData.
                updateLiveDataRegistration(0, viewModelSmartExtendersViewModelSmartExtendersGetValueJavaUtilListNull);

                if (viewModelSmartExtendersViewModelSmartExtendersGetValueJavaUtilListNull != null) {
                    // read viewModel.smartExtenders.getValue()
                    viewModelSmartExtendersViewModelSmartExtendersGetValue = viewModelSmartExtendersViewModelSmartExtendersGetValueJavaUtilListNull.getValue();
                }


                // isEmpty keeps its default of false when the LiveData or its value is null, so a
                // missing list is treated like a non-empty one: the list is shown, and icon and
                // info are hidden.
                if (viewModelSmartExtendersViewModelSmartExtendersGetValue != null) {
                    // read viewModel.smartExtenders.getValue().isEmpty()
                    viewModelSmartExtendersViewModelSmartExtendersIsEmpty = viewModelSmartExtendersViewModelSmartExtendersGetValue.isEmpty();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelSmartExtendersViewModelSmartExtendersIsEmpty) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.smartExtenders.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelSmartExtendersViewModelSmartExtendersIsEmptyViewInfoAndList = ((viewModelSmartExtendersViewModelSmartExtendersIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.smartExtenders.getValue().isEmpty() ? View.GONE : View.VISIBLE
                viewModelSmartExtendersViewModelSmartExtendersIsEmptyViewInfoVISIBLEAndListGONE = ((viewModelSmartExtendersViewModelSmartExtendersIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // icon and info always share the same visibility value.
            this.icon.setVisibility(viewModelSmartExtendersViewModelSmartExtendersIsEmptyViewInfoAndList);
            this.info.setVisibility(viewModelSmartExtendersViewModelSmartExtendersIsEmptyViewInfoAndList);
            this.list.setVisibility(viewModelSmartExtendersViewModelSmartExtendersIsEmptyViewInfoVISIBLEAndListGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.smartExtenders
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
