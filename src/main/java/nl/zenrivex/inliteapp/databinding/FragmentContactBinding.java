/*
 * Holds typed references to the back button and two LinearLayout rows of the fragment_contact
 * layout. Instances come from inflating that layout or from binding a view already inflated from
 * it. The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil's default component, which call ViewDataBinding with this layout's id. No
 * binding variables are declared, so the fields never change after construction.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class FragmentContactBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final LinearLayout layoutOpenFacebookChat;

  @NonNull
  public final LinearLayout layoutOpenWebsite;

  /**
   * The three views arrive already resolved and are kept as final fields.
   */
  protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, LinearLayout layoutOpenFacebookChat,
      LinearLayout layoutOpenWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutOpenFacebookChat = layoutOpenFacebookChat;
    this.layoutOpenWebsite = layoutOpenWebsite;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_contact under root; attachToRoot decides whether the hierarchy is added to
    // root or root only supplies layout parameters.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attachToRoot leaves the root detached for the caller to place.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
  }

  public static FragmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id, so the view is expected to come from
    // fragment_contact.
    return (FragmentContactBinding)bind(component, view, R.layout.fragment_contact);
  }
}
