/*
 * Abstract binding for the item_smart_bridge_discovered layout. It holds the four view references
 * and the bindable item, which a concrete subclass fills and displays. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with this layout id, and that call
 * builds the subclass. The overloads without a component pass DataBindingUtil's default one.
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
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartBridgeDiscoveredUiModel;

public abstract class ItemSmartBridgeDiscoveredBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelNew;

    @NonNull
    public final androidx.cardview.widget.CardView rootView;

    /**
     * Set through setItem and null until then; getItem returns it as is.
     */
    @Bindable
    protected SmartBridgeDiscoveredUiModel mItem;

    /**
     * The subclass passes in views already located by mapBindings; _localFieldCount is the number
     * of observable fields the subclass tracks.
     */
    protected ItemSmartBridgeDiscoveredBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView labelName
        , androidx.appcompat.widget.AppCompatTextView labelNew
        , androidx.cardview.widget.CardView rootView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.labelName = labelName;
        this.labelNew = labelNew;
        this.rootView = rootView;
    }
    @Nullable
    public SmartBridgeDiscoveredUiModel getItem() {
        return mItem;
    }
    public abstract void setItem(@Nullable SmartBridgeDiscoveredUiModel Item);
    /**
     * root supplies layout params for the inflated view, and with attachToRoot true the view is
     * also added to root.
     */
    @NonNull
    public static ItemSmartBridgeDiscoveredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSmartBridgeDiscoveredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The deprecated overloads take the binding component explicitly instead of using the
        // default.
        return (ItemSmartBridgeDiscoveredBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_bridge_discovered, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and unattached, so no parent layout params are applied.
     */
    @NonNull
    public static ItemSmartBridgeDiscoveredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSmartBridgeDiscoveredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSmartBridgeDiscoveredBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_bridge_discovered, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from item_smart_bridge_discovered instead of inflating a new
     * one.
     */
    @NonNull
    public static ItemSmartBridgeDiscoveredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSmartBridgeDiscoveredBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSmartBridgeDiscoveredBinding)bind(bindingComponent, view, R.layout.item_smart_bridge_discovered);
    }
}
