/*
 * Binds a tutorial slide model onto a constraint layout that holds an image, three labels and a
 * skip button. The constructor maps eight views out of the root into a bindings array, hands them
 * to the base class and then calls invalidateAll. invalidateAll sets dirty bit 0x2 and setItem
 * sets bit 0x1, and each then requests a rebind. executeBindings takes and clears those bits under
 * the lock and then writes every bound view. It writes them when either bit is set, because every
 * write is guarded by the mask 0x3. No observable fields are watched, so onFieldChange never marks
 * anything dirty.
 */
package nl.zenrivex.inliteapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.TutorialSlideUiModel;

public class FragmentTutorialSlideBindingImpl extends FragmentTutorialSlideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views have ids but no expressions. Slots 6 and 7 only let mapBindings place
        // them in the bindings array.
        sViewsWithIds.put(R.id.gl_horizontal, 6);
        sViewsWithIds.put(R.id.action_continue, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTutorialSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, so slots 0 to 7 cover the root plus every mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. The casts follow slot order: 7 is the continue button, 5
        // skip, 6 the guideline, 1 the image and 4, 2 and 3 the description, explanation and title
        // labels.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views in the hierarchy.
        this.actionSkip.setTag(null);
        this.ivImage.setTag(null);
        this.labelDescription.setTag(null);
        this.labelExplanation.setTag(null);
        this.labelTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside every 0x3 mask checked in executeBindings, so this forces a
                // full rebind of all six view properties.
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
        // Variable id 19 is the item. Any other id returns false so the caller knows this binding
        // does not hold it.
        if (19 == variableId) {
            setItem((nl.zenrivex.inliteapp.presentation.ui.uimodel.TutorialSlideUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.TutorialSlideUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 19 changed, after the dirty bit is
        // already set.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside one lock. A setItem call made while bindings run
        // then raises a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TutorialSlideUiModel item = mItem;
        int itemTitleResourceId = 0;
        int itemLabelResourceId = 0;
        int itemIconResourceId = 0;
        int itemDescriptionResourceId = 0;
        boolean itemSkipAble = false;
        boolean hasTitle = false;
        boolean hasLabel = false;
        boolean hasIcon = false;
        boolean hasDescription = false;
        Drawable actionSkipDrawableLeft = null;
        java.lang.String actionSkipText = null;
        Drawable iconDrawable = null;
        java.lang.String descriptionString = null;
        java.lang.String titleString = null;
        java.lang.String labelString = null;
        Drawable ivImageDrawable = null;
        java.lang.String labelDescriptionText = null;
        java.lang.String labelExplanationText = null;
        java.lang.String labelTitleText = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every id at 0 and skipAble false, so the slide renders blank
                // text, no image and the back-arrow button.
                if (item != null) {
                    itemTitleResourceId = item.getTitleResourceId();
                    itemLabelResourceId = item.getLabelResourceId();
                    itemIconResourceId = item.getIconResourceId();
                    itemSkipAble = item.getSkipAble();
                    itemDescriptionResourceId = item.getDescriptionResourceId();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x80 or 0x800 mark the skippable branch and 0x40 or 0x400 the other one.
                if(itemSkipAble) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // An id of 0 or less counts as absent. For example, labelResourceId 0 gives
                // hasLabel false and sets bit 0x10 instead of 0x20. The getString call is then
                // skipped and the explanation label gets "".
                hasLabel = itemLabelResourceId > 0;
                hasDescription = itemDescriptionResourceId > 0;
                // a skippable slide shows the skip text, otherwise only a back arrow
                actionSkipDrawableLeft = itemSkipAble ? null : AppCompatResources.getDrawable(actionSkip.getContext(), R.drawable.ic_back_green);
                actionSkipText = itemSkipAble ? actionSkip.getResources().getString(R.string.skip) : null;
                hasIcon = itemIconResourceId > 0;
                hasTitle = itemTitleResourceId > 0;
            // resources are only resolved for ids that are set
            if((dirtyFlags & 0x3L) != 0) {
                if(hasLabel) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasDescription) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasIcon) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Each lookup runs only when its "has" bit (0x200, 0x2000, 0x8 or 0x20) was set above. An
        // absent id of 0 therefore never reaches getDrawable or getString, which would throw
        // Resources.NotFoundException.
        if ((dirtyFlags & 0x200L) != 0) {
                iconDrawable = getRoot().getContext().getDrawable(itemIconResourceId);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                descriptionString = getRoot().getContext().getString(itemDescriptionResourceId);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                titleString = getRoot().getContext().getString(itemTitleResourceId);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                labelString = getRoot().getContext().getString(itemLabelResourceId);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Missing text becomes an empty string and a missing icon becomes a null drawable,
                // so an earlier slide's content is cleared.
                labelTitleText = hasTitle ? titleString : "";
                labelExplanationText = hasLabel ? labelString : "";
                labelDescriptionText = hasDescription ? descriptionString : "";
                ivImageDrawable = hasIcon ? iconDrawable : null;
        }
        // All six views are written together whenever the item changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setDrawableLeft(this.actionSkip, actionSkipDrawableLeft);
            TextViewBindingAdapter.setText(this.actionSkip, actionSkipText);
            ImageViewBindingAdapter.setImageDrawable(this.ivImage, ivImageDrawable);
            TextViewBindingAdapter.setText(this.labelDescription, labelDescriptionText);
            TextViewBindingAdapter.setText(this.labelExplanation, labelExplanationText);
            TextViewBindingAdapter.setText(this.labelTitle, labelTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
