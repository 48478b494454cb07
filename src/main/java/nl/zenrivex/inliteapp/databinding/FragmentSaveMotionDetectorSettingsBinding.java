/*
 * Gives typed access to the save-motion-detector-settings layout: a cancel button and an included
 * layout exposed as its own binding. It also carries one bindable Boolean, savingFailed. The
 * getter here reads the stored value, while the setter is abstract and left to the concrete
 * subclass, which can mark bindings dirty when the value changes. Inflate and bind follow the
 * usual pattern with a given or default component.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class FragmentSaveMotionDetectorSettingsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton btnCancel;

    /**
     * Binding of the included failure layout; reach its views through this object rather than
     * searching the root.
     */
    @NonNull
    public final LayoutSaveMotionDetectorSettingsFailedBinding layoutSaveMotionDetectorSettingsFailed;

    /**
     * Null until setSavingFailed is first called; a boxed Boolean, so callers must handle null as
     * well as true and false.
     */
    @Bindable
    protected Boolean mSavingFailed;

    protected FragmentSaveMotionDetectorSettingsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageButton btnCancel,
            LayoutSaveMotionDetectorSettingsFailedBinding layoutSaveMotionDetectorSettingsFailed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.layoutSaveMotionDetectorSettingsFailed = layoutSaveMotionDetectorSettingsFailed;
    }

    /**
     * Implemented by the concrete subclass for this layout.
     */
    public abstract void setSavingFailed(@Nullable Boolean savingFailed);

    /**
     * Returns the stored value as is, with no default, so it can be null.
     */
    @Nullable
    public Boolean getSavingFailed() {
        return mSavingFailed;
    }

    @NonNull
    public static FragmentSaveMotionDetectorSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSaveMotionDetectorSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates fragment_save_motion_detector_settings; attachToRoot controls whether root
        // receives the tree or only lends layout parameters.
        return ViewDataBinding.<FragmentSaveMotionDetectorSettingsBinding>inflateInternal(inflater, R.layout.fragment_save_motion_detector_settings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSaveMotionDetectorSettingsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSaveMotionDetectorSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: the caller adds the returned root to a parent.
        return ViewDataBinding.<FragmentSaveMotionDetectorSettingsBinding>inflateInternal(inflater, R.layout.fragment_save_motion_detector_settings, null, false, component);
    }

    public static FragmentSaveMotionDetectorSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSaveMotionDetectorSettingsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSaveMotionDetectorSettingsBinding)bind(component, view, R.layout.fragment_save_motion_detector_settings);
    }
}
