/*
 * Holds typed references to the four views of the snackbar_email layout (two ImageViews and two
 * TextViews) and offers static factories that produce them. Every inflate variant ends in
 * ViewDataBinding.inflateInternal with R.layout.snackbar_email, and the bind variants wrap a view
 * that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Concrete subclasses supply the
 * views through the protected constructor.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class SnackbarEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionDismiss;

  @NonNull
  public final ImageView loadingIndicator;

  @NonNull
  public final TextView snackbarSubtitle;

  @NonNull
  public final TextView snackbarText;

  /**
   * The view arguments come from the subclass after it has located them in the inflated hierarchy;
   * they are stored once and never reassigned.
   */
  protected SnackbarEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionDismiss, ImageView loadingIndicator, TextView snackbarSubtitle,
      TextView snackbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDismiss = actionDismiss;
    this.loadingIndicator = loadingIndicator;
    this.snackbarSubtitle = snackbarSubtitle;
    this.snackbarText = snackbarText;
  }

  @NonNull
  public static SnackbarEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackbarEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnackbarEmailBinding>inflateInternal(inflater, R.layout.snackbar_email, root, attachToRoot, component);
  }

  @NonNull
  public static SnackbarEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackbarEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated detached, so the caller must
    // add the root view itself.
    return ViewDataBinding.<SnackbarEmailBinding>inflateInternal(inflater, R.layout.snackbar_email, null, false, component);
  }

  public static SnackbarEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnackbarEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated snackbar_email layout for this cast to hold.
    return (SnackbarEmailBinding)bind(component, view, R.layout.snackbar_email);
  }
}
