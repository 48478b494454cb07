/*
 * ButterKnife binding that looks up the header views in a source view, writes them into a
 * HeaderUtils and clears them again on unbind.
 */
package nl.zenrivex.inliteapp.utils.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import nl.zenrivex.inliteapp.R;

public class HeaderUtils_ViewBinding implements Unbinder {
  private HeaderUtils target;

  public HeaderUtils_ViewBinding(HeaderUtils target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException if the id is missing from the source view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backButton = Utils.findRequiredView(source, R.id.back, "field 'backButton'");
  }

  @Override
  public void unbind() {
    HeaderUtils target = this.target;
    // A second unbind throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.backButton = null;
  }
}
