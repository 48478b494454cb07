/*
 * Holds a typed reference to the FragmentContainerView of the validate-email layout, and provides
 * static factories to create it. The inflate overloads without a component pass the default
 * component to the overloads that take one, and those inflate R.layout.activity_validate_email
 * through inflateInternal. The bind overloads attach to an existing view of that layout in the
 * same way. The class declares no bindable variables, so the constructor only stores the
 * container.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import nl.zenrivex.inliteapp.R;

public abstract class ActivityValidateEmailBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView holderValidateEmail;

  protected ActivityValidateEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView holderValidateEmail) {
    // Passes the observed-field count on to the base class, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.holderValidateEmail = holderValidateEmail;
  }

  @NonNull
  public static ActivityValidateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so custom binding adapters apply only when a
    // component is passed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_validate_email, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityValidateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout parameters, and the inflated view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityValidateEmailBinding>inflateInternal(inflater, R.layout.activity_validate_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityValidateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_validate_email, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityValidateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and has no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityValidateEmailBinding>inflateInternal(inflater, R.layout.activity_validate_email, null, false, component);
  }

  public static ActivityValidateEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityValidateEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is activity_validate_email, since the binding is
    // resolved for that id.
    return (ActivityValidateEmailBinding)bind(component, view, R.layout.activity_validate_email);
  }
}
