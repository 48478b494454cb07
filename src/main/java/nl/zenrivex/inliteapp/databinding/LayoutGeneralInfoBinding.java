/*
 * Declares the binding for the general info layout, exposing its close button, a linear layout
 * named root and its subtitle text view as public fields. It also holds the title and subtitle
 * strings last set. The setters are abstract and left to a concrete subclass, and the getters
 * return the stored fields. Every inflate and bind overload ends at R.layout.layout_general_info.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class LayoutGeneralInfoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnClose;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    // variables
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;

    /**
     * Receives views already located in the inflated tree and stores them unchanged; it does no
     * binding itself.
     */
    protected LayoutGeneralInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton btnClose
            , LinearLayout root
            , androidx.appcompat.widget.AppCompatTextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.root = root;
        this.subtitle = subtitle;
    }

    public abstract void setTitle(@Nullable String Title);

    /**
     * Returns the stored value, null until setTitle is called; it never reads a text view.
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

    @NonNull
    public static LayoutGeneralInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the default one from DataBindingUtil is used; attachToRoot
        // true adds the tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGeneralInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutGeneralInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_general_info, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGeneralInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach returns a detached root view without parent layout
        // parameters.
        return (LayoutGeneralInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_general_info, null, false, component);
    }

    @NonNull
    public static LayoutGeneralInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGeneralInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view inflated elsewhere, naming the info layout so that the matching binding
        // type is chosen.
        return (LayoutGeneralInfoBinding) bind(component, view, R.layout.layout_general_info);
    }

}
