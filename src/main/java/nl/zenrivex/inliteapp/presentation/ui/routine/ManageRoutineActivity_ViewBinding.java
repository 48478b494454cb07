/*
 * Binds ManageRoutineActivity's toolbar, scroll view, line, change-days label and border, and
 * routes clicks on the back button to target.back(), on top of the base activity binding. Views
 * looked up as optional, or with findViewById, are left null when the layout lacks them, while a
 * missing back button fails at bind time. unbind clears the fields, detaches the click listener
 * and then lets the base class unbind; a second call throws.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.base.BareBaseActivity_ViewBinding;

public final class ManageRoutineActivity_ViewBinding extends BareBaseActivity_ViewBinding {
  private ManageRoutineActivity target;

  private View view7f090086;

  public ManageRoutineActivity_ViewBinding(ManageRoutineActivity target) {
    // The single-argument form binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ManageRoutineActivity_ViewBinding(final ManageRoutineActivity target,
                                           View source) {
    super(target, source);
    this.target = target;

    View view;
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nestedScrollView = Utils.findOptionalViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.line = source.findViewById(R.id.line);
    target.actionChangeDays = Utils.findOptionalViewAsType(source, R.id.action_change_day, "field 'actionChangeDays'", TextView.class);
    target.changeDaysBorder = source.findViewById(R.id.change_days_border);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'back'");
    // The view is kept so unbind can remove the listener from the same view it was set on.
    view7f090086 = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding one to back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ManageRoutineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nestedScrollView = null;
    target.line = null;
    target.actionChangeDays = null;
    target.changeDaysBorder = null;

    view7f090086.setOnClickListener(null);
    view7f090086 = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
