/*
 * Binds the validate-email layout to two sources, a ValidateViewType and an EnterEmailViewModel.
 * The type sets the create-account label text and the newsletter switch's visibility. The view
 * model's three LiveData strings feed the send button and the title and subtitle of the included
 * text block. Setters and LiveData callbacks OR bits into mDirtyFlags: 0x1 text block, 0x2 title,
 * 0x4 action text, 0x8 subtitle, 0x10 type, 0x20 view model and 0x40 everything. executeBindings
 * re-registers and reads only the LiveData whose masks hit, writes only the affected views and
 * then runs the included binding. invalidateAll and setLifecycleOwner are passed on to that
 * included binding as well.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType;
import nl.zenrivex.inliteapp.presentation.ui.account.validate.email.EnterEmailViewModel;

public class FragmentValidateEmailBindingImpl extends FragmentValidateEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include at the root (slot 0) puts a layout_general_text_big binding into slot 4 of
        // the seven-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_general_text_big"},
            new int[] {4},
            new int[] {R.layout.layout_general_text_big});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views only have ids, so mapBindings puts them in slots 5 and 6 with no expressions
        // attached.
        sViewsWithIds.put(R.id.input_email, 5);
        sViewsWithIds.put(R.id.label_error, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentValidateEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentValidateEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed: the included binding as field 0 and the title,
        // action-text and subtitle LiveData as fields 1 to 3.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBigBinding) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Switch) bindings[2]
            );
        this.actionSend.setTag(null);
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.holderText);
        this.labelCreateAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swReceiveNewsletter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings (0x50, 0x62, 0x64,
                // 0x68), so the next pass refreshes everything.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, otherwise its own views would keep stale
        // values.
        holderText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here.
        if (holderText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 41 is the type and 43 the view model. Any other id returns false.
        if (41 == variableId) {
            setType((nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType) variable);
        }
        else if (43 == variableId) {
            setViewModel((nl.zenrivex.inliteapp.presentation.ui.account.validate.email.EnterEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x10 only meets the 0x50 mask, so a type change touches just the label and the
            // switch.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.account.validate.email.EnterEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in masks 0x62, 0x64 and 0x68. A new view model therefore refetches and
            // re-registers all three LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its observations follow this
        // fragment's lifecycle.
        holderText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot numbers used by updateLiveDataRegistration (1 to 3) plus
        // slot 0 for the included binding. An unknown slot returns false and nothing is dirtied.
        switch (localFieldId) {
            case 0 :
                return onChangeHolderText((nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBigBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelActionText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHolderText(nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBigBinding HolderText, int fieldId) {
        // Only fieldId 0 counts, meaning the whole observed object changed. Any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionText(androidx.lifecycle.LiveData<java.lang.String> ViewModelActionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one lock, so bits raised by a callback during this
        // pass survive for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValidateViewType type = mType;
        java.lang.String viewModelActionTextValue = null;
        int typeLabel = 0;
        int swReceiveNewsletterVisibility = 0;
        java.lang.String viewModelTitleValue = null;
        java.lang.String viewModelSubtitleValue = null;
        EnterEmailViewModel viewModel = mViewModel;
        boolean typeIsCreateAccount = false;
        LiveData<java.lang.String> viewModelSubtitle = null;
        LiveData<java.lang.String> viewModelActionText = null;
        LiveData<java.lang.String> viewModelTitle = null;


        if ((dirtyFlags & 0x50L) != 0) {



                // A null type leaves typeLabel at 0 and typeIsCreateAccount false, so the switch
                // ends up GONE.
                if (type != null) {
                    typeLabel = type.getLabel();
                }
                typeIsCreateAccount = type == ValidateViewType.CREATE_ACCOUNT;
            if((dirtyFlags & 0x50L) != 0) {
                // Bit 0x100 or 0x80 records which visibility branch was taken.
                if(typeIsCreateAccount) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // the newsletter switch is only shown when creating an account
                swReceiveNewsletterVisibility = typeIsCreateAccount ? View.VISIBLE : View.GONE;
        }
        // 0x6e is the union of the three LiveData masks, so this block runs when any one of them
        // is dirty.
        if ((dirtyFlags & 0x6eL) != 0) {

            // Example: a title emission runs onChangeViewModelTitle, which sets 0x2. Then 0x2 &
            // 0x62 is nonzero, so the title is re-read, while 0x2 & 0x64 and 0x2 & 0x68 are 0, so
            // the action text and subtitle are left alone.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Registration happens even when the LiveData is null. Slot 1 then stops observing
                // whatever the previous view model supplied, so stale LiveData no longer trigger
                // rebinds.
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    // getValue returns null until the LiveData holds a value, and that null is
                    // passed on as the title.
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelActionText = viewModel.getActionText();
                }
                updateLiveDataRegistration(2, viewModelActionText);
                if (viewModelActionText != null) {
                    viewModelActionTextValue = viewModelActionText.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = viewModelSubtitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // typeLabel is passed to the setText overload that takes a string resource id.
            this.labelCreateAccount.setText(typeLabel);
            this.swReceiveNewsletter.setVisibility(swReceiveNewsletterVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.actionSend, viewModelActionTextValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Setting the subtitle or title only marks the included binding dirty. Its views
            // change when executeBindingsOn runs it at the end.
            this.holderText.setSubtitle(viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.holderText.setTitle(viewModelTitleValue);
        }
        // Runs the included binding's pending work in this same pass, so header text and this
        // layout update together.
        executeBindingsOn(holderText);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
