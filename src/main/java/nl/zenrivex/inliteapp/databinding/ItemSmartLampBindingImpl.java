/*
 * Binds one smart-lamp list row. setSmartLamp stores the model and marks it dirty, and the next
 * executeBindings pass reads name, reachability, icon resource, header and chevron flag from it
 * and writes them into the row's views. setSmartLamp, invalidateAll, hasPendingBindings and
 * executeBindings share one long of dirty bits, guarded by synchronizing on the binding. Bit 0x1
 * means the model changed and 0x2 means rebind everything. The constructor ends with
 * invalidateAll, so the first pass writes every view even before any model is set.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

public class ItemSmartLampBindingImpl extends ItemSmartLampBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; views listed here are found by id instead of
     * by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The bottom border has no binding expression, so it is found by its id and lands in slot
        // 6 of the seven-slot array.
        sViewsWithIds.put(nl.zenrivex.inliteapp.R.id.border_bottom, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSmartLampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a seven-element array, indexes 0 to 6,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSmartLampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false. Slots go in as border bottom 6, border top 2, header 1,
        // icon 4, name 5 and row container 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.borderTop.setTag(null);
        this.header.setTag(null);
        this.icon.setTag(null);
        this.labelName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootView.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind; until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because flag 0x2 alone already makes
                // executeBindings refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the initial all-ones value, means a bind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than the smart-lamp one returns false and changes nothing.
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
        // The field is written before the dirty bit, so a pass that sees the bit also sees this
        // model. Passing null clears every bound value on the next pass.
        this.mSmartLamp = SmartLamp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules a rebind instead of binding at once.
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
        // Copying and clearing the bits under the lock means a setSmartLamp arriving mid-pass sets
        // fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int headerVisibility = 0;
        // Read once into a local so the whole pass uses one model even if setSmartLamp swaps it
        // meanwhile.
        nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel smartLamp = mSmartLamp;
        java.lang.String smartLampHeader = null;
        boolean smartLampIsReachable = false;
        java.lang.String smartLampName = null;
        boolean smartLampHeaderNull = false;
        int smartLampResourceId = 0;
        android.graphics.drawable.Drawable labelNameAndroidDrawableIcChevronLabelNameContextLabelNameContextDrawableDrawableResId = null;
        boolean headerHasChevronSmartLampHasChevron = false;

        // Either a new model (0x1) or a full invalidate (0x2) recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: null name and header, resource id 0, not
                // reachable and no chevron.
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
                    // The chevron is loaded through the label's own context only when the model
                    // asks for it; otherwise the drawable stays null.
                    labelNameAndroidDrawableIcChevronLabelNameContextLabelNameContextDrawableDrawableResId = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.labelName.getContext(), nl.zenrivex.inliteapp.R.drawable.ic_chevron);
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
        // Header and top border share one visibility. A non-null header shows both, and a null
        // header hides both with GONE so they take no space.
        if ((dirtyFlags & 0x3L) != 0) {

            this.borderTop.setVisibility(headerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, smartLampHeader);
            this.header.setVisibility(headerVisibility);
            nl.zenrivex.inliteapp.domain.model.SmartLamp.smartLampListIcon(this.icon, smartLampResourceId);
            // A null drawable leaves the label without an end icon, so a reused row drops the
            // chevron of an earlier model.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.labelName, labelNameAndroidDrawableIcChevronLabelNameContextLabelNameContextDrawableDrawableResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelName, smartLampName);
            // Only rows that show a chevron accept clicks.
            this.rootView.setClickable(headerHasChevronSmartLampHasChevron);
            // Reachability is passed, with the whole row container, to a static method on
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
