/*
 * Gives typed access to the edit button, the email input field and the error label of the
 * edit-email-address dialog layout. The class declares no bindable variables, so it only hands out
 * views, either from fresh inflation through the inflate overloads or from existing views through
 * bind. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, and those pass R.layout.dialog_fragment_edit_email_address to ViewDataBinding
 * to obtain the concrete subclass.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class DialogFragmentEditEmailAddressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEditName;

  @NonNull
  public final AppCompatEditText inputEmailAddress;

  @NonNull
  public final TextView labelError;

  /**
   * All three views arrive already resolved from the layout; the constructor only stores them in
   * final fields.
   */
  protected DialogFragmentEditEmailAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnEditName, AppCompatEditText inputEmailAddress,
      TextView labelError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditName = btnEditName;
    this.inputEmailAddress = inputEmailAddress;
    this.labelError = labelError;
  }

  /**
   * With attachToRoot true and a non-null root the inflated views are added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static DialogFragmentEditEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentEditEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentEditEmailAddressBinding>inflateInternal(inflater, R.layout.dialog_fragment_edit_email_address, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root view, for example as a
   * dialog's content.
   */
  @NonNull
  public static DialogFragmentEditEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentEditEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentEditEmailAddressBinding>inflateInternal(inflater, R.layout.dialog_fragment_edit_email_address, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_fragment_edit_email_address, because the two-argument bind
   * resolves the binding by that layout id.
   */
  public static DialogFragmentEditEmailAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFragmentEditEmailAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentEditEmailAddressBinding)bind(component, view, R.layout.dialog_fragment_edit_email_address);
  }
}
