/*
 * Gives typed access to the views of the activity_save_setup layout: a save button, an e-mail
 * field, a newsletter switch, a label, and holderText, which is the binding of an included
 * general-text layout rather than a plain view. Static inflate methods build the tree with its
 * binding, and bind wraps an existing tree. Calls without a component go through DataBindingUtil's
 * default component.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class ActivitySaveSetupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etEmail;

  /**
   * Because holderText is itself a binding, its views and variables are reached through it and not
   * through this class.
   */
  @NonNull
  public final LayoutGeneralTextBinding holderText;

  @NonNull
  public final TextView labelCreateAccount;

  @NonNull
  public final Switch swReceiveNewsletter;

  /**
   * Subclasses resolve every view and the nested binding before calling in, and the final fields
   * are never reassigned afterwards.
   */
  protected ActivitySaveSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText etEmail, LayoutGeneralTextBinding holderText,
      TextView labelCreateAccount, Switch swReceiveNewsletter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.holderText = holderText;
    this.labelCreateAccount = labelCreateAccount;
    this.swReceiveNewsletter = swReceiveNewsletter;
  }

  @NonNull
  public static ActivitySaveSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once; with false it stays
    // detached, and root is used only for layout parameters.
    return ViewDataBinding.<ActivitySaveSetupBinding>inflateInternal(inflater, R.layout.activity_save_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaveSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout parameters are ignored.
    return ViewDataBinding.<ActivitySaveSetupBinding>inflateInternal(inflater, R.layout.activity_save_setup, null, false, component);
  }

  public static ActivitySaveSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaveSetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySaveSetupBinding)bind(component, view, R.layout.activity_save_setup);
  }
}
