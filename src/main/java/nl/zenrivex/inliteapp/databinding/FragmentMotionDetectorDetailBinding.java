/*
 * Gives typed access to the views of the fragment_motion_detector_detail layout and stores the
 * four values that layout binds: a motion detector UI model, a name, a duration text and a
 * firmware version. Callers get an instance from inflate, which passes the layout resource to
 * ViewDataBinding, or from bind, which wraps a view already inflated from it. The concrete
 * subclass implements the abstract setters, which store a value and schedule a view update. The
 * getters return whatever the last setter stored, so they read null until a setter has run.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel;

public abstract class FragmentMotionDetectorDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final LinearLayout layoutChangeMotionDetectorDuration;

  @NonNull
  public final LinearLayout layoutChangeMotionDetectorName;

  /**
   * This is a nested binding for an included layout rather than a plain view, so its own variables
   * and visibility are driven through this object.
   */
  @NonNull
  public final LayoutMotionDetectorUnavailableBinding layoutMotionDetectorUnavailable;

  @NonNull
  public final LottieAnimationView loadingIndicator;

  @NonNull
  public final RecyclerView rcvTransformerLightZones;

  @Bindable
  protected MotionDetectorUiModel mMotionDetector;

  @Bindable
  protected String mName;

  @Bindable
  protected String mDurationText;

  @Bindable
  protected String mFirmwareVersion;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields this binding tracks.
   */
  protected FragmentMotionDetectorDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnBack,
      LinearLayout layoutChangeMotionDetectorDuration,
      LinearLayout layoutChangeMotionDetectorName,
      LayoutMotionDetectorUnavailableBinding layoutMotionDetectorUnavailable,
      LottieAnimationView loadingIndicator, RecyclerView rcvTransformerLightZones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutChangeMotionDetectorDuration = layoutChangeMotionDetectorDuration;
    this.layoutChangeMotionDetectorName = layoutChangeMotionDetectorName;
    this.layoutMotionDetectorUnavailable = layoutMotionDetectorUnavailable;
    this.loadingIndicator = loadingIndicator;
    this.rcvTransformerLightZones = rcvTransformerLightZones;
  }

  public abstract void setMotionDetector(@Nullable MotionDetectorUiModel motionDetector);

  @Nullable
  public MotionDetectorUiModel getMotionDetector() {
    return mMotionDetector;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setDurationText(@Nullable String durationText);

  @Nullable
  public String getDurationText() {
    return mDurationText;
  }

  public abstract void setFirmwareVersion(@Nullable String firmwareVersion);

  @Nullable
  public String getFirmwareVersion() {
    return mFirmwareVersion;
  }

  @NonNull
  public static FragmentMotionDetectorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMotionDetectorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<FragmentMotionDetectorDetailBinding>inflateInternal(inflater, R.layout.fragment_motion_detector_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMotionDetectorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMotionDetectorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until it is added to a container.
    return ViewDataBinding.<FragmentMotionDetectorDetailBinding>inflateInternal(inflater, R.layout.fragment_motion_detector_detail, null, false, component);
  }

  public static FragmentMotionDetectorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMotionDetectorDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for a view that was already inflated; the cast assumes the view came
    // from fragment_motion_detector_detail.
    return (FragmentMotionDetectorDetailBinding)bind(component, view, R.layout.fragment_motion_detector_detail);
  }
}
