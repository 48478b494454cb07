/*
 * Implements the detail binding by mapping the inflated views into fixed slots and recording
 * changed variables in a bit mask. When the base class later runs executeBindings, only the view
 * updates those bits select are applied. Each setter stores its value, sets one bit, notifies
 * observers and requests a rebind, and setVariable routes numeric variable ids to those setters.
 * The title and unavailable layouts are registered as contained bindings, so invalidation, pending
 * checks, the lifecycle owner and execution are forwarded to them. The motion detector model
 * decides which of those two layouts is visible and whether the firmware views show.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.domain.model.MotionDetector;

public class FragmentMotionDetectorDetailBindingImpl extends FragmentMotionDetectorDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots cover the layout: 0 to 6 are views bound by expressions, 7 and 8 are the
        // two includes, and 9 to 13 are views that have only ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Both includes sit inside the view in slot 1 and land in slots 7 and 8 of the bindings
        // array.
        sIncludes.setIncludes(1, 
            new String[] {"layout_motion_detector_title", "layout_motion_detector_unavailable"},
            new int[] {7, 8},
            new int[] {R.layout.layout_motion_detector_title, R.layout.layout_motion_detector_unavailable});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 9);
        sViewsWithIds.put(R.id.layout_change_motion_detector_name, 10);
        sViewsWithIds.put(R.id.layout_change_motion_detector_duration, 11);
        sViewsWithIds.put(R.id.rcv_transformer_light_zones, 12);
        sViewsWithIds.put(R.id.loading_indicator, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final LayoutMotionDetectorTitleBinding mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;

    public FragmentMotionDetectorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 14-entry array from sIncludes and
        // sViewsWithIds, and the private constructor then reads the views by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMotionDetectorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the unavailable include, which onFieldChange handles as
        // field 0. Slots 11 and 10 are passed as duration then name, matching sViewsWithIds and
        // the superclass parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUnavailableBinding) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        // Registering the include makes this binding its container, so rebind requests from the
        // include are routed through this binding.
        setContainedBinding(this.layoutMotionDetectorUnavailable);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutMotionDetectorTitleBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding as the root's tag so ViewDataBinding.getBinding can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20, which every mask checked in executeBindings includes.
     * It then invalidates both includes and schedules a single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView11.invalidateAll();
        layoutMotionDetectorUnavailable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (layoutMotionDetectorUnavailable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setDurationText((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setMotionDetector((nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel) variable);
        }
        else if (10 == variableId) {
            setFirmwareVersion((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters follow one pattern: store the value, set a distinct bit under the lock (0x2
     * name, 0x4 duration text, 0x8 motion detector, 0x10 firmware version), notify observers, then
     * request a rebind.
     */
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setDurationText(@Nullable java.lang.String DurationText) {
        this.mDurationText = DurationText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setMotionDetector(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel MotionDetector) {
        this.mMotionDetector = MotionDetector;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setFirmwareVersion(@Nullable java.lang.String FirmwareVersion) {
        this.mFirmwareVersion = FirmwareVersion;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        layoutMotionDetectorUnavailable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMotionDetectorUnavailable((nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUnavailableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMotionDetectorUnavailable(nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUnavailableBinding LayoutMotionDetectorUnavailable, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, so the base class treats the change as
        // affecting this binding; any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask under the lock, so a setter that runs during this pass records
        // its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String durationText = mDurationText;
        nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel motionDetector = mMotionDetector;
        MotionDetector detector = null;
        java.lang.String firmwareVersion = mFirmwareVersion;
        boolean motionDetectorNotNull = false;
        boolean showTroubleshoot = false;
        boolean firmwareVersionAvailable = false;
        int titleVisibility = 0;
        int unavailableVisibility = 0;
        int firmwareVersionVisibility = 0;

        // The mask 0x28 matches a motion detector change or a full invalidation. For example, a
        // model whose detector reports showTroubleshoot true gives the title GONE and the
        // unavailable layout VISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {
            // read motionDetector != null
            motionDetectorNotNull = motionDetector != null;
            if (motionDetectorNotNull) {
                    dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
            }

            // A null model leaves detector null and showTroubleshoot false, so the title shows and
            // the unavailable layout stays hidden.
            if (motionDetector != null) {
                detector = motionDetector.getMotionDetector();
            }
            if (detector != null) {
                showTroubleshoot = detector.showTroubleshoot();
            }
            if (showTroubleshoot) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }

            // the title is hidden while troubleshooting is shown
            titleVisibility = (showTroubleshoot) ? android.view.View.GONE : android.view.View.VISIBLE;

            if (showTroubleshoot) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }

            unavailableVisibility = (showTroubleshoot) ? android.view.View.VISIBLE : android.view.View.GONE;

            // a firmware version of -1 means it is unknown
            firmwareVersionAvailable = motionDetectorNotNull && (detector != null ? detector.getFirmwareVersion() : 0) != -1;

            if (firmwareVersionAvailable) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }

            // Worked cases: a null model gives false and hides the views. A model whose detector
            // is null falls back to 0, which is not -1, so they show. A detector that reports -1
            // hides them.
            firmwareVersionVisibility = (firmwareVersionAvailable) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.layoutMotionDetectorUnavailable.getRoot().setVisibility(unavailableVisibility);
            this.mboundView11.getRoot().setVisibility(titleVisibility);
            // Slots 3 to 6 switch together, so the firmware text in slot 5 and the views next to
            // it always share one visibility.
            this.mboundView3.setVisibility(firmwareVersionVisibility);
            this.mboundView4.setVisibility(firmwareVersionVisibility);
            this.mboundView5.setVisibility(firmwareVersionVisibility);
            this.mboundView6.setVisibility(firmwareVersionVisibility);
        }
        // The name is passed to both includes, which apply it in their own layouts during their
        // next pass.
        if ((dirtyFlags & 0x22L) != 0) {
            this.layoutMotionDetectorUnavailable.setName(name);
            this.mboundView11.setName(name);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, durationText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, firmwareVersion);
        }
        // Runs the includes' pending work after their variables were set above, so their views
        // pick up the new name in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(layoutMotionDetectorUnavailable);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
