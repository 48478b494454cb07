/*
 * Declares the typed handle for the light-zone selection fragment layout: a back button, a done
 * button and a RecyclerView of light zones. It has no bindable variables, so the caller wires the
 * listeners and the list adapter itself. Every static inflate and bind method ends in the library
 * call with this layout's resource id.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;

public abstract class FragmentSelectMotionDetectorLightZonesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final AppCompatButton btnDone;
    @NonNull
    public final RecyclerView rcvMotionDetectorLightZones;

    /**
     * The views arrive already found in the inflated tree and stay fixed as final fields for the
     * binding's lifetime.
     */
    protected FragmentSelectMotionDetectorLightZonesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnBack, AppCompatButton btnDone, RecyclerView rcvMotionDetectorLightZones) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.rcvMotionDetectorLightZones = rcvMotionDetectorLightZones;
    }

    public static FragmentSelectMotionDetectorLightZonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default DataBindingComponent, which is null unless one was registered
        // app-wide.
        return FragmentSelectMotionDetectorLightZonesBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectMotionDetectorLightZonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentSelectMotionDetectorLightZonesBinding>inflateInternal(inflater, R.layout.fragment_select_motion_detector_light_zones, root, attachToRoot, component);
    }

    public static FragmentSelectMotionDetectorLightZonesBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentSelectMotionDetectorLightZonesBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectMotionDetectorLightZonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root is detached and carries no parent layout parameters.
        return ViewDataBinding.<FragmentSelectMotionDetectorLightZonesBinding>inflateInternal(inflater, R.layout.fragment_select_motion_detector_light_zones, null, false, component);
    }

    public static FragmentSelectMotionDetectorLightZonesBinding bind(@NonNull View view) {
        return FragmentSelectMotionDetectorLightZonesBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectMotionDetectorLightZonesBinding bind(@NonNull View view, @Nullable Object component) {
        // The resource id lets the library pick the matching binding class; the result is cast to
        // this type, so view is expected to be this layout's root.
        return (FragmentSelectMotionDetectorLightZonesBinding) bind(component, view, R.layout.fragment_select_motion_detector_light_zones);
    }
}
