/*
 * Fills BareBaseActivity's header view fields from a view tree and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup is optional, so a
 * missing id leaves its field null instead of failing. unbind nulls every field and the stored
 * target, and a second call throws IllegalStateException.
 */
package nl.zenrivex.inliteapp.presentation.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.zenrivex.inliteapp.R;

public class BareBaseActivity_ViewBinding implements Unbinder {
  private BareBaseActivity target;

  public BareBaseActivity_ViewBinding(BareBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BareBaseActivity_ViewBinding(BareBaseActivity target, View source) {
    this.target = target;

    // The description strings only label the field in the library's error messages.
    target.back = Utils.findOptionalViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.close = Utils.findOptionalViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.header_progress, "field 'progressBar'", ProgressBar.class);
    target.indeterminateProgressBar = Utils.findOptionalViewAsType(source, R.id.header_indeterminate_progress, "field 'indeterminateProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BareBaseActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above and
    // does not run twice.
    this.target = null;

    target.back = null;
    target.close = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.progressBar = null;
    target.indeterminateProgressBar = null;
  }
}
