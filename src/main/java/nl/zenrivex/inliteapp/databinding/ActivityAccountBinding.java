/*
 * Exposes the views of the activity_account layout as typed, non-null fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_account. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() as the component. The concrete subclass passes the mapped
 * views to the protected constructor, so each field is set once there and is final afterwards.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

/**
 * Binding for the account screen. The toolbar is an included binding.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final Switch swReceiveNewsletter;

  /**
   * Holds the binding of the included layout rather than a plain view, so the toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvEditEmailAddress;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvRemoveAccount;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields; the account
   * subclass passes 1, the slot it uses for the toolbar include.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch swReceiveNewsletter,
      ToolbarBinding toolbar,
      TextView tvEditEmailAddress,
      TextView tvEmailAddress,
      TextView tvLogout,
      TextView tvRemoveAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swReceiveNewsletter = swReceiveNewsletter;
    this.toolbar = toolbar;
    this.tvEditEmailAddress = tvEditEmailAddress;
    this.tvEmailAddress = tvEmailAddress;
    this.tvLogout = tvLogout;
    this.tvRemoveAccount = tvRemoveAccount;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated layout comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_account; unlike the inflate factories,
    // the result is not annotated @NonNull.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
