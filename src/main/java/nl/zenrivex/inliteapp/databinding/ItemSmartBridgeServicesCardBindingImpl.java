/*
 * Binds a card layout to three values, a title, a subtitle and an icon drawable, and writes them
 * into two text views and an image view. Each setter stores its value, sets one bit in mDirtyFlags
 * and schedules a rebind. executeBindings later takes and clears those bits under the object lock
 * and updates only the views whose bits are set. The constructor maps the layout into a six-slot
 * array, passes the views to the base class and calls invalidateAll, so the first pass writes
 * every view.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class ItemSmartBridgeServicesCardBindingImpl extends ItemSmartBridgeServicesCardBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists views that are reached by id but get no bound value, each with its slot in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // root_view and iv_chevron take slots 4 and 5, the two highest of the six slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.root_view, 4);
        sViewsWithIds.put(R.id.iv_chevron, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSmartBridgeServicesCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the length of the array mapBindings fills: slot 0 is the root, slots 1 to 3 are
        // the bound views and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSmartBridgeServicesCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // react to. Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to locate the bound views.
        this.icon.setTag(null);
        this.labelName.setTag(null);
        this.labelNew.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets bit 0x8. That bit is in every mask used by executeBindings (0x9, 0xa and 0xc), so
        // the first pass writes all three views even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x8 alone already triggers
                // every view update.
                mDirtyFlags = 0x8L;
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
        if (37 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setIconDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (36 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The bit must be set before requestRebind, so the scheduled pass sees which view to
            // update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(@Nullable android.graphics.drawable.Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under the same lock, so a setter that runs during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        android.graphics.drawable.Drawable IconDrawable = mIconDrawable;
        java.lang.String Subtitle = mSubtitle;

        // 0xa is 0x2 (icon) plus 0x8 (invalidateAll). After only setTitle, dirtyFlags is 0x1, so
        // only the 0x9 branch below runs.
        if ((dirtyFlags & 0xaL) != 0) {

            nl.zenrivex.inliteapp.utils.DataBindingAdapters.setImageResource(this.icon, IconDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelName, Title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelNew, Subtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding tracks no observable fields, so no field change ever needs a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): iconDrawable
        flag 2 (0x3L): subtitle
        flag 3 (0x4L): null
    flag mapping end*/
}
