/*
 * Declares the view handles and the bindable item for a smart device row, and provides static
 * factories that inflate or bind the item_smart_device layout. The constructor assigns every view
 * once from a subclass, and the fields stay final after that. mItem is written only by subclasses
 * through the abstract setItem and is read back through getItem. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads reach
 * ViewDataBinding.inflateInternal or the base bind with the layout id.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nl.zenrivex.inliteapp.R;

public abstract class ItemSmartDeviceBinding extends ViewDataBinding {
    @NonNull
    public final View borderBottom;
    @NonNull
    public final View borderSection;
    @NonNull
    public final AppCompatImageView ivHexagonFirst;
    @NonNull
    public final AppCompatImageView ivHexagonSecond;
    @NonNull
    public final AppCompatImageView ivHexagonThird;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatTextView labelActivatedBy;
    @NonNull
    public final AppCompatTextView labelName;
    @NonNull
    public final AppCompatTextView labelSection;
    @NonNull
    public final AppCompatTextView labelState;
    @NonNull
    public final LinearLayout llHexagons;
    @NonNull
    public final AppCompatSeekBar sliderIntensity;
    @NonNull
    public final LottieAnimationView spinnerLoading;
    @NonNull
    public final SwitchCompat swLightZone;
    @Bindable
    protected nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. Every view argument
     * must be the matching view from the layout, because the fields are final and cannot be
     * reassigned later.
     */
    protected ItemSmartDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View borderBottom, View borderSection, AppCompatImageView ivHexagonFirst,
        AppCompatImageView ivHexagonSecond, AppCompatImageView ivHexagonThird,
        AppCompatImageView ivIcon, AppCompatTextView labelActivatedBy, AppCompatTextView labelName,
        AppCompatTextView labelSection, AppCompatTextView labelState, LinearLayout llHexagons,
        AppCompatSeekBar sliderIntensity, LottieAnimationView spinnerLoading,
        SwitchCompat swLightZone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.borderBottom = borderBottom;
        this.borderSection = borderSection;
        this.ivHexagonFirst = ivHexagonFirst;
        this.ivHexagonSecond = ivHexagonSecond;
        this.ivHexagonThird = ivHexagonThird;
        this.ivIcon = ivIcon;
        this.labelActivatedBy = labelActivatedBy;
        this.labelName = labelName;
        this.labelSection = labelSection;
        this.labelState = labelState;
        this.llHexagons = llHexagons;
        this.sliderIntensity = sliderIntensity;
        this.spinnerLoading = spinnerLoading;
        this.swLightZone = swLightZone;
    }

    /**
     * An implementation must store the value in mItem and schedule a rebind, or the views keep
     * showing the previous item.
     */
    public abstract void setItem(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel Item);

    @Nullable
    public nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel getItem() {
        // Returns the last value passed to setItem, or null if none has been set.
        return mItem;
    }

    @NonNull
    public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any binding adapters configured there apply to the
        // result.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true, the inflated row is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemSmartDeviceBinding>inflateInternal(inflater, R.layout.item_smart_device, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the layout parameters on the layout's root element are not resolved
        // against a container.
        return ViewDataBinding.<ItemSmartDeviceBinding>inflateInternal(inflater, R.layout.item_smart_device, null, false, component);
    }

    public static ItemSmartDeviceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSmartDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_smart_device.
        return (ItemSmartDeviceBinding)bind(component, view, R.layout.item_smart_device);
    }
}
