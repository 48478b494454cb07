/*
 * Declares the abstract binding for the smart lamp discovery layout. It holds the guideline and
 * the included general info binding as public views. It keeps the bindable view model in a
 * protected field for the concrete subclass to bind from. It also offers static factories that
 * inflate or attach the layout, where each non-deprecated factory passes DataBindingUtil's default
 * component to its deprecated twin, which does the work.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.SmartLampDiscoveryViewModel;

public abstract class FragmentSmartLampDiscoveryBinding extends ViewDataBinding {
    @NonNull
    public final Guideline glImage;
    @NonNull
    public final LayoutGeneralInfoBinding layoutSmartLampUpdateNeeded;

    /**
     * _localFieldCount is handed to ViewDataBinding to size its table of observed fields. The view
     * references are set once here and never change.
     */
    protected FragmentSmartLampDiscoveryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline glImage,
            LayoutGeneralInfoBinding layoutSmartLampUpdateNeeded) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glImage = glImage;
        this.layoutSmartLampUpdateNeeded = layoutSmartLampUpdateNeeded;
    }

    public abstract void setViewModel(@Nullable SmartLampDiscoveryViewModel viewModel);

    @Nullable
    public SmartLampDiscoveryViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    protected SmartLampDiscoveryViewModel mViewModel;

    @NonNull
    public static FragmentSmartLampDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmartLampDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for
        // fragment_smart_lamp_discovery.
        return (FragmentSmartLampDiscoveryBinding) ViewDataBinding.inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.fragment_smart_lamp_discovery, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSmartLampDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmartLampDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the view is returned detached and gets no layout
        // parameters from a parent.
        return (FragmentSmartLampDiscoveryBinding) ViewDataBinding.inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.fragment_smart_lamp_discovery, null, false, component);
    }

    @NonNull
    public static FragmentSmartLampDiscoveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmartLampDiscoveryBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from fragment_smart_lamp_discovery; the layout id is
        // passed so the matching binding class is built.
        return (FragmentSmartLampDiscoveryBinding)bind(component, view, nl.zenrivex.inliteapp.R.layout.fragment_smart_lamp_discovery);
    }
}
