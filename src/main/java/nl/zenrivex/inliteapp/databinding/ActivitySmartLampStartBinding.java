/*
 * Declares the view fields of the smart lamp start layout: a back button, a skip button, a
 * teach-in start button and an included title layout. It also provides static factories that
 * inflate that layout or attach to an existing view tree. Each non-deprecated factory forwards to
 * its deprecated overload with the default binding component, and that overload calls into
 * ViewDataBinding with R.layout.activity_smart_lamp_start. The concrete subclass created there
 * supplies the views to this constructor.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class ActivitySmartLampStartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton actionBack;

  @NonNull
  public final Button actionSkip;

  @NonNull
  public final AppCompatButton actionStartTeachIn;

  @NonNull
  public final LayoutGeneralTextBinding layoutGeneralText;

  /**
   * _localFieldCount is the number of observed local fields, passed straight to ViewDataBinding.
   */
  protected ActivitySmartLampStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton actionBack, Button actionSkip, AppCompatButton actionStartTeachIn, LayoutGeneralTextBinding layoutGeneralText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.actionSkip = actionSkip;
    this.actionStartTeachIn = actionStartTeachIn;
    this.layoutGeneralText = layoutGeneralText;
  }

  @NonNull
  public static ActivitySmartLampStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartLampStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivitySmartLampStartBinding>inflateInternal(inflater, R.layout.activity_smart_lamp_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartLampStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartLampStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartLampStartBinding>inflateInternal(inflater, R.layout.activity_smart_lamp_start, null, false, component);
  }

  public static ActivitySmartLampStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartLampStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_smart_lamp_start.
    return (ActivitySmartLampStartBinding)bind(component, view, R.layout.activity_smart_lamp_start);
  }
}
