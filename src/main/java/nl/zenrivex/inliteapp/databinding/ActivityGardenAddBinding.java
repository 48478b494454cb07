/*
 * Holds the single fragment container of the garden-add layout and offers static inflate and bind
 * helpers for it. The helpers without a component pass DataBindingUtil's default component. They
 * then delegate to deprecated overloads that resolve R.layout.activity_garden_add and cast the
 * result.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import nl.zenrivex.inliteapp.R;

/**
 * There are no bindable variables, so only the container view is exposed.
 */
public abstract class ActivityGardenAddBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerGardenAdd;

  protected ActivityGardenAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerGardenAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and never changed afterwards.
    this.fragmentContainerGardenAdd = fragmentContainerGardenAdd;
  }

  @NonNull
  public static ActivityGardenAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGardenAddBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGardenAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGardenAddBinding bind(@NonNull View view, Object component) {
    // The base helper returns a general binding, so the result is cast to this type.
    return (ActivityGardenAddBinding)bind(component, view, R.layout.activity_garden_add);
  }

  @NonNull
  @Deprecated
  public static ActivityGardenAddBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The root is inflated with no parent and not attached.
    return (ActivityGardenAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_garden_add, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGardenAddBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the root is added to the given parent.
    return (ActivityGardenAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_garden_add, root, attachToRoot, component);
  }
}
