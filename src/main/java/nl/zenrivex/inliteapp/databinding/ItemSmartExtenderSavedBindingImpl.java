/*
 * Concrete binding for the saved smart extender item: the views are collected into an array,
 * handed to the abstract parent, and redrawn from the SmartExtenderSavedUiModel. State lives in
 * mDirtyFlags, read and written under synchronized(this): 0x1 marks a new item, 0x2 a full
 * invalidation, and the initial -1L counts as dirty. setItem and invalidateAll set bits and call
 * requestRebind, which lets the library schedule executeBindings. That method takes and clears the
 * flags, then derives the title, subtitle and three visibilities from the item in one pass.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class ItemSmartExtenderSavedBindingImpl extends ItemSmartExtenderSavedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; only icon does, and it is placed
        // at slot 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSmartExtenderSavedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: 0 for the root ConstraintLayout, 1 to 4 for the views with
        // expressions, and 5 for icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSmartExtenderSavedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the parent constructor: icNoConnection is slot 3, icon 5,
        // labelConnected 4, subtitle 2, title 1. Local field count is 0 because no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on views that carry expressions, once mapping has located them;
        // icon was found by id and keeps its tag.
        this.icNoConnection.setTag(null);
        this.labelConnected.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Forces a first binding pass even if setItem is never called, which renders the defaults
        // of a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a pending 0x1 bit is dropped, but 0x2 alone still
                // passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1L before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the generated id of the "item" variable
        if (19 == variableId) {
            setItem((nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartExtenderSavedUiModel) variable);
        }
        else {
            // An unknown variable id is ignored, and false tells the caller this layout does not
            // declare it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartExtenderSavedUiModel Item) {
        // The field is written outside the lock; only the dirty bit is set under
        // synchronized(this).
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the item variable (id 19) changed before the
        // rebind is requested.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setItem that arrives during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemVersion = null;
        java.lang.String stringFormatSmartExtenderVersionItemVersion = null;
        boolean itemIsOutOfReach = false;
        java.lang.String stringFormatSmartExtenderDefaultNameItemDeviceId = null;
        int itemDeviceId = 0;
        int isOutOfReachViewINVISIBLEViewVISIBLE = 0;
        int isOutOfReachViewVISIBLEViewGONE = 0;
        nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartExtenderSavedUiModel item = mItem;

        // 0x3 covers both a new item (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay in place: isOutOfReach false, version null,
                // deviceId 0, so it is drawn as reachable.
                if (item != null) {
                    // read item.isOutOfReach
                    itemIsOutOfReach = item.isOutOfReach();
                    // read item.version
                    itemVersion = item.getVersion();
                    // read item.deviceId
                    itemDeviceId = item.getDeviceId();
                }
            // In the local copy, 0x8 and 0x20 record the out-of-reach branch and 0x4 and 0x10 the
            // reachable branch.
            if((dirtyFlags & 0x3L) != 0) {
                // Out of reach gives icNoConnection and labelConnected VISIBLE and subtitle
                // INVISIBLE; reachable gives the first two GONE and subtitle VISIBLE.
                if(itemIsOutOfReach) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.isOutOfReach ? View.INVISIBLE : View.VISIBLE
                isOutOfReachViewINVISIBLEViewVISIBLE = ((itemIsOutOfReach) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read item.isOutOfReach ? View.VISIBLE : View.GONE
                isOutOfReachViewVISIBLEViewGONE = ((itemIsOutOfReach) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/smart_extender_version
                stringFormatSmartExtenderVersionItemVersion = java.lang.String.format(subtitle.getResources().getString(R.string.smart_extender_version), itemVersion);
                // read @string/smart_extender_default_name
                stringFormatSmartExtenderDefaultNameItemDeviceId = java.lang.String.format(title.getResources().getString(R.string.smart_extender_default_name), androidx.databinding.ViewDataBinding.safeUnbox(itemDeviceId));
        }
        // Example: with isOutOfReach true, both the no-connection icon and the connected label
        // appear, while the subtitle hides but keeps its space, so the title does not shift.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icNoConnection.setVisibility(isOutOfReachViewVISIBLEViewGONE);
            this.labelConnected.setVisibility(isOutOfReachViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, stringFormatSmartExtenderVersionItemVersion);
            this.subtitle.setVisibility(isOutOfReachViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stringFormatSmartExtenderDefaultNameItemDeviceId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
