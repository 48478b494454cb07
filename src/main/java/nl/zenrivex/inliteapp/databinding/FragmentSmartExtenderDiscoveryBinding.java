/*
 * Declares the binding contract for the smart-extender discovery screen. It exposes two Lottie
 * animation views, an image, a RecyclerView list, a not-found view, title and subtitle text, and
 * an included general-error binding, together with a bindable SmartExtenderDiscoveryViewModel. A
 * concrete subclass fills the final fields through the protected constructor and implements
 * setViewModel, while getViewModel reads the stored field back. The inflate and bind overloads all
 * resolve to the fragment_smart_extender_discovery layout.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.discovery.SmartExtenderDiscoveryViewModel;

public abstract class FragmentSmartExtenderDiscoveryBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView foundLoading;
    @NonNull
    public final AppCompatImageView image;
    /**
     * This field is a binding object, not a plain view; its views are reached through it, and it
     * is refreshed as a child of this binding.
     */
    @NonNull
    public final LayoutGeneralErrorBinding layoutSmartExtenderDiscoveryFailed;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final LottieAnimationView loading;
    @NonNull
    public final View notFound;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Only the subclass's setViewModel writes this field, and it stays null until that call is
     * made.
     */
    @Bindable
    protected SmartExtenderDiscoveryViewModel mViewModel;

    /**
     * The subclass calls this once after mapBindings, passing each view in the order of these
     * parameters; the fields are final after that.
     */
    protected FragmentSmartExtenderDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView foundLoading, AppCompatImageView image,
        LayoutGeneralErrorBinding layoutSmartExtenderDiscoveryFailed,
        androidx.recyclerview.widget.RecyclerView list, LottieAnimationView loading, View notFound,
        AppCompatTextView subtitle, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foundLoading = foundLoading;
        this.image = image;
        this.layoutSmartExtenderDiscoveryFailed = layoutSmartExtenderDiscoveryFailed;
        this.list = list;
        this.loading = loading;
        this.notFound = notFound;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Subclasses decide what a new model triggers; here the contract only requires that the value
     * be stored for getViewModel.
     */
    public abstract void setViewModel(@Nullable nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.discovery.SmartExtenderDiscoveryViewModel viewModel);

    @Nullable
    public nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.discovery.SmartExtenderDiscoveryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSmartExtenderDiscoveryBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root supplies layout parameters and receives the view only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmartExtenderDiscoveryBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSmartExtenderDiscoveryBinding>inflateInternal(
            inflater, R.layout.fragment_smart_extender_discovery, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSmartExtenderDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmartExtenderDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSmartExtenderDiscoveryBinding>inflateInternal(
            inflater, R.layout.fragment_smart_extender_discovery, null, false, component);
    }

    public static FragmentSmartExtenderDiscoveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmartExtenderDiscoveryBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the view is the root of fragment_smart_extender_discovery.
        return (FragmentSmartExtenderDiscoveryBinding)bind(component, view, R.layout.fragment_smart_extender_discovery);
    }
}
