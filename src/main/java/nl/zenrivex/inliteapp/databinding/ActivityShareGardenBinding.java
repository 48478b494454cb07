/*
 * Gives typed access to the views of the activity_share_garden layout: text views for the garden
 * name, the share code and a two-part explanation, a share button, a LinearLayout holder, and a
 * toolbar typed only as View. The static inflate overloads build the view tree with its binding,
 * and bind wraps an already inflated tree. Overloads without a component substitute
 * DataBindingUtil's default component.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class ActivityShareGardenBinding extends ViewDataBinding {
  @NonNull
  public final TextView gardenName;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView shareCode;

  @NonNull
  public final TextView shareGardenExplanation;

  @NonNull
  public final TextView shareGardenExplanationPartTwo;

  /**
   * Because the toolbar is typed only as View, only View methods are reachable without a cast.
   */
  @NonNull
  public final View toolbar;

  /**
   * The seven views arrive already resolved from the subclass, and _localFieldCount goes to
   * ViewDataBinding to size its tracking of observed fields.
   */
  protected ActivityShareGardenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gardenName, LinearLayout holder, Button share, TextView shareCode,
      TextView shareGardenExplanation, TextView shareGardenExplanationPartTwo, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gardenName = gardenName;
    this.holder = holder;
    this.share = share;
    this.shareCode = shareCode;
    this.shareGardenExplanation = shareGardenExplanation;
    this.shareGardenExplanationPartTwo = shareGardenExplanationPartTwo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityShareGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false it stays detached, and root is
    // used only for layout parameters.
    return ViewDataBinding.<ActivityShareGardenBinding>inflateInternal(inflater, R.layout.activity_share_garden, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareGardenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters on the layout's root element are ignored.
    return ViewDataBinding.<ActivityShareGardenBinding>inflateInternal(inflater, R.layout.activity_share_garden, null, false, component);
  }

  public static ActivityShareGardenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareGardenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding for view, and the result is cast to
    // this abstract type.
    return (ActivityShareGardenBinding)bind(component, view, R.layout.activity_share_garden);
  }
}
