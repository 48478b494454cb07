/*
 * Abstract binding for the no-internet activity layout, exposing its secondary action button, an
 * image guideline and the action holder. Every static inflate and bind method resolves to the
 * activity_no_internet layout through ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class ActivityNoInternetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionSecondary;

  @NonNull
  public final Guideline glImage;

  @NonNull
  public final LinearLayout holderAction;

  /**
   * Only stores the three views; a subclass locates them and passes them in along with the local
   * field count.
   */
  protected ActivityNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionSecondary, Guideline glImage, LinearLayout holderAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSecondary = actionSecondary;
    this.glImage = glImage;
    this.holderAction = holderAction;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces the same layout; root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.<ActivityNoInternetBinding>inflateInternal(inflater, R.layout.activity_no_internet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<ActivityNoInternetBinding>inflateInternal(inflater, R.layout.activity_no_internet, null, false, component);
  }

  public static ActivityNoInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, passing the same layout id; the cast assumes the returned
    // binding belongs to activity_no_internet.
    return (ActivityNoInternetBinding)bind(component, view, R.layout.activity_no_internet);
  }
}
