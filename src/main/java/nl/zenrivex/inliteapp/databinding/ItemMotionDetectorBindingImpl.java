/*
 * Binds one motion-detector list item. It shows the detector's name in labelName and shows
 * labelNew only when the detector was recently discovered. setMotionDetector stores the UI model,
 * marks flag 0x1 and schedules a pass, while invalidateAll marks 0x2. executeBindings runs when
 * either bit is set: it reads the model, falls back to a null name and GONE when the model or its
 * detector is null, and writes both views. The icon and chevron are found by id only.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class ItemMotionDetectorBindingImpl extends ItemMotionDetectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent here because the two labels are found through their layout
        // tags, as views with bound expressions. Only the icon (3) and chevron (4) need id
        // entries.
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.iv_chevron, 4);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMotionDetectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the CardView root, the two labels, the icon and the chevron.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMotionDetectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CardView from slot 0 goes to the base class as its root field. The labels come from
        // slots 1 and 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // The two labels and the root had marker tags so mapBindings could find them. Once mapped,
        // those tags are cleared.
        this.labelName.setTag(null);
        this.labelNew.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass flag. The variable's own flag 0x1 is left for
                // setMotionDetector.
                mDirtyFlags = 0x2L;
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
        // Only BR.motionDetector is accepted. The value is cast to MotionDetectorUiModel, so
        // another type under this id throws ClassCastException.
        if (nl.zenrivex.inliteapp.BR.motionDetector == variableId) {
            setMotionDetector((nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel) variable);
        }
        else {
            // Returning false for any other id tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMotionDetector(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel MotionDetector) {
        // Null is allowed and is shown as no name with the label hidden.
        this.mMotionDetector = MotionDetector;
        synchronized(this) {
            // ORs in the variable bit, so a pending full pass (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the motionDetector property changed, before the
        // pass is scheduled.
        notifyPropertyChanged(nl.zenrivex.inliteapp.BR.motionDetector);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setMotionDetector call during
            // the pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works from one value even if the
        // setter runs meanwhile.
        nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel motionDetector = mMotionDetector;
        nl.zenrivex.inliteapp.domain.model.MotionDetector motionDetectorMotionDetector = null;
        java.lang.String motionDetectorMotionDetectorName = null;
        boolean motionDetectorMotionDetectorRecentlyDiscovered = false;
        int motionDetectorMotionDetectorRecentlyDiscoveredViewVISIBLEViewGONE = 0;

        // 0x3 covers both the variable bit and the full-pass bit, so either a setter call or
        // invalidateAll lets the values be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the detector null and the defaults in place.
                if (motionDetector != null) {
                    // read motionDetector.motionDetector
                    motionDetectorMotionDetector = motionDetector.getMotionDetector();
                }


                // A null detector keeps the name null and recentlyDiscovered false.
                if (motionDetectorMotionDetector != null) {
                    // read motionDetector.motionDetector.name
                    motionDetectorMotionDetectorName = motionDetectorMotionDetector.getName();
                    // read motionDetector.motionDetector.recentlyDiscovered
                    motionDetectorMotionDetectorRecentlyDiscovered = motionDetectorMotionDetector.isRecentlyDiscovered();
                }
            // Records in the local flags which branch of the visibility choice was taken: 0x8 for
            // discovered, 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(motionDetectorMotionDetectorRecentlyDiscovered) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read motionDetector.motionDetector.recentlyDiscovered ? View.VISIBLE : View.GONE
                motionDetectorMotionDetectorRecentlyDiscoveredViewVISIBLEViewGONE = ((motionDetectorMotionDetectorRecentlyDiscovered) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelName, motionDetectorMotionDetectorName);
            // Worked case: recentlyDiscovered true gives View.VISIBLE for labelNew. With a null
            // model the name text is set to null and labelNew is GONE. Both views are written only
            // when bit 0x1 or 0x2 was dirty.
            this.labelNew.setVisibility(motionDetectorMotionDetectorRecentlyDiscoveredViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): motionDetector
        flag 1 (0x2L): null
        flag 2 (0x3L): motionDetector.motionDetector.recentlyDiscovered ? View.VISIBLE : View.GONE
        flag 3 (0x4L): motionDetector.motionDetector.recentlyDiscovered ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
