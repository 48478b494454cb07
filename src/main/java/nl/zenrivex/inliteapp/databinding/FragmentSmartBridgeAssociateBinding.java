/*
 * Declares the typed handle for the smart-bridge associate fragment layout, exposing three
 * included general sub-layouts for error, searching and success, plus one bindable
 * SmartBridgeAssociateViewModel. The static inflate and bind methods find this layout by its
 * resource id. setViewModel is left to the concrete binding, which decides how the view model
 * drives the three sub-layouts.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.associate.SmartBridgeAssociateViewModel;

public abstract class FragmentSmartBridgeAssociateBinding extends ViewDataBinding {
    /**
     * Each include field is the binding of that sub-layout, not its root view; getRoot gives the
     * view.
     */
    @NonNull
    public final LayoutGeneralErrorBinding layoutSmartBridgeError;
    @NonNull
    public final LayoutGeneralSearchingBinding layoutSmartBridgeSearching;
    @NonNull
    public final LayoutGeneralSuccessBinding layoutSmartBridgeSuccess;
    /**
     * Holds the last value passed to setViewModel; null until one is set.
     */
    @Bindable
    protected SmartBridgeAssociateViewModel mViewModel;

    protected FragmentSmartBridgeAssociateBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutGeneralErrorBinding layoutSmartBridgeError, LayoutGeneralSearchingBinding layoutSmartBridgeSearching, LayoutGeneralSuccessBinding layoutSmartBridgeSuccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSmartBridgeError = layoutSmartBridgeError;
        this.layoutSmartBridgeSearching = layoutSmartBridgeSearching;
        this.layoutSmartBridgeSuccess = layoutSmartBridgeSuccess;
    }

    public static FragmentSmartBridgeAssociateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default DataBindingComponent, which is null unless one was set
        // app-wide.
        return FragmentSmartBridgeAssociateBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmartBridgeAssociateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_smart_bridge_associate and returns its binding; attachToRoot decides
        // whether the view is added to root.
        return ViewDataBinding.<FragmentSmartBridgeAssociateBinding>inflateInternal(inflater, R.layout.fragment_smart_bridge_associate, root, attachToRoot, component);
    }

    public static FragmentSmartBridgeAssociateBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentSmartBridgeAssociateBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmartBridgeAssociateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view is detached and has no layout parameters from
        // one.
        return ViewDataBinding.<FragmentSmartBridgeAssociateBinding>inflateInternal(inflater, R.layout.fragment_smart_bridge_associate, null, false, component);
    }

    public static FragmentSmartBridgeAssociateBinding bind(@NonNull View view) {
        return FragmentSmartBridgeAssociateBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmartBridgeAssociateBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view is expected to be the root of
        // fragment_smart_bridge_associate.
        return (FragmentSmartBridgeAssociateBinding) bind(component, view, R.layout.fragment_smart_bridge_associate);
    }

    /**
     * The concrete binding stores the view model here; how it affects the includes is decided
     * there.
     */
    public abstract void setViewModel(@Nullable SmartBridgeAssociateViewModel viewModel);

    @Nullable
    public SmartBridgeAssociateViewModel getViewModel() {
        return mViewModel;
    }
}
