/*
 * Base binding for the edit-name layout. It holds the change-name button, the device-name edit
 * text and the header text view, plus four bindable strings for title, name, button text and hint.
 * The getters return the protected fields directly, but the setters are abstract, so a subclass
 * must store each value in its field before the getter can return it. The static inflate and bind
 * factories route through DataBindingUtil's default component to inflateInternal or bind with
 * R.layout.layout_edit_name.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class LayoutEditNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnChangeName;

  @NonNull
  public final AppCompatEditText etDeviceName;

  @NonNull
  public final TextView headerTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mName;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected String mHint;

  /**
   * The three views come from the subclass already cast, and the base keeps them as final fields.
   */
  protected LayoutEditNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnChangeName, AppCompatEditText etDeviceName, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeName = btnChangeName;
    this.etDeviceName = etDeviceName;
    this.headerTitle = headerTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static LayoutEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller attaches getRoot() itself.
    return ViewDataBinding.<LayoutEditNameBinding>inflateInternal(inflater, R.layout.layout_edit_name, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditNameBinding>inflateInternal(inflater, R.layout.layout_edit_name, null, false, component);
  }

  public static LayoutEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns a binding for a view already inflated from this layout; the cast assumes the view's
    // layout id resolves to this type.
    return (LayoutEditNameBinding)bind(component, view, R.layout.layout_edit_name);
  }
}
