/*
 * Binds a ConfigureLightZoneViewModel to the configure-light-zone screen, copying the model's
 * title LiveData into the included header binding and filling its subtitle from a string resource.
 * Changes arrive through setViewModel, the observed title LiveData, or invalidateAll; each sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits under
 * a lock and updates only the views they cover. After that it runs the included binding's own
 * pending work. The header binding also receives this binding's lifecycle owner and invalidations.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.BR;
import nl.zenrivex.inliteapp.R;

public class FragmentConfigureLightZoneBindingImpl extends FragmentConfigureLightZoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view slots in all; slot 1, the inner ConstraintLayout, hosts the include of
        // layout_general_text, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_general_text"},
            new int[] {2},
            new int[] {R.layout.layout_general_text});
        // Maps view ids to slots, so slots 3 to 5 hold the back button, list and skip button that
        // the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_back, 3);
        sViewsWithIds.put(R.id.rcv_light_zones, 4);
        sViewsWithIds.put(R.id.action_skip, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentConfigureLightZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentConfigureLightZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the included binding and slot 1 the title LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.Button) bindings[5]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        setContainedBinding(this.layoutGeneralText);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so later bind calls on that view can find it.
        setRootTag(root);
        // Schedules the first full bind, replacing the all-ones initial value of mDirtyFlags with
        // 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone reaches both branches of executeBindings: 0x8 & 0xe is non-zero,
                // so the title is read, and 0x8 also sets the subtitle.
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
        // Pending work in the included binding also counts, since executeBindings runs it through
        // executeBindingsOn.
        if (layoutGeneralText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 is the id this class also passes to notifyPropertyChanged for the view model; any
        // other id changes nothing and returns false.
        if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.light_zone.configure.ConfigureLightZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.light_zone.configure.ConfigureLightZoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings reread the title from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData in the included layout is observed under the same
        // lifecycle.
        layoutGeneralText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutGeneralText((nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutGeneralText(nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding LayoutGeneralText, int fieldId) {
        // Only a change reported as BR._all sets a dirty bit; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        nl.zenrivex.inliteapp.presentation.ui.light_zone.configure.ConfigureLightZoneViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;

        // 0xe covers 0x2, 0x4 and 0x8: a new title value, a new model, or a full invalidation. For
        // example, setViewModel leaves 0x4, and 0x4 & 0xe = 0x4, so the title is reread.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
                // Moves the observation in slot 1 to the current title LiveData; with no model,
                // null is passed and the old LiveData is no longer observed.
                updateLiveDataRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no model or no title value, the header receives null.
            this.layoutGeneralText.setTitle(viewModelTitleGetValue);
        }
        // The subtitle is a fixed resource string, so only a full invalidation (0x8) sets it
        // again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutGeneralText.setSubtitle(getRoot().getResources().getString(R.string.smart_hub_setup_light_zones_subtitle));
        }
        // Runs the included binding now, so the title and subtitle just set reach its views in
        // this same pass.
        executeBindingsOn(layoutGeneralText);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutGeneralText
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
