/*
 * Exposes the five views with ids in the fragment_motion_detector_routine_info layout: a back
 * button, an add-motion-detector button with its subtitle, and an instruction title and
 * description. It declares no bound variables, so it only holds view references plus the inflate
 * and bind factories. inflate builds the layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view that was already inflated. The short overloads forward DataBindingUtil's default
 * component.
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

public abstract class FragmentMotionDetectorRoutineInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddMotionDetector;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatTextView tvAddMotionDetectorSubtitle;

  @NonNull
  public final AppCompatTextView tvMotionDetectorInstructionDescription;

  @NonNull
  public final AppCompatTextView tvMotionDetectorInstructionTitle;

  /**
   * The fields are final and assigned once here from views the subclass found, so they never
   * change for this binding.
   */
  protected FragmentMotionDetectorRoutineInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAddMotionDetector, AppCompatImageButton btnBack,
      AppCompatTextView tvAddMotionDetectorSubtitle,
      AppCompatTextView tvMotionDetectorInstructionDescription,
      AppCompatTextView tvMotionDetectorInstructionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMotionDetector = btnAddMotionDetector;
    this.btnBack = btnBack;
    this.tvAddMotionDetectorSubtitle = tvAddMotionDetectorSubtitle;
    this.tvMotionDetectorInstructionDescription = tvMotionDetectorInstructionDescription;
    this.tvMotionDetectorInstructionTitle = tvMotionDetectorInstructionTitle;
  }

  @NonNull
  public static FragmentMotionDetectorRoutineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMotionDetectorRoutineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned root gets layout parameters from root but is not added
    // to it.
    return ViewDataBinding.<FragmentMotionDetectorRoutineInfoBinding>inflateInternal(inflater, R.layout.fragment_motion_detector_routine_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMotionDetectorRoutineInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMotionDetectorRoutineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentMotionDetectorRoutineInfoBinding>inflateInternal(inflater, R.layout.fragment_motion_detector_routine_info, null, false, component);
  }

  public static FragmentMotionDetectorRoutineInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMotionDetectorRoutineInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that was already inflated; the cast assumes the view came
    // from this layout.
    return (FragmentMotionDetectorRoutineInfoBinding)bind(component, view, R.layout.fragment_motion_detector_routine_info);
  }
}
