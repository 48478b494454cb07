/*
 * Binds the app-update screen to one nullable Boolean variable, mandatoryUpdate. The constructor
 * maps the view tree into a five-slot array and hands the two buttons, the header view and the
 * information text to the base class. It then schedules a first bind. Setting the variable raises
 * a dirty bit and requests a rebind. executeBindings later takes and clears the bits, then shows
 * or hides the postpone button and picks the information string. Every read and write of the dirty
 * bits happens under synchronized(this).
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public class ActivityAppUpdateBindingImpl extends ActivityAppUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 3 and 4. mapBindings fills slots
        // 0 to 2 with the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_header, 3);
        sViewsWithIds.put(R.id.btn_start_update, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAppUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 must be the highest slot used (4) plus one, or the casts below would
        // index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAppUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are watched. The slots map as 2
        // to the postpone button, 4 to the start button, 3 to the header view and 1 to the
        // information text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag that mapBindings used to find this view, so the view's tag is free again.
        this.btnPostponeUpdate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUpdateInformation.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings fills the views even if setMandatoryUpdate is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only the initial bit 0x2 is left. That bit
                // still falls under the 0x3 mask, so a dropped 0x1 loses no work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so pending work means only a nonzero dirty value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 is the only variable this layout has. Any other id returns false so the caller
        // knows it was not handled. A value that is not a Boolean fails the cast.
        if (22 == variableId) {
            setMandatoryUpdate((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMandatoryUpdate(@Nullable java.lang.Boolean MandatoryUpdate) {
        // The field is stored before the bit is raised, so the rebind that follows reads the new
        // value.
        this.mMandatoryUpdate = MandatoryUpdate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change first. requestRebind then schedules executeBindings instead
        // of running it here.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields this always reports that nothing needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs during the bind
            // therefore raises fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mandatoryUpdate = mMandatoryUpdate;
        java.lang.String androidCommonContentLanguageMandatoryUpdateInformationTvUpdateInformationAndroidCommonContentLanguageOptionalUpdateInformation = null;
        int androidxDatabindingViewDataBindingSafeUnboxMandatoryUpdateViewGONEViewVISIBLE = 0;

        // Mask 0x3 is mandatoryUpdate (0x1) or the initial bind (0x2). safeUnbox turns null into
        // false. So null or FALSE gives the optional text with the postpone button VISIBLE, and
        // TRUE gives the mandatory text with the button GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mandatoryUpdate)
                    androidCommonContentLanguageMandatoryUpdateInformationTvUpdateInformationAndroidCommonContentLanguageOptionalUpdateInformation = androidx.databinding.ViewDataBinding.safeUnbox(mandatoryUpdate)
                            ?
                            (this.tvUpdateInformation.getResources().getString(R.string.mandatory_update_information)) :
                            (this.tvUpdateInformation.getResources().getString(R.string.optional_update_information));
                // read androidx.databinding.ViewDataBinding.safeUnbox(mandatoryUpdate) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxMandatoryUpdateViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(mandatoryUpdate)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes both views only when the same bits were set, so a rebind with no relevant change
        // leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnPostponeUpdate.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMandatoryUpdateViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateInformation, androidCommonContentLanguageMandatoryUpdateInformationTvUpdateInformationAndroidCommonContentLanguageOptionalUpdateInformation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mandatoryUpdate
        flag 1 (0x2L): null
    flag mapping end*/
}
