/*
 * Declares the views and the bindable type of the email-PIN validation layout for a concrete
 * subclass to fill. It holds nine views as final fields: a PinView for code entry, an error Group
 * with its icon and label, the resend and edit actions, the email label, the create-account label
 * and the included text block's binding. Unlike the email-entry layout it has no view model
 * variable, only setType. The static inflate and bind methods all resolve to
 * R.layout.fragment_validate_email_pin, and they use DataBindingUtil's default component when none
 * is passed.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType;

public abstract class FragmentValidateEmailPinBinding extends ViewDataBinding {

    @NonNull
    public final ImageView actionEdit;

    @NonNull
    public final Button actionResend;

    @NonNull
    public final TextView email;

    /**
     * A ConstraintLayout Group toggles the visibility of all the views it references in one call.
     */
    @NonNull
    public final Group groupError;

    /**
     * Binding of the included text block, through which its own variables are set.
     */
    @NonNull
    public final LayoutGeneralTextBigBinding holderText;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final TextView labelCreateAccount;

    @NonNull
    public final TextView labelError;

    /**
     * Code-entry view from the com.chaos.view library.
     */
    @NonNull
    public final PinView pin;

    /**
     * Written only through the abstract setType, so the subclass can flag the type-dependent views
     * dirty.
     */
    @Bindable
    protected ValidateViewType mType;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected FragmentValidateEmailPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView actionEdit, Button actionResend, TextView email, Group groupError,
        LayoutGeneralTextBigBinding holderText, ImageView ivError, TextView labelCreateAccount,
        TextView labelError, PinView pin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionEdit = actionEdit;
        this.actionResend = actionResend;
        this.email = email;
        this.groupError = groupError;
        this.holderText = holderText;
        this.ivError = ivError;
        this.labelCreateAccount = labelCreateAccount;
        this.labelError = labelError;
        this.pin = pin;
    }

    public abstract void setType(@Nullable ValidateViewType type);

    @Nullable
    public ValidateViewType getType() {
        return mType;
    }

    @NonNull
    public static FragmentValidateEmailPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentValidateEmailPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentValidateEmailPinBinding>inflateInternal(inflater, R.layout.fragment_validate_email_pin, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentValidateEmailPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentValidateEmailPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentValidateEmailPinBinding>inflateInternal(inflater, R.layout.fragment_validate_email_pin, null, false, component);
    }
    @NonNull
    public static FragmentValidateEmailPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentValidateEmailPinBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentValidateEmailPinBinding)bind(component, view, R.layout.fragment_validate_email_pin);
    }
}
