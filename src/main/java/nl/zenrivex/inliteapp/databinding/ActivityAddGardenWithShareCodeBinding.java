/*
 * Exposes the views of the activity_add_garden_with_share_code layout as typed fields, and
 * provides static factories to inflate that layout or bind to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id. The non-deprecated overloads only supply DataBindingUtil.getDefaultComponent(). The subclass
 * hands the mapped views to the protected constructor, which assigns each final field exactly
 * once.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nl.zenrivex.inliteapp.R;

/**
 * Binding for the share code screen: six single-character fields, a status text and a
 * loading indicator.
 */
public abstract class ActivityAddGardenWithShareCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText digitFive;

  @NonNull
  public final EditText digitFour;

  @NonNull
  public final EditText digitOne;

  @NonNull
  public final EditText digitSix;

  @NonNull
  public final EditText digitThree;

  @NonNull
  public final EditText digitTwo;

  @NonNull
  public final TextView invalidCode;

  /**
   * Typed as Lottie's LottieAnimationView, so this binding needs that library on the classpath.
   */
  @NonNull
  public final LottieAnimationView loadingIndicator;

  /**
   * Parameters follow the alphabetical field order (five, four, one, six, three, two), so a caller
   * passing views by position must keep that order, or the digits end up in the wrong fields.
   */
  protected ActivityAddGardenWithShareCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText digitFive,
      EditText digitFour,
      EditText digitOne,
      EditText digitSix,
      EditText digitThree,
      EditText digitTwo,
      TextView invalidCode,
      LottieAnimationView loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digitFive = digitFive;
    this.digitFour = digitFour;
    this.digitOne = digitOne;
    this.digitSix = digitSix;
    this.digitThree = digitThree;
    this.digitTwo = digitTwo;
    this.invalidCode = invalidCode;
    this.loadingIndicator = loadingIndicator;
  }

  /**
   * Uses DataBindingUtil's default component; the deprecated four-argument overload it calls is
   * the one that actually inflates the layout.
   */
  @NonNull
  public static ActivityAddGardenWithShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_garden_with_share_code, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddGardenWithShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGardenWithShareCodeBinding>inflateInternal(inflater, R.layout.activity_add_garden_with_share_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGardenWithShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_garden_with_share_code, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddGardenWithShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated layout detached, with no parent
    // layout params applied.
    return ViewDataBinding.<ActivityAddGardenWithShareCodeBinding>inflateInternal(inflater, R.layout.activity_add_garden_with_share_code, null, false, component);
  }

  public static ActivityAddGardenWithShareCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddGardenWithShareCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view of this layout; unlike inflate, the result is not
    // annotated @NonNull.
    return (ActivityAddGardenWithShareCodeBinding)bind(component, view, R.layout.activity_add_garden_with_share_code);
  }
}
