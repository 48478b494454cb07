/*
 * Declares the binding for the general error layout: it holds the two buttons found there and
 * keeps the title, subtitle, primary and secondary strings last given to it. Its inflate and bind
 * entry points all resolve to R.layout.layout_general_error. The setters are abstract, so writing
 * a value and refreshing the views is left to a concrete subclass, while the getters return the
 * stored fields.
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

public abstract class LayoutGeneralErrorBinding extends ViewDataBinding {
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
    protected String mPrimary;
    @Bindable
    protected String mSecondary;

    /**
     * Receives the two buttons already located in the view tree and keeps them as final public
     * fields.
     */
    protected LayoutGeneralErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton btnPrimary
            , androidx.appcompat.widget.AppCompatButton btnSecondary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    public abstract void setTitle(@Nullable String Title);

    /**
     * Returns the value last passed to setTitle, or null before any call; it does not read any
     * view.
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubtitle(@Nullable String Subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setPrimary(@Nullable String Primary);

    @Nullable
    public String getPrimary() {
        return mPrimary;
    }

    public abstract void setSecondary(@Nullable String Secondary);

    @Nullable
    public String getSecondary() {
        return mSecondary;
    }

    @NonNull
    public static LayoutGeneralErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. With attachToRoot true the new tree is
        // added to root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGeneralErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_general_error and binds it; the cast relies on
        // that layout yielding this binding type.
        return (LayoutGeneralErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_general_error, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutGeneralErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGeneralErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is detached and
        // has no parent layout parameters.
        return (LayoutGeneralErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_general_error, null, false, component);
    }

    @NonNull
    public static LayoutGeneralErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGeneralErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating one, naming layout_general_error so
        // that the matching binding type is chosen.
        return (LayoutGeneralErrorBinding) bind(component, view, R.layout.layout_general_error);
    }

}
