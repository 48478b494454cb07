/*
 * Binds one RoutineDayUiModel to a card row. The day's string resource goes into actionDay, and
 * the model's text and background color resources are resolved and applied to that text view and
 * to the card. Setters and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, and writes to the views when
 * bit 0x1 (item) or bit 0x2 (invalidate all) is set.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRoutineDayBindingImpl extends ItemRoutineDayBinding  {

    /**
     * Both are null because there are no included layouts and every bound view is found by its
     * binding tag, not by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = 
null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public  ItemRoutineDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root ConstraintLayout, 1 the card and 2 the day
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private  ItemRoutineDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.actionDay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first pass runs even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 19 is the item variable's id; any other id returns false.
        if (19 == variableId) {
            setItem((nl.zenrivex.inliteapp.presentation.ui.uimodel.RoutineDayUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.RoutineDayUiModel Item) {
        // The field is stored before the flag is raised, so the pending rebind reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setItem arriving during the pass
        // raises a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.zenrivex.inliteapp.presentation.ui.uimodel.RoutineDayUiModel item = mItem;
        int itemBackgroundColor = 0;
        int itemDayDayResourceId = 0;
        int itemTextColor = 0;
        nl.zenrivex.inliteapp.presentation.ui.uimodel.RoutineDayUiModel.Day itemDay = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // backgroundColor and textColor are color resource ids that are turned into ARGB
                // values after this check; a null item leaves both at 0, and 0 is still passed to
                // getColor.
                if (item != null) {
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                    // read item.day
                    itemDay = item.getDay();
                }


                // read getRoot().getContext().getColor(item.backgroundColor)
                itemBackgroundColor = getRoot().getContext().getColor(itemBackgroundColor);
                // read getRoot().getContext().getColor(item.textColor)
                itemTextColor = getRoot().getContext().getColor(itemTextColor);

            if (itemDay != null) {



                    // read item.day.dayResourceId
                    itemDayDayResourceId = itemDay.getDayResourceId();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionDay.setTextColor(itemTextColor);
            // An int argument is read as a string resource id; it stays 0 when the item or its day
            // is null.
            this.actionDay.setText(itemDayDayResourceId);
            this.rootView.setCardBackgroundColor(itemBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
