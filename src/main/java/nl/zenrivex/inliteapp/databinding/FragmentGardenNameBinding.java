/*
 * Exposes the back, next and share-code buttons, the garden name field and the title and
 * description labels of the fragment_garden_name layout. Instances come from inflating that layout
 * or from binding a view already inflated from it. The overloads without a component argument
 * forward to their deprecated twins with DataBindingUtil's default component. Those twins call
 * ViewDataBinding with this layout's resource id. No binding variables are declared, so the fields
 * are fixed after construction.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.views.LimitByBytesEditText;

public abstract class FragmentGardenNameBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton actionBack;

  @NonNull
  public final AppCompatButton actionNext;

  @NonNull
  public final AppCompatButton actionUseShareCode;

  @NonNull
  public final LimitByBytesEditText etGardenName;

  @NonNull
  public final AppCompatTextView labelDescription;

  @NonNull
  public final AppCompatTextView labelTitle;

  /**
   * The six views arrive already resolved and cast, and are kept as final non-null fields.
   */
  protected FragmentGardenNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton actionBack, AppCompatButton actionNext,
      AppCompatButton actionUseShareCode, LimitByBytesEditText etGardenName,
      AppCompatTextView labelDescription, AppCompatTextView labelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.actionUseShareCode = actionUseShareCode;
    this.etGardenName = etGardenName;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
  }

  @NonNull
  public static FragmentGardenNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGardenNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_garden_name under root; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentGardenNameBinding>inflateInternal(inflater, R.layout.fragment_garden_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGardenNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGardenNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attachToRoot leaves the root detached for the caller to add.
    return ViewDataBinding.<FragmentGardenNameBinding>inflateInternal(inflater, R.layout.fragment_garden_name, null, false, component);
  }

  public static FragmentGardenNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGardenNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view with this layout id and casts it, so the view is expected
    // to come from fragment_garden_name.
    return (FragmentGardenNameBinding)bind(component, view, R.layout.fragment_garden_name);
  }
}
