/*
 * Gives code for the code-entry screen typed access to eight views through final fields. It also
 * provides the inflate and bind factories that tie those fields to R.layout.activity_login_verify.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads, which do the actual inflating or binding. A subclass constructor fills
 * the fields exactly once.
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
 * Binding for the code step of logging in: four single-digit fields, a status text, a loading
 * indicator and the mail app and send again actions.
 */
public abstract class ActivityLoginVerifyBinding extends ViewDataBinding {
  /**
   * The digit fields are listed by name, not by position, so digitFour comes first here and in the
   * constructor parameters. Callers must pick a field by its name.
   */
  @NonNull
  public final EditText digitFour;

  @NonNull
  public final EditText digitOne;

  @NonNull
  public final EditText digitThree;

  @NonNull
  public final EditText digitTwo;

  @NonNull
  public final TextView invalidCode;

  @NonNull
  public final LottieAnimationView loadingIndicator;

  @NonNull
  public final TextView openMailApp;

  @NonNull
  public final TextView sendAgain;

  /**
   * The parameters must arrive in this order: four, one, three, two. All four share the EditText
   * type, so a swap still compiles but silently attaches the wrong input to a field.
   */
  protected ActivityLoginVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText digitFour,
      EditText digitOne,
      EditText digitThree,
      EditText digitTwo,
      TextView invalidCode,
      LottieAnimationView loadingIndicator,
      TextView openMailApp,
      TextView sendAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digitFour = digitFour;
    this.digitOne = digitOne;
    this.digitThree = digitThree;
    this.digitTwo = digitTwo;
    this.invalidCode = invalidCode;
    this.loadingIndicator = loadingIndicator;
    this.openMailApp = openMailApp;
    this.sendAgain = sendAgain;
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent as
    // part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login_verify, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginVerifyBinding>inflateInternal(inflater, R.layout.activity_login_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root is detached until the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login_verify, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginVerifyBinding>inflateInternal(inflater, R.layout.activity_login_verify, null, false, component);
  }

  public static ActivityLoginVerifyBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_login_verify layout; the result is the
    // binding for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLoginVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginVerifyBinding)bind(component, view, R.layout.activity_login_verify);
  }
}
