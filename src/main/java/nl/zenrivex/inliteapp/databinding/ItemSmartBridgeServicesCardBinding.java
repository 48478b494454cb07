/*
 * Abstract binding for the item_smart_bridge_services_card layout. It holds the five view
 * references and three bindable values: a title, a subtitle and an icon drawable. Each value has a
 * plain getter and an abstract setter for a concrete subclass. The static inflate and bind
 * factories build the binding through ViewDataBinding with this layout id, and the overloads
 * without a component use DataBindingUtil's default one.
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

public abstract class ItemSmartBridgeServicesCardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final android.widget.ImageView ivChevron;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelNew;

    @NonNull
    public final androidx.cardview.widget.CardView rootView;

    /**
     * Null until setTitle is called; getTitle returns it unchanged.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    /**
     * Held as a Drawable rather than a resource id, so the caller resolves it before setting it.
     */
    @Bindable
    protected android.graphics.drawable.Drawable mIconDrawable;

    /**
     * The subclass locates the views and passes them in parameter order; _localFieldCount counts
     * the observable fields it tracks.
     */
    protected ItemSmartBridgeServicesCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.widget.ImageView ivChevron
        , androidx.appcompat.widget.AppCompatTextView labelName
        , androidx.appcompat.widget.AppCompatTextView labelNew
        , androidx.cardview.widget.CardView rootView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.ivChevron = ivChevron;
        this.labelName = labelName;
        this.labelNew = labelNew;
        this.rootView = rootView;
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * Abstract, so the subclass decides how a new title reaches the views.
     */
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }
    public abstract void setSubtitle(@Nullable String Subtitle);
    @Nullable
    public android.graphics.drawable.Drawable getIconDrawable() {
        return mIconDrawable;
    }
    public abstract void setIconDrawable(@Nullable android.graphics.drawable.Drawable IconDrawable);
    /**
     * root supplies layout params, and with attachToRoot true the inflated view is also added to
     * root.
     */
    @NonNull
    public static ItemSmartBridgeServicesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes the binding component explicitly.
     */
    @NonNull
    @Deprecated
    public static ItemSmartBridgeServicesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSmartBridgeServicesCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_bridge_services_card, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and unattached, so no parent layout params apply.
     */
    @NonNull
    public static ItemSmartBridgeServicesCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSmartBridgeServicesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSmartBridgeServicesCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_bridge_services_card, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from item_smart_bridge_services_card instead of inflating a
     * new one.
     */
    @NonNull
    public static ItemSmartBridgeServicesCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSmartBridgeServicesCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSmartBridgeServicesCardBinding)bind(bindingComponent, view, R.layout.item_smart_bridge_services_card);
    }
}
