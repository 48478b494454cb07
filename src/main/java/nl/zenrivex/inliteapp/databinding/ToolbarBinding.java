/*
 * Holds the typed views of the toolbar layout and the title variable, and creates instances by
 * inflating R.layout.toolbar or by binding an existing view. The non-deprecated inflate and bind
 * overloads add DataBindingUtil's default component and delegate to the deprecated ones. Those
 * call ViewDataBinding's internal inflate or bind with the toolbar layout id. Writing the title
 * goes through the abstract setTitle, so the concrete subclass decides how it reaches the views;
 * getTitle only reads the stored field.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

/**
 * Binding for the toolbar layout. The title variable is shown in toolbarTitle.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final View line;

  @NonNull
  public final Toolbar actionSettings;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the four views are stored
   * unchanged in the public final fields.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack,
      View line,
      Toolbar actionSettings,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.line = line;
    this.actionSettings = actionSettings;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract here, so setting the title and any view update depend on the generated subclass.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.toolbar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.toolbar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the toolbar view tree without attaching it to any parent.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.toolbar, the layout id passed to the
    // base bind.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
