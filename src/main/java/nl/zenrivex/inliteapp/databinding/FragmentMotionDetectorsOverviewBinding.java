/*
 * Gives typed access to the motion-detectors overview layout: a back button, a Lottie loading
 * animation and two included layouts. Each included layout is exposed as its own binding object
 * rather than as a view. Inflation and binding follow the same pattern as the other layout
 * bindings: they funnel into ViewDataBinding with either a given component or the default one. The
 * concrete subclass in FragmentMotionDetectorsOverviewBindingImpl links both included bindings to
 * this one, so they invalidate and execute together.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nl.zenrivex.inliteapp.R;

public abstract class FragmentMotionDetectorsOverviewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton btnBack;

    /**
     * Binding of an included layout; its views are reached through this object, and its pending
     * bindings run when the outer binding executes.
     */
    @NonNull
    public final LayoutMotionDetectorsListBinding layoutMotionDetectorsList;

    @NonNull
    public final LayoutNoMotionDetectorsBinding layoutNoMotionDetectors;

    @NonNull
    public final LottieAnimationView loadingIndicator;

    /**
     * The concrete subclass passes 2 here, one local field for each included binding it observes.
     */
    protected FragmentMotionDetectorsOverviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageButton btnBack,
            LayoutMotionDetectorsListBinding layoutMotionDetectorsList,
            LayoutNoMotionDetectorsBinding layoutNoMotionDetectors,
            LottieAnimationView loadingIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.layoutMotionDetectorsList = layoutMotionDetectorsList;
        this.layoutNoMotionDetectors = layoutNoMotionDetectors;
        this.loadingIndicator = loadingIndicator;
    }

    @NonNull
    public static FragmentMotionDetectorsOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMotionDetectorsOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters and may be null.
        return ViewDataBinding.<FragmentMotionDetectorsOverviewBinding>inflateInternal(inflater, R.layout.fragment_motion_detectors_overview, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMotionDetectorsOverviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMotionDetectorsOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the caller places the returned root view.
        return ViewDataBinding.<FragmentMotionDetectorsOverviewBinding>inflateInternal(inflater, R.layout.fragment_motion_detectors_overview, null, false, component);
    }

    public static FragmentMotionDetectorsOverviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMotionDetectorsOverviewBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentMotionDetectorsOverviewBinding)bind(component, view, R.layout.fragment_motion_detectors_overview);
    }
}
