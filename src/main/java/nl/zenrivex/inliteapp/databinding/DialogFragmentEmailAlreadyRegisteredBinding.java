/*
 * Holds two AppCompatButtons, btnCancel and btnSendEmailForConfirmation, and offers static
 * factories for the layout. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads. Those call inflateInternal with this layout's resource id, or, for
 * bind, look the binding up for a view that already exists. The concrete subclass fills both
 * fields through the protected constructor.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

/**
 * Binding for the dialog shown when an email address already has an account.
 */
public abstract class DialogFragmentEmailAlreadyRegisteredBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSendEmailForConfirmation;

  /**
   * The parameter order is cancel first, then send, so the subclass passes slot 2 before slot 1.
   */
  protected DialogFragmentEmailAlreadyRegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel,
      AppCompatButton btnSendEmailForConfirmation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSendEmailForConfirmation = btnSendEmailForConfirmation;
  }

  @NonNull
  public static DialogFragmentEmailAlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing null as root inflates without layout parameters from a parent, and attachToRoot is
    // then ignored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_email_already_registered, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentEmailAlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentEmailAlreadyRegisteredBinding>inflateInternal(inflater, R.layout.dialog_fragment_email_already_registered, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentEmailAlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_email_already_registered, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentEmailAlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<DialogFragmentEmailAlreadyRegisteredBinding>inflateInternal(inflater, R.layout.dialog_fragment_email_already_registered, null, false, component);
  }

  public static DialogFragmentEmailAlreadyRegisteredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogFragmentEmailAlreadyRegisteredBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of this layout, whose id is passed to the lookup.
    return (DialogFragmentEmailAlreadyRegisteredBinding)bind(component, view, R.layout.dialog_fragment_email_already_registered);
  }
}
