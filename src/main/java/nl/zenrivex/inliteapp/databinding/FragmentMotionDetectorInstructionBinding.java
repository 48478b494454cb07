/*
 * Exposes the five views with ids in the fragment_motion_detector_instruction layout: a cancel
 * button, two buttons to confirm or decline that the light flashes, and title and description text
 * views. It binds no variables, so it holds only view references and factory methods. inflate
 * creates the layout through ViewDataBinding.inflateInternal, and bind wraps a view that was
 * already inflated. The overloads that take no component use DataBindingUtil's default component.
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

public abstract class FragmentMotionDetectorInstructionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirmLightFlashes;

  @NonNull
  public final AppCompatButton btnDeclineLightFlashes;

  @NonNull
  public final AppCompatTextView tvMotionDetectorInstructionDescription;

  @NonNull
  public final AppCompatTextView tvMotionDetectorInstructionTitle;

  /**
   * The fields are final and assigned once here from views the subclass found, so they never
   * change for this binding.
   */
  protected FragmentMotionDetectorInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnCancel, AppCompatButton btnConfirmLightFlashes,
      AppCompatButton btnDeclineLightFlashes, AppCompatTextView tvMotionDetectorInstructionDescription,
      AppCompatTextView tvMotionDetectorInstructionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirmLightFlashes = btnConfirmLightFlashes;
    this.btnDeclineLightFlashes = btnDeclineLightFlashes;
    this.tvMotionDetectorInstructionDescription = tvMotionDetectorInstructionDescription;
    this.tvMotionDetectorInstructionTitle = tvMotionDetectorInstructionTitle;
  }

  @NonNull
  public static FragmentMotionDetectorInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMotionDetectorInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned root gets layout parameters from root but is not added
    // to it.
    return ViewDataBinding.<FragmentMotionDetectorInstructionBinding>inflateInternal(inflater, R.layout.fragment_motion_detector_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMotionDetectorInstructionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMotionDetectorInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentMotionDetectorInstructionBinding>inflateInternal(inflater, R.layout.fragment_motion_detector_instruction, null, false, component);
  }

  public static FragmentMotionDetectorInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMotionDetectorInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that was already inflated; the cast assumes the view came
    // from this layout.
    return (FragmentMotionDetectorInstructionBinding)bind(component, view, R.layout.fragment_motion_detector_instruction);
  }
}
