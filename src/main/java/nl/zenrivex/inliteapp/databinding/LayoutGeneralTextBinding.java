/*
 * Typed binding for the layout_general_text layout. It holds four bindable strings (title,
 * subtitle, primary, secondary) whose setters a subclass supplies. Callers get an instance from
 * inflate, which builds the layout and its binding, or from bind, which wraps a view that is
 * already inflated. Overloads without a component pass DataBindingUtil's default component. A
 * getter returns the last stored value even before the views are refreshed.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class LayoutGeneralTextBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mPrimary;

  @Bindable
  protected String mSecondary;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks; it is handed
   * to ViewDataBinding unchanged.
   */
  protected LayoutGeneralTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding decides how a new value marks views for refresh; writing the
   * field alone updates no view.
   */
  public abstract void setTitle(String Title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(String Subtitle);

  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setPrimary(String Primary);

  public String getPrimary() {
    return mPrimary;
  }

  public abstract void setSecondary(String Secondary);

  public String getSecondary() {
    return mSecondary;
  }

  @NonNull
  public static LayoutGeneralTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGeneralTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id so the library inflates layout_general_text under root, attaching it
    // only when attachToRoot is true.
    return ViewDataBinding.<LayoutGeneralTextBinding>inflateInternal(inflater, R.layout.layout_general_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGeneralTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGeneralTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached and the caller must add it.
    return ViewDataBinding.<LayoutGeneralTextBinding>inflateInternal(inflater, R.layout.layout_general_text, null, false, component);
  }

  public static LayoutGeneralTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGeneralTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's lookup result to this type; the view is expected to be the root of this
    // layout.
    return (LayoutGeneralTextBinding)bind(component, view, R.layout.layout_general_text);
  }
}
