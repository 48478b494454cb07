/*
 * Describes the smart lamp overview screen: its add and back buttons, an image guideline, the
 * included general-text layout's binding and the lamp list, plus two bindable values, a
 * SmartLampOverviewViewModel and a Boolean empty flag. The getters return the stored values, and
 * the setters are abstract, so a concrete subclass decides how a new value is stored and rebound.
 * Static factories inflate activity_smart_lamp_overview or bind an existing view, forwarding to
 * ViewDataBinding with DataBindingUtil's default component.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.overview.SmartLampOverviewViewModel;

public abstract class ActivitySmartLampOverviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final Guideline glImage;

  @NonNull
  public final LayoutGeneralTextBinding layoutGeneralText;

  @NonNull
  public final RecyclerView rvSmartLamps;

  /**
   * Bindable gives this property its own id for property-change notifications; it stays null until
   * a value is set.
   */
  @Bindable
  protected SmartLampOverviewViewModel mViewModel;

  /**
   * A boxed Boolean, so null is a third state next to true and false until a value is set.
   */
  @Bindable
  protected Boolean mIsEmpty;

  protected ActivitySmartLampOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAdd, AppCompatImageButton btnBack,
      Guideline glImage, LayoutGeneralTextBinding layoutGeneralText, RecyclerView rvSmartLamps) {
    // Every view field is final, so a subclass must pass all of them in here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.glImage = glImage;
    this.layoutGeneralText = layoutGeneralText;
    this.rvSmartLamps = rvSmartLamps;
  }

  public SmartLampOverviewViewModel getViewModel() {
    return mViewModel;
  }

  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setViewModel(SmartLampOverviewViewModel viewModel);

  public abstract void setIsEmpty(Boolean isEmpty);

  @NonNull
  public static ActivitySmartLampOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartLampOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartLampOverviewBinding>inflateInternal(inflater, R.layout.activity_smart_lamp_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartLampOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartLampOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller attaches the root view.
    return ViewDataBinding.<ActivitySmartLampOverviewBinding>inflateInternal(inflater, R.layout.activity_smart_lamp_overview, null, false, component);
  }

  @NonNull
  public static ActivitySmartLampOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartLampOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // data binding uses the layout id to choose the binding class, and the cast relies on that
    // choice.
    return (ActivitySmartLampOverviewBinding)bind(component, view, R.layout.activity_smart_lamp_overview);
  }
}
