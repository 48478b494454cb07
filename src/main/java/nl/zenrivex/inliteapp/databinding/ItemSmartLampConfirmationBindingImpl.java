/*
 * Binds a smart-lamp confirmation row. setSmartLamp stores the model and sets dirty bit 0x1, and
 * executeBindings later writes header, icon, name, chevron, search-state text, clickability and
 * reachability into the views. The search-state text is obtained by passing the root view's
 * context to the model, so it is recomputed on each pass instead of stored. All methods share the
 * dirty bits under a lock on the binding. Bit 0x2, set by invalidateAll at the end of the
 * constructor, forces a full pass. Header and top border are hidden together when the model has no
 * header.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import nl.zenrivex.inliteapp.R;

public class ItemSmartLampConfirmationBindingImpl extends ItemSmartLampConfirmationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots; views listed here are found by id, not by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // border_bottom has no expression, so it is found by id into slot 7 of the eight-slot
        // array.
        sViewsWithIds.put(R.id.border_bottom, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSmartLampConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eight slots, 0 to 7, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSmartLampConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: border bottom 7, border top 2, header 1, icon
        // 4, name 5, type 6 and row container 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to locate the views.
        this.borderTop.setTag(null);
        this.header.setTag(null);
        this.icon.setTag(null);
        this.labelName.setTag(null);
        this.labelType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until then hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits is enough, because 0x2 alone refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 33 is accepted; any other id returns false.
        boolean variableSet = true;
        // 33: smartLamp
        if (33 == variableId) {
            setSmartLamp((nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmartLamp(nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel SmartLamp) {
        // Written before the dirty bit so the next pass reads this model; null clears every bound
        // value.
        this.mSmartLamp = SmartLamp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners, then schedules a rebind instead of binding immediately.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass set fresh bits and
        // are bound in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int headerVisibility = 0;
        java.lang.String smartLampSearchStateRootViewContext = null;
        // Read once so the whole pass uses one model.
        nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel smartLamp = mSmartLamp;
        java.lang.String smartLampHeader = null;
        boolean smartLampIsReachable = false;
        java.lang.String smartLampName = null;
        boolean smartLampHeaderNull = false;
        int smartLampResourceId = 0;
        android.graphics.drawable.Drawable labelNameAndroidDrawableIcChevronLabelNameContextLabelNameContextDrawableDrawableResId = null;
        boolean headerHasChevronSmartLampHasChevron = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // getSearchState needs a Context, so it receives the root view's context on each
                // pass. With a null model, name, header and search text stay null, the resource id
                // stays 0 and the chevron and reachability stay false.
                if (smartLamp != null) {
                    // read smartLamp.name
                    smartLampName = smartLamp.getName();
                    // read smartLamp.isReachable
                    smartLampIsReachable = smartLamp.isReachable();
                    // read smartLamp.resourceId
                    smartLampResourceId = smartLamp.getResourceId();
                    // read smartLamp.header
                    smartLampHeader = smartLamp.getHeader();
                    // read smartLamp.hasChevron
                    headerHasChevronSmartLampHasChevron = smartLamp.getHasChevron();
                    // read smartLamp.getSearchState(getRoot().getContext())
                    smartLampSearchStateRootViewContext = smartLamp.getSearchState(getRoot().getContext());
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(headerHasChevronSmartLampHasChevron) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read smartLamp.header == null
            smartLampHeaderNull = smartLampHeader == null;
                // read smartLamp.hasChevron ? @drawable/ic_chevron : null
                if (headerHasChevronSmartLampHasChevron) {
                    // The chevron is loaded through the label's context only when the model asks
                    // for it; otherwise the drawable stays null.
                    labelNameAndroidDrawableIcChevronLabelNameContextLabelNameContextDrawableDrawableResId = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.labelName.getContext(), R.drawable.ic_chevron);
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(smartLampHeaderNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // read smartLamp.header == null ? View.GONE : View.VISIBLE
        headerVisibility = smartLampHeaderNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Header and top border share one visibility: a header present shows both, and a null
        // header hides both with GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.borderTop.setVisibility(headerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, smartLampHeader);
            this.header.setVisibility(headerVisibility);
            nl.zenrivex.inliteapp.domain.model.SmartLamp.smartLampListIcon(this.icon, smartLampResourceId);
            // A null drawable leaves no end icon, so a reused row does not keep an earlier
            // chevron.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.labelName, labelNameAndroidDrawableIcChevronLabelNameContextLabelNameContextDrawableDrawableResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelName, smartLampName);
            // The search-state text goes into the type label; a null model clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelType, smartLampSearchStateRootViewContext);
            // Only rows that show a chevron accept clicks.
            this.rootView.setClickable(headerHasChevronSmartLampHasChevron);
            // Reachability is passed, with the row container, to a static method on
            // SmartLampUiModel.
            nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel.isReachable(this.rootView, smartLampIsReachable);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartLamp
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 3 (0x8L): smartLamp.hasChevron
        flag 4 (0x10L), flag 5 (0x20L): smartLamp.hasChevron
        flag 6 (0x40L), flag 7 (0x80L): smartLamp.header == null
    flag mapping end*/
}
