/*
 * Base binding for the big-text layout. It holds two bindable strings and exposes them through
 * getters; the setters are abstract and left to a subclass, which must store each value in its
 * field. It names no views, so a caller reaches the layout only through getRoot(). The inflate and
 * bind overloads pass DataBindingUtil's default component down to inflateInternal or bind with
 * R.layout.layout_general_text_big.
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

/**
 * Binding for R.layout.layout_general_text_big: a large title above a subtitle.
 */
public abstract class LayoutGeneralTextBigBinding extends ViewDataBinding {
  /**
   * Both strings stay null until set, and the getters return them exactly as stored.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  /**
   * No view is passed in because the base keeps no view fields; the subclass holds the text views
   * itself.
   */
  protected LayoutGeneralTextBigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String Subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static LayoutGeneralTextBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. If root is null, nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_general_text_big, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutGeneralTextBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGeneralTextBigBinding>inflateInternal(inflater, R.layout.layout_general_text_big, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGeneralTextBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_general_text_big, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutGeneralTextBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGeneralTextBigBinding>inflateInternal(inflater, R.layout.layout_general_text_big, null, false, component);
  }

  public static LayoutGeneralTextBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutGeneralTextBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (LayoutGeneralTextBigBinding)bind(component, view, R.layout.layout_general_text_big);
  }
}
