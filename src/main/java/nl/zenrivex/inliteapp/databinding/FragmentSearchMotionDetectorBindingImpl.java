/*
 * Binds the motion-detector search fragment so that a SearchingState decides which included
 * sub-layout shows. The found and not-found layouts each become visible only for their matching
 * state, while the searching layout's root is handed, with the state, to
 * CurrencyBindingAdapter.bind. mDirtyFlags holds one bit per observed include (0x1 not found, 0x2
 * searching, 0x4 new found), 0x8 for the state and 0x10 for a full rebind. setState and include
 * changes only set bits and request a rebind. executeBindings takes and clears them under the
 * instance lock, applies the state-driven updates, then runs each include's pending bindings.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.search.CurrencyBindingAdapter;
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.search.SearchingState;

public class FragmentSearchMotionDetectorBindingImpl extends FragmentSearchMotionDetectorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at slot 0 includes searching at slot 1, new found at slot 2 and not
        // found at slot 3, in the same order as the tag strings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"layout_motion_detector_searching", "layout_new_motion_detector_found", "layout_motion_detector_not_found"},
                new int[]{1, 2, 3},
                new int[]{R.layout.layout_motion_detector_searching,
                        R.layout.layout_new_motion_detector_found,
                        R.layout.layout_motion_detector_not_found});
        // The cancel button has no include of its own, so it is found by view id and placed in
        // slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }

    /**
     * The root ConstraintLayout from slot 0.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // one bit per observed include and variable; the highest bit forces a full rebind
    private long mDirtyFlags = -1;

    public FragmentSearchMotionDetectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSearchMotionDetectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, one per include, numbered 0 to 2 as in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorNotFoundBinding) bindings[3]
                , (nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorSearchingBinding) bindings[1]
                , (nl.zenrivex.inliteapp.databinding.LayoutNewMotionDetectorFoundBinding) bindings[2]
        );
        // Registers each include as a child of this binding so its rebinding is driven from here.
        setContainedBinding(this.layoutMotionDetectorNotFound);
        setContainedBinding(this.layoutMotionDetectorSearching);
        setContainedBinding(this.layoutNewMotionDetectorFound);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The full rebind on creation applies the still-null state at once, which hides both
        // result layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone covers everything, so any older bits are dropped rather than kept.
            mDirtyFlags = 0x10L;
        }
        layoutMotionDetectorSearching.invalidateAll();
        layoutNewMotionDetectorFound.invalidateAll();
        layoutMotionDetectorNotFound.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any include has work queued.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutMotionDetectorSearching.hasPendingBindings()) {
            return true;
        }
        if (layoutNewMotionDetectorFound.hasPendingBindings()) {
            return true;
        }
        if (layoutMotionDetectorNotFound.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 34 is the id of state; other ids return false. A value that is not a SearchingState
        // makes the cast throw ClassCastException.
        if (34 == variableId) {
            setState((SearchingState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable SearchingState State) {
        this.mState = State;
        synchronized (this) {
            // Bit 0x8 marks the state as changed; executeBindings tests it through the mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers that property 34 changed before scheduling executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner so anything it observes follows the same lifecycle.
        layoutMotionDetectorSearching.setLifecycleOwner(lifecycleOwner);
        layoutNewMotionDetectorFound.setLifecycleOwner(lifecycleOwner);
        layoutMotionDetectorNotFound.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include (0 not found, 1 searching, 2 new found); any other id
        // returns false and requests nothing.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutMotionDetectorNotFound((LayoutMotionDetectorNotFoundBinding) object, fieldId);
            case 1:
                return onChangeLayoutMotionDetectorSearching((LayoutMotionDetectorSearchingBinding) object, fieldId);
            case 2:
                return onChangeLayoutNewMotionDetectorFound((LayoutNewMotionDetectorFoundBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutMotionDetectorNotFound(LayoutMotionDetectorNotFoundBinding LayoutMotionDetectorNotFound, int fieldId) {
        // Only a fieldId of 0, a change of the whole include, sets a bit; other field ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutMotionDetectorSearching(LayoutMotionDetectorSearchingBinding LayoutMotionDetectorSearching, int fieldId) {
        // Same fieldId rule, with bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutNewMotionDetectorFound(LayoutNewMotionDetectorFoundBinding LayoutNewMotionDetectorFound, int fieldId) {
        // Same fieldId rule, with bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setState arriving during this pass keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchingState state = mState;
        int layoutNewMotionDetectorFoundRootViewINVISIBLEViewVISIBLE = 0;
        int layoutMotionDetectorNotFoundRootViewINVISIBLEViewVISIBLE = 0;

        // 0x18 means state changed (0x8) or a full rebind (0x10); the include bits 0x1 to 0x4
        // alone skip this block and only reach the include passes at the end.
        if ((dirtyFlags & 0x18L) != 0) {
            // Compares by reference with the two constants; a null state matches neither.
            boolean equalsNewMotionDetectorFound = (state) == (nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.search.SearchingState.NewMotionDetectorFound);
            boolean equalsNoMotionDetectorFound = (state) == (nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.search.SearchingState.NoMotionDetectorFound);
            if ((dirtyFlags & 0x18L) != 0) {
                if (equalsNewMotionDetectorFound) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (equalsNoMotionDetectorFound) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: NewMotionDetectorFound makes the new-found root VISIBLE and the not-found
            // root INVISIBLE; NoMotionDetectorFound does the reverse; any other value or null
            // hides both.
            layoutNewMotionDetectorFoundRootViewINVISIBLEViewVISIBLE = ((equalsNewMotionDetectorFound) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            layoutMotionDetectorNotFoundRootViewINVISIBLEViewVISIBLE = ((equalsNoMotionDetectorFound) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutMotionDetectorNotFound.getRoot().setVisibility(layoutMotionDetectorNotFoundRootViewINVISIBLEViewVISIBLE);
            // The searching layout's visibility is not set here; its root and the raw state, null
            // included, go to CurrencyBindingAdapter.bind on every state change or full rebind.
            CurrencyBindingAdapter.bind(this.layoutMotionDetectorSearching.getRoot(), state);
            this.layoutNewMotionDetectorFound.getRoot().setVisibility(layoutNewMotionDetectorFoundRootViewINVISIBLEViewVISIBLE);
        }
        // Each include then runs its own pending bindings, in the order searching, new found, not
        // found.
        executeBindingsOn(layoutMotionDetectorSearching);
        executeBindingsOn(layoutNewMotionDetectorFound);
        executeBindingsOn(layoutMotionDetectorNotFound);
    }
}
