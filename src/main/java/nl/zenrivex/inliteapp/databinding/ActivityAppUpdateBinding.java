/*
 * Exposes the views of the activity_app_update layout as typed fields, holds the bindable
 * mandatoryUpdate value, and provides static factories that inflate that layout or bind a view
 * already inflated from it. The factories all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_app_update. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent(). Writing the value is left to the concrete subclass
 * through the abstract setter, while the getter here just reads the protected field.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

/**
 * Binding for the app update screen. mandatoryUpdate picks the information text and hides the
 * postpone button.
 */
public abstract class ActivityAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPostponeUpdate;

  @NonNull
  public final AppCompatButton btnStartUpdate;

  /**
   * Typed as a plain View, so only View methods are available on the header without a cast.
   */
  @NonNull
  public final View toolbarHeader;

  @NonNull
  public final AppCompatTextView tvUpdateInformation;

  /**
   * A boxed Boolean, so besides true and false it can be null, which is its state until a value is
   * assigned.
   */
  @Bindable
  protected Boolean mMandatoryUpdate;

  protected ActivityAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPostponeUpdate,
      AppCompatButton btnStartUpdate,
      View toolbarHeader,
      AppCompatTextView tvUpdateInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPostponeUpdate = btnPostponeUpdate;
    this.btnStartUpdate = btnStartUpdate;
    this.toolbarHeader = toolbarHeader;
    this.tvUpdateInformation = tvUpdateInformation;
  }

  /**
   * Abstract here; the concrete subclass decides how the value is stored and applied to the views.
   */
  public abstract void setMandatoryUpdate(@Nullable Boolean MandatoryUpdate);

  @Nullable
  public Boolean getMandatoryUpdate() {
    // Returns the field as is, so callers must handle null rather than assume false.
    return mMandatoryUpdate;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_update, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_update, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated layout detached, with no parent
    // layout params.
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, null, false, component);
  }

  public static ActivityAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppUpdateBinding)bind(component, view, R.layout.activity_app_update);
  }
}
