/*
 * Base type for the settings layout binding. It holds the nine views as public final fields and
 * offers static inflate and bind entry points. Each entry point resolves to the layout
 * R.layout.fragment_settings, and the overloads without a component fill in the default one from
 * DataBindingUtil. The concrete subclass locates the views and passes them into the protected
 * constructor.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;

/**
 * Binding for the settings tab: the garden list and the rows that open account, warranty,
 * manuals, website and issue reporting.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView createGarden;

  @NonNull
  public final TextView installationManuals;

  @NonNull
  public final RecyclerView listGardens;

  @NonNull
  public final TextView reportIssue;

  @NonNull
  public final TextView serverUrl;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView visitTheWebsite;

  @NonNull
  public final TextView warranty;

  /**
   * Views arrive in alphabetical parameter order, each from its own slot. The count of local
   * observable fields is passed straight through to ViewDataBinding.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account,
      TextView createGarden,
      TextView installationManuals,
      RecyclerView listGardens,
      TextView reportIssue,
      TextView serverUrl,
      TextView version,
      TextView visitTheWebsite,
      TextView warranty) {
    // The superclass must be set up before the view fields are assigned, as Java requires super
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.createGarden = createGarden;
    this.installationManuals = installationManuals;
    this.listGardens = listGardens;
    this.reportIssue = reportIssue;
    this.serverUrl = serverUrl;
    this.version = version;
    this.visitTheWebsite = visitTheWebsite;
    this.warranty = warranty;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so custom binding adapters set through DataBindingUtil
    // apply here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_settings and builds the binding class registered
    // for that layout. When attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_settings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false creates a detached view that the caller must add to a parent.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout on the view. The cast assumes the view was inflated
    // from fragment_settings.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
