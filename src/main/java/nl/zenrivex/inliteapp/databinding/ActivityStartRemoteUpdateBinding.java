/*
 * Declares the fields of activity_start_remote_update, static factories that inflate that layout
 * or bind an existing view tree, and the bindable state value. The non-deprecated factories pass
 * DataBindingUtil's default component to deprecated overloads, which hand
 * R.layout.activity_start_remote_update to ViewDataBinding. setState is left to the concrete
 * subclass, while getState returns whatever the protected mState field holds.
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
import nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState;

/**
 * Holds the cancel button and the four included status layouts of activity_start_remote_update,
 * and the state variable that picks which of them is shown.
 */
public abstract class ActivityStartRemoteUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnCancel;

  @NonNull
  public final LayoutGeneralErrorBinding layoutSmartHubUpdateError;

  @NonNull
  public final LayoutGeneralSuccessBinding layoutSmartHubUpdateSuccess;

  /**
   * Same binding type as layoutSmartHubUpdateSuccess but a separate instance, bound to its own
   * included views.
   */
  @NonNull
  public final LayoutGeneralSuccessBinding layoutSmartHubUpdateSuccessTeachIn;

  @NonNull
  public final LayoutGeneralSearchingBinding layoutSmartHubUpdateUpdating;

  @Bindable
  protected RemoteUpdateState mState;

  /**
   * The five view arguments come from the concrete subclass after it maps the layout; the included
   * layouts arrive as their own binding objects rather than as plain views.
   */
  protected ActivityStartRemoteUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnCancel,
      LayoutGeneralErrorBinding layoutSmartHubUpdateError,
      LayoutGeneralSuccessBinding layoutSmartHubUpdateSuccess,
      LayoutGeneralSuccessBinding layoutSmartHubUpdateSuccessTeachIn,
      LayoutGeneralSearchingBinding layoutSmartHubUpdateUpdating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.layoutSmartHubUpdateError = layoutSmartHubUpdateError;
    this.layoutSmartHubUpdateSuccess = layoutSmartHubUpdateSuccess;
    this.layoutSmartHubUpdateSuccessTeachIn = layoutSmartHubUpdateSuccessTeachIn;
    this.layoutSmartHubUpdateUpdating = layoutSmartHubUpdateUpdating;
  }

  /**
   * Each concrete binding decides how a new state reaches the views; callers set it here rather
   * than writing mState directly.
   */
  public abstract void setState(@Nullable RemoteUpdateState state);

  @Nullable
  public RemoteUpdateState getState() {
    return mState;
  }

  @NonNull
  public static ActivityStartRemoteUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartRemoteUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartRemoteUpdateBinding>inflateInternal(inflater, R.layout.activity_start_remote_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartRemoteUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartRemoteUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStartRemoteUpdateBinding>inflateInternal(inflater, R.layout.activity_start_remote_update, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated, for example one set as an activity's content,
   * using the default component.
   */
  public static ActivityStartRemoteUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartRemoteUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityStartRemoteUpdateBinding)bind(component, view, R.layout.activity_start_remote_update);
  }
}
