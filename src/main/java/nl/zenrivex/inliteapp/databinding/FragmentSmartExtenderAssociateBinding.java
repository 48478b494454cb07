/*
 * Declares the typed binding for the smart extender associate layout. It holds the three included
 * status layouts (error, searching and success) as final fields, plus the view model reference.
 * Its static inflate and bind overloads all create or attach an instance through ViewDataBinding
 * with R.layout.fragment_smart_extender_associate, and the overloads without a component use
 * DataBindingUtil's default component.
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
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.SmartExtenderAssociateViewModel;

public abstract class FragmentSmartExtenderAssociateBinding extends ViewDataBinding {
    @NonNull
    public final LayoutGeneralErrorBinding layoutSmartExtenderError;
    @NonNull
    public final LayoutGeneralSearchingBinding layoutSmartExtenderSearching;
    @NonNull
    public final LayoutGeneralSuccessBinding layoutSmartExtenderSuccess;
    /**
     * getViewModel returns whatever this field holds, which is null until a view model is set.
     */
    @Bindable
    protected SmartExtenderAssociateViewModel mViewModel;
    protected FragmentSmartExtenderAssociateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutGeneralErrorBinding layoutSmartExtenderError,
        LayoutGeneralSearchingBinding layoutSmartExtenderSearching,
        LayoutGeneralSuccessBinding layoutSmartExtenderSuccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSmartExtenderError = layoutSmartExtenderError;
        this.layoutSmartExtenderSearching = layoutSmartExtenderSearching;
        this.layoutSmartExtenderSuccess = layoutSmartExtenderSuccess;
    }
    /**
     * The concrete subclass stores the view model and marks the binding for rebinding.
     */
    public abstract void setViewModel(@Nullable SmartExtenderAssociateViewModel viewModel);
    @Nullable
    public SmartExtenderAssociateViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSmartExtenderAssociateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This form passes the default component and so is the usual entry point; the
        // four-argument form it calls is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartExtenderAssociateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSmartExtenderAssociateBinding>inflateInternal(inflater, R.layout.fragment_smart_extender_associate, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSmartExtenderAssociateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartExtenderAssociateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root view is not attached
        // and the caller must add it to a view hierarchy.
        return ViewDataBinding.<FragmentSmartExtenderAssociateBinding>inflateInternal(inflater, R.layout.fragment_smart_extender_associate, null, false, component);
    }
    public static FragmentSmartExtenderAssociateBinding bind(@NonNull View view) {
        // Attaches a binding to a view that was already inflated; the cast below assumes the view
        // came from the fragment_smart_extender_associate layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSmartExtenderAssociateBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentSmartExtenderAssociateBinding)bind(component, view, R.layout.fragment_smart_extender_associate);
    }
}
