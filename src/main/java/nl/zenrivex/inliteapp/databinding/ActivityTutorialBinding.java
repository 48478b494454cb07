/*
 * Holds typed references to the tutorial layout's horizontal guideline and slide ViewPager2, and
 * provides static factories that create the binding. The two-argument inflate and bind overloads
 * pass the default binding component on to the overloads that take a component, and those inflate
 * R.layout.activity_tutorial through inflateInternal or bind an existing view to it. There are no
 * bindable variables, so the constructor only stores the views.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import nl.zenrivex.inliteapp.R;

public abstract class ActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glHorizontal;

  @NonNull
  public final ViewPager2 vpSlides;

  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glHorizontal, ViewPager2 vpSlides) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.glHorizontal = glHorizontal;
    this.vpSlides = vpSlides;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data binding component, so custom binding adapters from a component apply
    // only through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tutorial, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to supply layout parameters and the inflated view
    // is not added to it.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tutorial, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added somewhere.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
  }

  public static ActivityTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_tutorial, because the binding is looked
    // up for that layout id.
    return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
  }
}
