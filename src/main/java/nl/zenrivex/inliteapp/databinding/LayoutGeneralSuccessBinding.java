/*
 * Supplies the typed binding for the layout_general_success layout: its constructor keeps the two
 * button references, and its getters read protected fields that the subclass setters write. Each
 * static inflate and bind overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin passes the
 * layout id to ViewDataBinding and casts the result to this type.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

/**
 * Base binding for layout_general_success. It exposes both buttons and holds four string variables
 * whose setters are implemented in LayoutGeneralSuccessBindingImpl.
 */
public abstract class LayoutGeneralSuccessBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never reassigned, so views can be looked up here at any
     * time after construction.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnPrimary;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSecondary;
    // variables
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mPrimaryButtonText;
    @Bindable
    protected String mSecondaryButtonText;

    /**
     * Protected, so only a subclass can build this binding; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected LayoutGeneralSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton btnPrimary
            , androidx.appcompat.widget.AppCompatButton btnSecondary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubtitle(@Nullable String Subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setPrimaryButtonText(@Nullable String PrimaryButtonText);

    @Nullable
    public String getPrimaryButtonText() {
        return mPrimaryButtonText;
    }

    public abstract void setSecondaryButtonText(@Nullable String SecondaryButtonText);

    @Nullable
    public String getSecondaryButtonText() {
        return mSecondaryButtonText;
    }

    @NonNull
    public static LayoutGeneralSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the app's DataBindingComponent, which declares no adapter
        // instances.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGeneralSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if inflateInternal returns a binding of another type.
        return (LayoutGeneralSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_general_success, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutGeneralSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGeneralSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view tree itself.
        return (LayoutGeneralSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_general_success, null, false, component);
    }

    @NonNull
    public static LayoutGeneralSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGeneralSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout_general_success inflation. Otherwise the result is
        // not this binding type.
        return (LayoutGeneralSuccessBinding) bind(component, view, R.layout.layout_general_success);
    }

}
