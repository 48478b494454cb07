/*
 * Declares the binding contract for the smart-hub association layout. It has three included
 * bindings (error, searching, success) and a bindable SmartHubAssociateViewModel, the same shape
 * as the smart-extender association binding. A concrete subclass supplies the included bindings
 * through the protected constructor and implements setViewModel. The inflate and bind overloads
 * all target fragment_smart_hub_associate.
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
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateViewModel;

public abstract class FragmentSmartHubAssociateBinding extends ViewDataBinding {

    /**
     * Each of these three fields is an included child binding rather than a plain view, so its
     * views and variables are reached through it.
     */
    @NonNull
    public final LayoutGeneralErrorBinding layoutSmartHubError;
    @NonNull
    public final LayoutGeneralSearchingBinding layoutSmartHubSearching;
    @NonNull
    public final LayoutGeneralSuccessBinding layoutSmartHubSuccess;
    /**
     * Written only by the subclass's setViewModel, and null until then.
     */
    @Bindable
    protected SmartHubAssociateViewModel mViewModel;

    /**
     * A concrete subclass calls this once with the included bindings taken from the mapped layout;
     * the fields are final after that.
     */
    protected FragmentSmartHubAssociateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutGeneralErrorBinding layoutSmartHubError,
        LayoutGeneralSearchingBinding layoutSmartHubSearching,
        LayoutGeneralSuccessBinding layoutSmartHubSuccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSmartHubError = layoutSmartHubError;
        this.layoutSmartHubSearching = layoutSmartHubSearching;
        this.layoutSmartHubSuccess = layoutSmartHubSuccess;
    }

    /**
     * Subclasses decide whether a new model marks bindings dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SmartHubAssociateViewModel viewModel);

    @Nullable
    public SmartHubAssociateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSmartHubAssociateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the view is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmartHubAssociateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSmartHubAssociateBinding>inflateInternal(
            inflater, R.layout.fragment_smart_hub_associate, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSmartHubAssociateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmartHubAssociateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the returned root is not attached to anything.
        return ViewDataBinding.<FragmentSmartHubAssociateBinding>inflateInternal(
            inflater, R.layout.fragment_smart_hub_associate, null, false, component);
    }

    public static FragmentSmartHubAssociateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmartHubAssociateBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the view is the root of fragment_smart_hub_associate.
        return (FragmentSmartHubAssociateBinding)bind(component, view, R.layout.fragment_smart_hub_associate);
    }
}
