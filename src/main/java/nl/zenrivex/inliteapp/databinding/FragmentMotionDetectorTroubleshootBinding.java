/*
 * Gives typed access to the views of the motion-detector troubleshoot layout: one button, one
 * image button and three text views. The static inflate methods build the view tree from that
 * single layout resource and return the binding. The bind methods attach a binding to a tree that
 * already exists. Overloads without a component argument fetch DataBindingUtil's default component
 * and pass it on, so every path ends in one of two ViewDataBinding calls.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

/**
 * Abstract: callers get an instance only through inflate or bind, which return the concrete
 * subclass made for this layout.
 */
public abstract class FragmentMotionDetectorTroubleshootBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnAddMotionDetector;

    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final AppCompatTextView tvAddMotionDetectorSubtitle;

    @NonNull
    public final AppCompatTextView tvMotionDetectorInstructionDescription;

    @NonNull
    public final AppCompatTextView tvMotionDetectorInstructionTitle;

    /**
     * The base class takes the binding component, the root view and the number of observable local
     * fields it must track; the five views arrive already located in the inflated tree and are
     * stored unchanged.
     */
    protected FragmentMotionDetectorTroubleshootBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnAddMotionDetector,
            AppCompatImageButton btnBack, AppCompatTextView tvAddMotionDetectorSubtitle,
            AppCompatTextView tvMotionDetectorInstructionDescription,
            AppCompatTextView tvMotionDetectorInstructionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddMotionDetector = btnAddMotionDetector;
        this.btnBack = btnBack;
        this.tvAddMotionDetectorSubtitle = tvAddMotionDetectorSubtitle;
        this.tvMotionDetectorInstructionDescription = tvMotionDetectorInstructionDescription;
        this.tvMotionDetectorInstructionTitle = tvMotionDetectorInstructionTitle;
    }

    @NonNull
    public static FragmentMotionDetectorTroubleshootBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which stays null unless one was registered through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMotionDetectorTroubleshootBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMotionDetectorTroubleshootBinding>inflateInternal(inflater, R.layout.fragment_motion_detector_troubleshoot, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMotionDetectorTroubleshootBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMotionDetectorTroubleshootBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned root detached, so the caller
        // must add it to a container itself.
        return ViewDataBinding.<FragmentMotionDetectorTroubleshootBinding>inflateInternal(inflater, R.layout.fragment_motion_detector_troubleshoot, null, false, component);
    }

    public static FragmentMotionDetectorTroubleshootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMotionDetectorTroubleshootBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind resolves the binding through this layout id, so the cast succeeds only if
        // the view was inflated from this same layout.
        return (FragmentMotionDetectorTroubleshootBinding)bind(component, view, R.layout.fragment_motion_detector_troubleshoot);
    }
}
