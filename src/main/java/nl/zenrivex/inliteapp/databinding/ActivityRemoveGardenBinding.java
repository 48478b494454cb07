/*
 * Gives typed access to the views of the activity_remove_garden layout: two text views and a
 * progress bar, held in final fields that the constructor sets once. The static inflate methods
 * create the view tree and its binding together, while bind attaches a binding to a tree already
 * inflated from this layout. Overloads without a component argument pass DataBindingUtil's default
 * component to the overloads that take one, and only those call into ViewDataBinding.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class ActivityRemoveGardenBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar pbRemoveGarden;

  @NonNull
  public final TextView removeGarden;

  /**
   * Subclasses look up the three views and pass them in, and _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  protected ActivityRemoveGardenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ProgressBar pbRemoveGarden, TextView removeGarden) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.pbRemoveGarden = pbRemoveGarden;
    this.removeGarden = removeGarden;
  }

  @NonNull
  public static ActivityRemoveGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityRemoveGardenBinding>inflateInternal(inflater, R.layout.activity_remove_garden, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemoveGardenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters declared on the layout's root element are ignored.
    return ViewDataBinding.<ActivityRemoveGardenBinding>inflateInternal(inflater, R.layout.activity_remove_garden, null, false, component);
  }

  public static ActivityRemoveGardenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoveGardenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRemoveGardenBinding)bind(component, view, R.layout.activity_remove_garden);
  }
}
