/*
 * Gives typed access to the cancel button, the delete-account button and the email field of the
 * delete-account dialog, and holds two bindable variables: an email address and a flag telling
 * whether it matches. The setters are abstract, and the subclass stores each value and schedules
 * the view updates. Instances are made through the inflate or bind overloads, and the overloads
 * without a component pass DataBindingUtil's default component into ViewDataBinding with
 * R.layout.dialog_fragment_delete_account.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class DialogFragmentDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDeleteAccount;

  @NonNull
  public final AppCompatEditText etEmailAddress;

  /**
   * Last value given to setEmailAddress; the subclass shows it as the hint of etEmailAddress.
   */
  @Bindable
  protected String mEmailAddress;

  /**
   * Boxed, so it can be null, and the subclass treats null the same as false when choosing which
   * button to show.
   */
  @Bindable
  protected Boolean mEmailAddressMatches;

  /**
   * The three views arrive already resolved and are kept in final fields for the binding's
   * lifetime.
   */
  protected DialogFragmentDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnDeleteAccount,
      AppCompatEditText etEmailAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDeleteAccount = btnDeleteAccount;
    this.etEmailAddress = etEmailAddress;
  }

  /**
   * Implementations must store the value and request a rebind, because views read the field only
   * during a binding pass.
   */
  public abstract void setEmailAddress(@Nullable String EmailAddress);

  @Nullable
  public String getEmailAddress() {
    return mEmailAddress;
  }

  /**
   * The value decides which of the two buttons is visible once the next binding pass runs.
   */
  public abstract void setEmailAddressMatches(@Nullable Boolean EmailAddressMatches);

  @Nullable
  public Boolean getEmailAddressMatches() {
    return mEmailAddressMatches;
  }

  /**
   * With attachToRoot true and a non-null root the views are added to root; otherwise they are
   * returned unattached.
   */
  @NonNull
  public static DialogFragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.dialog_fragment_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.dialog_fragment_delete_account, null, false, component);
  }

  /**
   * The view must come from dialog_fragment_delete_account, since the two-argument bind looks the
   * binding up by that layout id.
   */
  public static DialogFragmentDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFragmentDeleteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentDeleteAccountBinding)bind(component, view, R.layout.dialog_fragment_delete_account);
  }
}
