/*
 * Binds the smart lamp overview screen: a back button, an add button, a guideline, an included
 * title and subtitle layout, and a RecyclerView of lamps. Its one driving value is the Boolean
 * isEmpty. setIsEmpty marks bit 0x4 and requests a rebind, and executeBindings turns the value
 * into the RecyclerView's visibility and the included layout's subtitle. A full invalidation (bit
 * 0x8) also writes the fixed title. The included binding is refreshed in the same pass through
 * executeBindingsOn, and invalidation, pending checks and the lifecycle owner are forwarded to it.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.BR;
import nl.zenrivex.inliteapp.R;

public class ActivitySmartLampOverviewBindingImpl extends ActivitySmartLampOverviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root, the inner ConstraintLayout, the included binding, the
        // RecyclerView and the three id-mapped views. setIncludes says the view in slot 1 holds an
        // include of layout_general_text whose binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_general_text"},
            new int[] {2},
            new int[] {R.layout.layout_general_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.gl_image, 5);
        sViewsWithIds.put(R.id.btn_add, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySmartLampOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySmartLampOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the included binding, which onFieldChange
        // handles as local field 0. Slot 3 is not in the id table, so the RecyclerView is found by
        // its binding tag.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.layoutGeneralText);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvSmartLamps.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet both checks in executeBindings use masks containing it,
                // so a full invalidation rewrites the title, subtitle and visibility.
                mDirtyFlags = 0x8L;
        }
        layoutGeneralText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included layout counts as pending here, because
        // executeBindings runs that binding too.
        if (layoutGeneralText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.smart_lamp.overview.SmartLampOverviewViewModel) variable);
        }
        else if (BR.isEmpty == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_lamp.overview.SmartLampOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Bit 0x4 marks isEmpty; setting it under the lock means a pass that already took its
            // snapshot leaves the bit for the next pass instead of losing it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutGeneralText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutGeneralText((nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutGeneralText(nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding LayoutGeneralText, int fieldId) {
        // Only a whole-object change of the included binding raises bit 0x1; a single-property id
        // returns false.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEmpty = mIsEmpty;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEmpty = false;
        int isEmptyViewGONEViewVISIBLE = 0;
        java.lang.String isEmptyLayoutGeneralTextSubtitle = null;

        // Mask 0xc combines isEmpty (0x4) and full invalidation (0x8). safeUnbox turns a null
        // isEmpty into false, so null and FALSE both give VISIBLE and the
        // smart_lamp_overview_subtitle text, while TRUE gives GONE and smart_lamp_overview_empty.
        if ((dirtyFlags & 0xcL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isEmpty)
                androidxDatabindingViewDataBindingSafeUnboxIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(isEmpty);


                // read androidx.databinding.ViewDataBinding.safeUnbox(isEmpty) ? View.GONE : View.VISIBLE
                isEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isEmpty) ? @string/smart_lamp_overview_empty : @string/smart_lamp_overview_subtitle
                isEmptyLayoutGeneralTextSubtitle = ((androidxDatabindingViewDataBindingSafeUnboxIsEmpty) ? (getRoot().getResources().getString(R.string.smart_lamp_overview_empty)) : (getRoot().getResources().getString(R.string.smart_lamp_overview_subtitle)));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.layoutGeneralText.setTitle(getRoot().getResources().getString(R.string.general_smart_lamps));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.layoutGeneralText.setSubtitle(isEmptyLayoutGeneralTextSubtitle);
            this.rvSmartLamps.setVisibility(isEmptyViewGONEViewVISIBLE);
        }
        // Runs after setTitle and setSubtitle so the included layout shows the new text in this
        // same pass.
        executeBindingsOn(layoutGeneralText);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutGeneralText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): isEmpty
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
