/*
 * Declares the views and bindable variables of the validate-email layout for a concrete subclass
 * to fill. It holds the layout's six views as final fields, including the nested binding for an
 * included text block. It also holds a type and a view model, which subclasses set through the
 * abstract setters. The static inflate and bind methods all resolve to
 * R.layout.fragment_validate_email, and they use DataBindingUtil's default component when none is
 * passed.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType;
import nl.zenrivex.inliteapp.presentation.ui.account.validate.email.EnterEmailViewModel;

public abstract class FragmentValidateEmailBinding extends ViewDataBinding {

    @NonNull
    public final Button actionSend;

    /**
     * Binding of the included layout, exposed so its own variables can be set through it.
     */
    @NonNull
    public final LayoutGeneralTextBigBinding holderText;

    @NonNull
    public final EditText inputEmail;

    @NonNull
    public final TextView labelCreateAccount;

    @NonNull
    public final TextView labelError;

    @NonNull
    public final Switch swReceiveNewsletter;

    /**
     * Written only through the abstract setType, so the subclass can raise its dirty bit and
     * request a rebind in the same call.
     */
    @Bindable
    protected ValidateViewType mType;

    @Bindable
    protected EnterEmailViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected FragmentValidateEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionSend, LayoutGeneralTextBigBinding holderText, EditText inputEmail,
        TextView labelCreateAccount, TextView labelError, Switch swReceiveNewsletter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionSend = actionSend;
        this.holderText = holderText;
        this.inputEmail = inputEmail;
        this.labelCreateAccount = labelCreateAccount;
        this.labelError = labelError;
        this.swReceiveNewsletter = swReceiveNewsletter;
    }

    public abstract void setType(@Nullable ValidateViewType type);

    @Nullable
    public ValidateViewType getType() {
        return mType;
    }

    /**
     * Implementations store the model and mark the view-model-dependent views dirty.
     */
    public abstract void setViewModel(@Nullable EnterEmailViewModel viewModel);

    @Nullable
    public EnterEmailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentValidateEmailBinding>inflateInternal(inflater, R.layout.fragment_validate_email, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentValidateEmailBinding>inflateInternal(inflater, R.layout.fragment_validate_email, null, false, component);
    }
    @NonNull
    public static FragmentValidateEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentValidateEmailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentValidateEmailBinding)bind(component, view, R.layout.fragment_validate_email);
    }
}
