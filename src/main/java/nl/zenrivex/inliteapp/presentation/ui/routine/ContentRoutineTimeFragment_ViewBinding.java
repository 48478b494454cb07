/*
 * Binds and releases the three views of ContentRoutineTimeFragment. The constructor looks each
 * view up by id in the inflated view and fails if one is absent or of the wrong type. unbind nulls
 * the fields and may run only once.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.views.RangeSeekBar;

public class ContentRoutineTimeFragment_ViewBinding implements Unbinder {
  private ContentRoutineTimeFragment target;

  public ContentRoutineTimeFragment_ViewBinding(ContentRoutineTimeFragment target,
                                                View source) {
    this.target = target;

    target.timeFrom = Utils.findRequiredViewAsType(source, R.id.time_from, "field 'timeFrom'", TextView.class);
    target.timeTo = Utils.findRequiredViewAsType(source, R.id.time_to, "field 'timeTo'", TextView.class);
    target.timeRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.time_range_seekbar, "field 'timeRangeSeekBar'", RangeSeekBar.class);

  }

  @CallSuper
  @Override
  public void unbind() {
    ContentRoutineTimeFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeFrom = null;
    target.timeTo = null;
    target.timeRangeSeekBar = null;
  }
}
