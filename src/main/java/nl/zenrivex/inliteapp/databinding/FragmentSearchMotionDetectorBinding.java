/*
 * Declares the typed handle for the motion-detector search fragment layout: the cancel button,
 * three included sub-layout bindings for searching, found and not found, and one bindable
 * SearchingState. Every static inflate and bind method goes through the library with this layout's
 * resource id. setState is left to the concrete binding, which decides how the state drives the
 * includes.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.search.SearchingState;

public abstract class FragmentSearchMotionDetectorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnCancel;
    @NonNull
    public final LayoutMotionDetectorNotFoundBinding layoutMotionDetectorNotFound;
    @NonNull
    public final LayoutMotionDetectorSearchingBinding layoutMotionDetectorSearching;
    @NonNull
    public final LayoutNewMotionDetectorFoundBinding layoutNewMotionDetectorFound;
    /**
     * Holds the last value passed to setState; null until one is set.
     */
    @Bindable
    protected SearchingState mState;

    /**
     * _localFieldCount tells the base class how many observed fields the concrete binding tracks.
     */
    protected FragmentSearchMotionDetectorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnCancel, LayoutMotionDetectorNotFoundBinding layoutMotionDetectorNotFound, LayoutMotionDetectorSearchingBinding layoutMotionDetectorSearching, LayoutNewMotionDetectorFoundBinding layoutNewMotionDetectorFound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.layoutMotionDetectorNotFound = layoutMotionDetectorNotFound;
        this.layoutMotionDetectorSearching = layoutMotionDetectorSearching;
        this.layoutNewMotionDetectorFound = layoutNewMotionDetectorFound;
    }

    public static FragmentSearchMotionDetectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none was registered.
        return FragmentSearchMotionDetectorBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchMotionDetectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for its root; when
        // attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentSearchMotionDetectorBinding>inflateInternal(inflater, R.layout.fragment_search_motion_detector, root, attachToRoot, component);
    }

    public static FragmentSearchMotionDetectorBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentSearchMotionDetectorBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchMotionDetectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the returned root is detached and has no layout parameters
        // from a parent.
        return ViewDataBinding.<FragmentSearchMotionDetectorBinding>inflateInternal(inflater, R.layout.fragment_search_motion_detector, null, false, component);
    }

    public static FragmentSearchMotionDetectorBinding bind(@NonNull View view) {
        return FragmentSearchMotionDetectorBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchMotionDetectorBinding bind(@NonNull View view, @Nullable Object component) {
        // The resource id lets the library pick the binding class; the result is cast to this
        // type, so view is expected to be this layout's root.
        return (FragmentSearchMotionDetectorBinding) bind(component, view, R.layout.fragment_search_motion_detector);
    }

    /**
     * The concrete binding stores the state here and requests a rebind.
     */
    public abstract void setState(@Nullable SearchingState State);

    @Nullable
    public SearchingState getState() {
        return mState;
    }
}
