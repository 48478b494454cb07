/*
 * Abstract binding for the fragment_smart_lamp_confirmation layout. It holds the close button,
 * guideline, two labels, an included error layout binding and the RecyclerView, plus a bindable
 * ConfirmationSmartLampViewModel. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout id, and they use DataBindingUtil's
 * default component when none is given. A subclass supplies setViewModel.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.confirmation.ConfirmationSmartLampViewModel;

public abstract class FragmentSmartLampConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final Guideline glImage;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LayoutGeneralErrorBinding layoutSmartLampDiscoveryFailed;

  @NonNull
  public final RecyclerView rvSmartLamps;

  /**
   * getViewModel returns this field, which stays null until a view model is set.
   */
  @Bindable
  protected ConfirmationSmartLampViewModel mViewModel;

  protected FragmentSmartLampConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnClose, Guideline glImage, TextView labelSubtitle,
      TextView labelTitle, LayoutGeneralErrorBinding layoutSmartLampDiscoveryFailed,
      RecyclerView rvSmartLamps) {
    // _localFieldCount sizes the observable slots that the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.glImage = glImage;
    this.labelSubtitle = labelSubtitle;
    this.labelTitle = labelTitle;
    this.layoutSmartLampDiscoveryFailed = layoutSmartLampDiscoveryFailed;
    this.rvSmartLamps = rvSmartLamps;
  }

  public abstract void setViewModel(@Nullable ConfirmationSmartLampViewModel viewModel);

  @Nullable
  public ConfirmationSmartLampViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSmartLampConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartLampConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentSmartLampConfirmationBinding>inflateInternal(inflater, R.layout.fragment_smart_lamp_confirmation, null, false, component);
  }

  @NonNull
  public static FragmentSmartLampConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartLampConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<FragmentSmartLampConfirmationBinding>inflateInternal(inflater, R.layout.fragment_smart_lamp_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartLampConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartLampConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the layout id tells the binder which concrete binding to
    // build for it.
    return (FragmentSmartLampConfirmationBinding)bind(component, view, R.layout.fragment_smart_lamp_confirmation);
  }
}
