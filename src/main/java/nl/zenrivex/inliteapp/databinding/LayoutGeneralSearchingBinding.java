/*
 * Declares the binding for the general searching layout. It exposes two label text views, a Lottie
 * animation view and two further text views as public fields, and keeps the title, subtitle and
 * two troubleshooting strings last set. The setters are abstract, so storing a value and applying
 * it to views is left to a concrete subclass, while the getters return the stored fields. Every
 * inflate and bind overload resolves to R.layout.layout_general_searching.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class LayoutGeneralSearchingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTitle;
    /**
     * A LottieAnimationView plays a Lottie animation; it is exposed here as a public field, so
     * callers reach it directly rather than through a bound string.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieLoading;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    // variables
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    /**
     * The troubleshooting title and subtitle are kept apart from mTitle and mSubtitle and change
     * only through their own setters.
     */
    @Bindable
    protected String mTroubleshootTitle;
    @Bindable
    protected String mTroubleshootSubTitle;

    /**
     * Stores the five views located in the inflated tree without touching them; the base
     * constructor receives the component, the root and the local field count.
     */
    protected LayoutGeneralSearchingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView labelSubtitle
            , androidx.appcompat.widget.AppCompatTextView labelTitle
            , com.airbnb.lottie.LottieAnimationView lottieLoading
            , TextView subtitle
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelSubtitle = labelSubtitle;
        this.labelTitle = labelTitle;
        this.lottieLoading = lottieLoading;
        this.subtitle = subtitle;
        this.title = title;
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

    public abstract void setTroubleshootTitle(@Nullable String TroubleshootTitle);

    @Nullable
    public String getTroubleshootTitle() {
        return mTroubleshootTitle;
    }

    public abstract void setTroubleshootSubTitle(@Nullable String TroubleshootSubTitle);

    /**
     * Returns null until setTroubleshootSubTitle has run; it reports the stored field, not any
     * view's text.
     */
    @Nullable
    public String getTroubleshootSubTitle() {
        return mTroubleshootSubTitle;
    }

    @NonNull
    public static LayoutGeneralSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root, while false only borrows root's layout
        // parameters; the default component comes from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGeneralSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutGeneralSearchingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_general_searching, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutGeneralSearchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGeneralSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the returned root is detached and lacks parent layout
        // parameters until it is added somewhere.
        return (LayoutGeneralSearchingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_general_searching, null, false, component);
    }

    @NonNull
    public static LayoutGeneralSearchingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGeneralSearchingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, naming layout_general_searching so that the matching binding
        // type is chosen; the cast relies on that.
        return (LayoutGeneralSearchingBinding) bind(component, view, R.layout.layout_general_searching);
    }

}
