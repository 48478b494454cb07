/*
 * Attaches a RoutineTypesAdapter row holder to its views. The constructor finds the zone name
 * label, the routine text label and the routine image by id, requires each one, checks its type
 * and assigns it to the holder. unbind nulls those fields and throws if called a second time.
 */
package nl.zenrivex.inliteapp.presentation.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.zenrivex.inliteapp.R;

public class RoutineTypesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoutineTypesAdapter.ViewHolder target;

  public RoutineTypesAdapter$ViewHolder_ViewBinding(RoutineTypesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.light_zone_name, "field 'name'", TextView.class);
    target.routineName = Utils.findRequiredViewAsType(source, R.id.routine_name, "field 'routineName'", TextView.class);
    target.routineImage = Utils.findRequiredViewAsType(source, R.id.routine_image, "field 'routineImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoutineTypesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.routineName = null;
    target.routineImage = null;
  }
}
