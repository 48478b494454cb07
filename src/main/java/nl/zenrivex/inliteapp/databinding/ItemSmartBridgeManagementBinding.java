/*
 * Abstract binding for the item_smart_bridge_management layout. It keeps references to its seven
 * views and to two bindable values, a DeviceOverview and a device update text, which a concrete
 * subclass writes into those views. The getters return the stored values and the setters are
 * abstract. The static inflate and bind factories build the binding through ViewDataBinding with
 * this layout id; the overloads without a component use DataBindingUtil's default one.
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
import nl.zenrivex.inliteapp.domain.model.DeviceOverview;

public abstract class ItemSmartBridgeManagementBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivVersionState;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelFirmwareVersion;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelUpdateSmartBridgeAutoUpdate;

    /**
     * The subclass shows or hides this view based on the device's update state.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingIndicator;

    @NonNull
    public final androidx.cardview.widget.CardView rootView;

    /**
     * Null until setDeviceOverview is called; the subclass reads the device name and update state
     * from it.
     */
    @Bindable
    protected DeviceOverview mDeviceOverview;
    /**
     * Text set by the caller, which the subclass shows in labelFirmwareVersion.
     */
    @Bindable
    protected String mDeviceUpdateText;

    /**
     * The subclass locates these views through mapBindings and passes them in parameter order.
     */
    protected ItemSmartBridgeManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatImageView ivVersionState
        , androidx.appcompat.widget.AppCompatTextView labelFirmwareVersion
        , androidx.appcompat.widget.AppCompatTextView labelName
        , androidx.appcompat.widget.AppCompatTextView labelUpdateSmartBridgeAutoUpdate
        , com.airbnb.lottie.LottieAnimationView loadingIndicator
        , androidx.cardview.widget.CardView rootView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.ivVersionState = ivVersionState;
        this.labelFirmwareVersion = labelFirmwareVersion;
        this.labelName = labelName;
        this.labelUpdateSmartBridgeAutoUpdate = labelUpdateSmartBridgeAutoUpdate;
        this.loadingIndicator = loadingIndicator;
        this.rootView = rootView;
    }
    @Nullable
    public DeviceOverview getDeviceOverview() {
        return mDeviceOverview;
    }
    /**
     * The implementation stores the value, marks it dirty and schedules a rebind rather than
     * touching the views directly.
     */
    public abstract void setDeviceOverview(@Nullable DeviceOverview DeviceOverview);
    @Nullable
    public String getDeviceUpdateText() {
        return mDeviceUpdateText;
    }
    public abstract void setDeviceUpdateText(@Nullable String DeviceUpdateText);
    /**
     * root supplies layout params, and with attachToRoot true the inflated view is also added to
     * root.
     */
    @NonNull
    public static ItemSmartBridgeManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSmartBridgeManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSmartBridgeManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_bridge_management, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached, with no parent, so no parent layout params apply.
     */
    @NonNull
    public static ItemSmartBridgeManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSmartBridgeManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSmartBridgeManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_bridge_management, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated item_smart_bridge_management view instead of inflating a new one.
     */
    @NonNull
    public static ItemSmartBridgeManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSmartBridgeManagementBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSmartBridgeManagementBinding)bind(bindingComponent, view, R.layout.item_smart_bridge_management);
    }
}
