/*
 * Concrete binding for the motion-detectors overview layout, which has no variables or
 * expressions. Its work is keeping its two included layout bindings in step with it. The
 * constructor maps six views into an array, hands the typed ones to the superclass, registers both
 * includes as contained bindings and schedules a first rebind. A change in an include sets a bit
 * through onFieldChange, and executeBindings clears the bits and runs the includes' pending
 * bindings.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.BR;
import nl.zenrivex.inliteapp.R;

public class FragmentMotionDetectorsOverviewBindingImpl extends FragmentMotionDetectorsOverviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root FrameLayout, 1 the LinearLayout, 2 and 3 the includes, 4 and 5
        // the back button and loading indicator.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit inside slot 1; the three arrays match by position, so
        // layout_motion_detectors_list fills slot 2 and layout_no_motion_detectors slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_motion_detectors_list", "layout_no_motion_detectors"},
            new int[] {2, 3},
            new int[] {R.layout.layout_motion_detectors_list,
                R.layout.layout_no_motion_detectors});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.loading_indicator, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMotionDetectorsOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMotionDetectorsOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 observes layoutNoMotionDetectors and field 1 layoutMotionDetectorsList,
        // the same order onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorsListBinding) bindings[2]
            , (nl.zenrivex.inliteapp.databinding.LayoutNoMotionDetectorsBinding) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            );
        // Registering the includes routes their change notifications to this binding's
        // onFieldChange.
        setContainedBinding(this.layoutMotionDetectorsList);
        setContainedBinding(this.layoutNoMotionDetectors);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mDirtyFlags still holds all ones from its initialiser here; invalidateAll narrows it to
        // 0x4 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutMotionDetectorsList.invalidateAll();
        layoutNoMotionDetectors.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutMotionDetectorsList.hasPendingBindings()) {
            return true;
        }
        if (layoutNoMotionDetectors.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted, the value ignored and true
        // returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutMotionDetectorsList.setLifecycleOwner(lifecycleOwner);
        layoutNoMotionDetectors.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNoMotionDetectors((nl.zenrivex.inliteapp.databinding.LayoutNoMotionDetectorsBinding) object, fieldId);
            case 1 :
                return onChangeLayoutMotionDetectorsList((nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorsListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNoMotionDetectors(nl.zenrivex.inliteapp.databinding.LayoutNoMotionDetectorsBinding LayoutNoMotionDetectors, int fieldId) {
        // Only a whole-object change marks the include dirty; for example, layoutNoMotionDetectors
        // firing BR._all turns flags 0x0 into 0x1, so hasPendingBindings returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMotionDetectorsList(nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorsListBinding LayoutMotionDetectorsList, int fieldId) {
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
        synchronized(this) {
            // Flags are cleared before the includes run, so a change arriving while they execute
            // sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutMotionDetectorsList);
        executeBindingsOn(layoutNoMotionDetectors);
    }
    /**
     * Every read and write of this field happens under this object's monitor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNoMotionDetectors
        flag 1 (0x2L): layoutMotionDetectorsList
        flag 2 (0x4L): null
    flag mapping end*/
}
