/*
 * Holds typed references to the views of the fragment_smart_extender_confirmation layout: two
 * buttons, a guideline, a blinking image and two text views. It declares no bindable variable, so
 * callers set these views up directly. Every inflate overload ends in inflateInternal with that
 * layout id, using the default component unless one is given. bind attaches to a view that has
 * already been inflated.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class FragmentSmartExtenderConfirmationBinding extends ViewDataBinding {

    @NonNull
    public final Button confirm;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glImage;
    @NonNull
    public final Button help;
    @NonNull
    public final nl.zenrivex.inliteapp.presentation.views.BlinkingImageView image;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;

    /**
     * A concrete subclass calls this once with views taken from the mapped layout.
     * _localFieldCount sizes the superclass's observer slots, and each field is final after this.
     */
    protected FragmentSmartExtenderConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirm, androidx.constraintlayout.widget.Guideline glImage,
        Button help, nl.zenrivex.inliteapp.presentation.views.BlinkingImageView image,
        AppCompatTextView subtitle, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.glImage = glImage;
        this.help = help;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static FragmentSmartExtenderConfirmationBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets root supply layout parameters without the view
        // being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmartExtenderConfirmationBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The generic type argument fixes the return type, so no cast is needed here.
        return ViewDataBinding.<FragmentSmartExtenderConfirmationBinding>inflateInternal(
            inflater, R.layout.fragment_smart_extender_confirmation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSmartExtenderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmartExtenderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent nothing is attached, and the inflated root gets no parent-derived
        // layout parameters.
        return ViewDataBinding.<FragmentSmartExtenderConfirmationBinding>inflateInternal(
            inflater, R.layout.fragment_smart_extender_confirmation, null, false, component);
    }

    public static FragmentSmartExtenderConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmartExtenderConfirmationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view passed in must be the root of fragment_smart_extender_confirmation; the result
        // of bind is cast to this type.
        return (FragmentSmartExtenderConfirmationBinding)bind(component, view, R.layout.fragment_smart_extender_confirmation);
    }
}
