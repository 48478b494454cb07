/*
 * Abstract binding for the item_motion_detector layout: it holds the icon, the chevron, the name
 * label, the "new" label and a CardView as final fields. It also keeps the MotionDetectorUiModel
 * last given to setMotionDetector. The inflate and bind factories all go through inflateInternal
 * or bind with R.layout.item_motion_detector, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel;

public abstract class ItemMotionDetectorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final AppCompatTextView labelNew;

  @NonNull
  public final CardView rootView;

  /**
   * Returned as is by getMotionDetector, and it holds null until assigned.
   */
  @Bindable
  protected MotionDetectorUiModel mMotionDetector;

  /**
   * The constructor only stores views already looked up by a subclass; labelName and labelNew
   * share a type, so the compiler does not check their argument order.
   */
  protected ItemMotionDetectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ImageView ivChevron, AppCompatTextView labelName,
      AppCompatTextView labelNew, CardView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ivChevron = ivChevron;
    this.labelName = labelName;
    this.labelNew = labelNew;
    this.rootView = rootView;
  }

  public abstract void setMotionDetector(@Nullable MotionDetectorUiModel motionDetector);

  @Nullable
  public MotionDetectorUiModel getMotionDetector() {
    return mMotionDetector;
  }

  /**
   * attachToRoot true adds the row to root; false keeps it detached, with root only supplying
   * layout parameters.
   */
  @NonNull
  public static ItemMotionDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMotionDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMotionDetectorBinding>inflateInternal(inflater, R.layout.item_motion_detector, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent with attachToRoot false.
   */
  @NonNull
  public static ItemMotionDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMotionDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMotionDetectorBinding>inflateInternal(inflater, R.layout.item_motion_detector, null, false, component);
  }

  public static ItemMotionDetectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast presumes the view was inflated from item_motion_detector.
   */
  @Deprecated
  public static ItemMotionDetectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMotionDetectorBinding)bind(component, view, R.layout.item_motion_detector);
  }
}
