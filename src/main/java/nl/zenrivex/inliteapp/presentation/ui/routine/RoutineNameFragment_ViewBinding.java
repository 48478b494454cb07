/*
 * Binds RoutineNameFragment's title views and name field, and attaches a text watcher that calls
 * onRoutineNameChanged on each text change. All three views are required, so a layout missing one
 * fails while binding. unbind clears the fields, removes the same watcher from the same view and
 * throws if called a second time.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.views.LimitByBytesEditText;

public class RoutineNameFragment_ViewBinding implements Unbinder {
  private RoutineNameFragment target;

  private View routineNameView;
  private TextWatcher routineNameTextWatcher;


  public RoutineNameFragment_ViewBinding(final RoutineNameFragment target,
                                         View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the field and the listener; castView then enforces the
    // LimitByBytesEditText type.
    view = Utils.findRequiredView(source, R.id.routine_name, "field 'routineName' and method 'onRoutineNameChanged'");
    target.routineName = Utils.castView(view, R.id.routine_name, "field 'routineName'", LimitByBytesEditText.class);
    routineNameView = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks do nothing.
    routineNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onRoutineNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(routineNameTextWatcher);
  }

  @Override
  public void unbind() {
    RoutineNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.title = null;
    target.routineName = null;

    ((TextView)routineNameView).removeTextChangedListener(routineNameTextWatcher);
    // After the watcher is removed from the stored view, the references are dropped so this
    // binding no longer holds the view or the watcher.
    routineNameTextWatcher = null;
    routineNameView = null;
  }
}
