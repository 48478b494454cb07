/*
 * Gives typed access to the smart-lamp dialog's six labels, one of which shows the firmware
 * version, plus a bindable Integer firmware version. Callers inflate or bind it and set the
 * firmware version. The subclass formats that value into the version label, and the other labels
 * are left to the caller.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class DialogSmartLampBinding extends ViewDataBinding {
  /**
   * The five action labels are plain TextViews; any clicks on them are handled by callers.
   */
  @NonNull
  public final TextView labelChangeToRgb;

  @NonNull
  public final TextView labelChangeToRgbwi;

  @NonNull
  public final TextView labelChangeToWhiteOnly;

  @NonNull
  public final TextView labelEditName;

  /**
   * The only label whose text is bound; the subclass writes it from mFirmwareVersion.
   */
  @NonNull
  public final TextView labelFirmwareVersion;

  @NonNull
  public final TextView labelRemoveLamp;

  /**
   * A boxed Integer, so it may be null; getFirmwareVersion returns it exactly as stored.
   */
  @Bindable
  protected Integer mFirmwareVersion;

  /**
   * Views arrive already located; the subclass passes them in from its bindings array.
   */
  protected DialogSmartLampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelChangeToRgb, TextView labelChangeToRgbwi, TextView labelChangeToWhiteOnly,
      TextView labelEditName, TextView labelFirmwareVersion, TextView labelRemoveLamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelChangeToRgb = labelChangeToRgb;
    this.labelChangeToRgbwi = labelChangeToRgbwi;
    this.labelChangeToWhiteOnly = labelChangeToWhiteOnly;
    this.labelEditName = labelEditName;
    this.labelFirmwareVersion = labelFirmwareVersion;
    this.labelRemoveLamp = labelRemoveLamp;
  }

  @Nullable
  public Integer getFirmwareVersion() {
    return mFirmwareVersion;
  }

  /**
   * The subclass implements this to mark the value dirty and schedule a rebind of the version
   * label.
   */
  public abstract void setFirmwareVersion(@Nullable Integer FirmwareVersion);

  /**
   * Uses the default binding component; root and attachToRoot act as in LayoutInflater.inflate.
   */
  @NonNull
  public static DialogSmartLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSmartLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSmartLampBinding>inflateInternal(inflater, R.layout.dialog_smart_lamp, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @NonNull
  public static DialogSmartLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSmartLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSmartLampBinding>inflateInternal(inflater, R.layout.dialog_smart_lamp, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_smart_lamp, since the result is cast to this type.
   */
  public static DialogSmartLampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSmartLampBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSmartLampBinding)bind(component, view, R.layout.dialog_smart_lamp);
  }
}
