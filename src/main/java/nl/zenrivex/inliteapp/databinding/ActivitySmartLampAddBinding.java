/*
 * Holds the single fragment container of the smart lamp add screen and creates the binding from
 * activity_smart_lamp_add, either by inflation or by binding a view that is already inflated. The
 * short overloads supply DataBindingUtil's default component and forward to the deprecated ones,
 * which call ViewDataBinding.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import nl.zenrivex.inliteapp.R;

public abstract class ActivitySmartLampAddBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView smartLampAddContainerView;

  protected ActivitySmartLampAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView smartLampAddContainerView) {
    // ViewDataBinding uses the local field count to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.smartLampAddContainerView = smartLampAddContainerView;
  }

  @NonNull
  public static ActivitySmartLampAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartLampAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartLampAddBinding>inflateInternal(inflater, R.layout.activity_smart_lamp_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartLampAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartLampAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartLampAddBinding>inflateInternal(inflater, R.layout.activity_smart_lamp_add, null, false, component);
  }

  @NonNull
  public static ActivitySmartLampAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartLampAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets data binding pick the binding class for this view; the cast depends on
    // it.
    return (ActivitySmartLampAddBinding)bind(component, view, R.layout.activity_smart_lamp_add);
  }
}
