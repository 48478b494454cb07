/*
 * Lists the routine types a user can add and opens the matching editor when one is picked. The
 * list is built in a fixed order with type numbers 7, 6, 0, 5, 4 and 3 and is shown through
 * RoutineTypesAdapter, which calls back onClicked. The motion sensor type opens its own activity.
 * Any other type opens ManageRoutineActivity with this activity's extras plus the chosen type.
 * When either editor finishes with RESULT_OK, this screen closes too.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.domain.model.RoutineType;
import nl.zenrivex.inliteapp.presentation.adapters.RoutineTypesAdapter;
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity;
import nl.zenrivex.inliteapp.presentation.ui.routine.motion_detector.MotionDetectorRoutineActivity;
import nl.zenrivex.inliteapp.utils.ui.ActivityUtils;

public class RoutineTypesActivity extends BaseHardwareActivity implements RoutineTypesAdapter.RoutineSelected {

  @BindView(R.id.routines) RecyclerView recyclerViewRoutines;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_routine_types);
    ButterKnife.bind(this);

    setToolbarTitle(getString(R.string.add_routine));
    ActivityUtils.init(this, true);
    initRecyclerView();
  }

  private void initRecyclerView() {
    // Type numbers 3 to 7 here are the ones ContentRoutineTimeFragment switches on to pick its
    // layout; the double-brace list is an anonymous ArrayList subclass filled in its initializer.
    recyclerViewRoutines.setAdapter(new RoutineTypesAdapter(new ArrayList<RoutineType>() {{
      add(new RoutineType(7, R.drawable.sunset_dark, getString(R.string.sunset_auto), getString(R.string.sunset_auto_description), R.string.hours_after_sunset, R.string.lights_stay_on_until, true));
      add(new RoutineType(6, R.drawable.sunrise_dark, getString(R.string.sunrise_auto), getString(R.string.sunrise_auto_description), R.string.hours_after_sunset, R.string.lights_stay_on_until, true));
      add(new RoutineType(0, R.drawable.motion_sensor_dark, getString(R.string.motion_sense), getString(R.string.motion_sensor_description), R.string.hours_after_sunset, R.string.lights_stay_on_until, true));
      add(new RoutineType(5, R.drawable.evening_dark, getString(R.string.sunset_customizable), getString(R.string.sunset_description), R.string.hours_after_sunset, R.string.lights_stay_on_until, true));
      add(new RoutineType(4, R.drawable.morning_dark, getString(R.string.sunrise_customizable), getString(R.string.sunrise_description), R.string.hours_after_sunset, R.string.lights_stay_on_until, true));
      // Dusk to dawn is the only entry built with false as the last argument.
      add(new RoutineType(3, R.drawable.duskdawn_dark, getString(R.string.dusk_to_dawn), getString(R.string.dusk_to_dawn_description), R.string.hours_after_sunset, R.string.lights_stay_on_until, false));
    }}, this));
  }

  @Override
  public void onClicked(RoutineType routineType) {
    // Request code 1000 marks the motion editor and 10 marks ManageRoutineActivity;
    // onActivityResult uses them to tell the two apart.
    if(routineType.isMotionSensor()) {
      Intent intent = new Intent(this, MotionDetectorRoutineActivity.class);
      startActivityForResult(intent, 1000);
    } else {
      Intent intent = new Intent(this, ManageRoutineActivity.class);
      // Incoming extras are copied first, so the routine_type put afterwards replaces any extra
      // with that key.
      if(getIntent() != null && getIntent().getExtras() != null) {
        intent.putExtras(getIntent().getExtras());
      }
      intent.putExtra("routine_type", routineType);
      startActivityForResult(intent, 10, ActivityUtils.getAnimationBundle(this));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or other results leave this screen open so another type can be chosen.
    if(requestCode == 10 && resultCode == Activity.RESULT_OK) {
      finish();
    } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
      finish();
    }
  }
}
