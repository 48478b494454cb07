/*
 * Binds the required routines RecyclerView of RoutineTypesActivity on top of the base activity
 * binding and clears it again on unbind. The one-argument constructor looks the view up in the
 * window's decor view. A missing view fails at bind time, and a second unbind throws.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.base.BareBaseActivity_ViewBinding;

public class RoutineTypesActivity_ViewBinding extends BareBaseActivity_ViewBinding {
  private RoutineTypesActivity target;

  public RoutineTypesActivity_ViewBinding(RoutineTypesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoutineTypesActivity_ViewBinding(RoutineTypesActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerViewRoutines = Utils.findRequiredViewAsType(source, R.id.routines, "field 'recyclerViewRoutines'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoutineTypesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This field is cleared before the base class releases its own bindings.
    target.recyclerViewRoutines = null;

    super.unbind();
  }
}
