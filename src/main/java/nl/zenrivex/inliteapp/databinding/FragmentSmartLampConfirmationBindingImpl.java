/*
 * Binds the smart lamp confirmation screen to its view model. It maps the inflated views into
 * slots, watches the view model's list of smart lamps, and switches which views are shown
 * depending on whether that list is empty. Changes arrive through setViewModel, the LiveData
 * observer or the included error layout; each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits and pushes values to the views. The included
 * error layout is a child binding: invalidation, the lifecycle owner and pending checks are
 * forwarded to it, and it is executed at the end of every pass.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSmartLampConfirmationBindingImpl extends FragmentSmartLampConfirmationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. Slot 5 is the container that holds the included error layout, which
        // is placed in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(5, 
            new String[] {"layout_general_error"},
            new int[] {6},
            new int[] {nl.zenrivex.inliteapp.R.layout.layout_general_error});
        // Views with an id but no binding expression get fixed slots: the guideline at 7 and the
        // close button at 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.gl_image, 7);
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.btn_close, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    public FragmentSmartLampConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the nine-element array, which the private
        // constructor then reads by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSmartLampConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, matching the cases in onFieldChange: id 0 for
        // the smart lamps LiveData and id 1 for the included error binding.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The layout tags bound views so they can be mapped; the tags are cleared once each view
        // is held in a field.
        this.labelSubtitle.setTag(null);
        this.labelTitle.setTag(null);
        // As a contained binding, the error layout routes its rebind requests through this
        // binding.
        setContainedBinding(this.layoutSmartLampDiscoveryFailed);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rvSmartLamps.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings sees the full-invalidate bit and sets every
        // view, including the constant strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone means everything is dirty. On
                // construction this replaces the field's all-ones start value.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, because its own bindings run only through
        // executeBindingsOn, not from this binding's flags.
        layoutSmartLampDiscoveryFailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Unflushed bits in this binding and pending work in the included layout both count as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSmartLampDiscoveryFailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 43 is accepted, as the view model. Any other id changes nothing and
        // returns false, so the caller can tell it was not consumed.
        if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.confirmation.ConfirmationSmartLampViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.confirmation.ConfirmationSmartLampViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xd mask, so a new view model makes the next pass re-read
            // and re-register its smart lamps LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the included layout is observed under the same
        // lifecycle as this screen.
        layoutSmartLampDiscoveryFailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmartLamps((androidx.lifecycle.LiveData<java.util.List<nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel>>) object, fieldId);
            case 1 :
                return onChangeLayoutSmartLampDiscoveryFailed((nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmartLamps(androidx.lifecycle.LiveData<java.util.List<nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel>> ViewModelSmartLamps, int fieldId) {
        // Only field id 0 marks the list dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSmartLampDiscoveryFailed(nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBinding LayoutSmartLampDiscoveryFailed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches neither mask in executeBindings, so this change only leads
                    // to a pass in which the child runs through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that lands while views are
        // being updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSmartLampsSizeVISIBLEViewGONEVISIBLE = 0;
        nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.confirmation.ConfirmationSmartLampViewModel viewModel = mViewModel;
        java.util.List<nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel> viewModelSmartLamps = null;
        int viewModelSmartLampsSizeInt0_2_2 = 0;
        androidx.lifecycle.LiveData<java.util.List<nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel>> viewModelSmartLamps1 = null;
        int viewModelSmartLampsSizeInt0ViewVISIBLEViewGONEViewVISIBLEViewInt0Inver = 0;

        // 0xd combines list change 0x1, new view model 0x4 and full invalidate 0x8; any of them
        // recomputes the visibilities.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.smartLamps
                    viewModelSmartLamps1 = viewModel.getSmartLamps();
                }
                // Points observer slot 0 at the current LiveData. With no view model this is null,
                // which leaves nothing observed in that slot.
                updateLiveDataRegistration(0, viewModelSmartLamps1);


                if (viewModelSmartLamps1 != null) {
                    // read viewModel.smartLamps.getValue()
                    viewModelSmartLamps = viewModelSmartLamps1.getValue();
                }


                // read viewModel.smartLamps.getValue().size()
                viewModelSmartLampsSizeInt0_2_2 = (viewModelSmartLamps != null) ? viewModelSmartLamps.size() : 0;
            // read viewModel.smartLamps.getValue().size() == 0
            boolean viewModelSmartLampsSizeInt0Two = (viewModelSmartLampsSizeInt0_2_2) == (0);
            // read viewModel.smartLamps.getValue().size() == 0 ? View.GONE : View.VISIBLE
            viewModelSmartLampsSizeVISIBLEViewGONEVISIBLE = ((viewModelSmartLampsSizeInt0Two) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelSmartLampsSizeInt0Two) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.smartLamps.getValue().size() == 0 ? 0 : 8
                viewModelSmartLampsSizeInt0ViewVISIBLEViewGONEViewVISIBLEViewInt0Inver = ((viewModelSmartLampsSizeInt0Two) ? (0) : (8));
        }
        // Example: a list of three lamps gives size 3, so the labels and the list get VISIBLE,
        // while the error layout root and the image get 8 (View.GONE). A null or empty list gives
        // size 0 and the reverse, showing only the error layout and the image.
        if ((dirtyFlags & 0xdL) != 0) {

            this.labelSubtitle.setVisibility(viewModelSmartLampsSizeVISIBLEViewGONEVISIBLE);
            this.labelTitle.setVisibility(viewModelSmartLampsSizeVISIBLEViewGONEVISIBLE);
            this.layoutSmartLampDiscoveryFailed.getRoot().setVisibility(viewModelSmartLampsSizeInt0ViewVISIBLEViewGONEViewVISIBLEViewInt0Inver);
            this.mboundView1.setVisibility(viewModelSmartLampsSizeInt0ViewVISIBLEViewGONEViewVISIBLEViewInt0Inver);
            this.rvSmartLamps.setVisibility(viewModelSmartLampsSizeVISIBLEViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The texts are constant resources, so they are set only on a full invalidate and not
            // on every list change.
            this.layoutSmartLampDiscoveryFailed.setTitle(getRoot().getResources().getString(nl.zenrivex.inliteapp.R.string.smart_lamp_not_found_new_title));
            this.layoutSmartLampDiscoveryFailed.setSubtitle(getRoot().getResources().getString(nl.zenrivex.inliteapp.R.string.smart_lamp_not_found_new_subtitle));
            this.layoutSmartLampDiscoveryFailed.setPrimary(getRoot().getResources().getString(nl.zenrivex.inliteapp.R.string.close));
        }
        // Executed after the setters above, so the error layout applies its new title, subtitle
        // and button text in this same pass.
        executeBindingsOn(layoutSmartLampDiscoveryFailed);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
