/*
 * Shows and edits a routine's time window on a RangeSeekBar, choosing layout and behaviour from
 * the routine type number read from the hosting ManageRoutineActivity. onCreateView picks the
 * layout and binds the views, then populateViews wires the bar's listener and seeds labels and
 * thumbs from the existing routine's timer, if there is one. The host reads the chosen times back
 * through getStartTime and getEndTime. Every lookup casts getActivity to ManageRoutineActivity, so
 * the fragment must be attached to that activity.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.domain.model.RTCTimer;
import nl.zenrivex.inliteapp.domain.model.Routine;
import nl.zenrivex.inliteapp.presentation.views.RangeSeekBar;
import nl.zenrivex.inliteapp.utils.LocalTimeHelper;

public class ContentRoutineTimeFragment extends Fragment {

  @BindView(R.id.time_range_seekbar) RangeSeekBar timeRangeSeekBar;
  @BindView(R.id.time_from) TextView timeFrom;
  @BindView(R.id.time_to) TextView timeTo;

  public static ContentRoutineTimeFragment createInstance() {
    return new ContentRoutineTimeFragment();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // Types 3 to 7 each map to a layout; any other value leaves resId at -1, and inflating that id
    // throws.
    int routineType = ((ManageRoutineActivity) getActivity()).getRoutineId();
    int resId = -1;
    switch (routineType) {
      case 4:
      case 5:
        resId = R.layout.content_routine_seekbar_sunrise_sunset;
        break;
      case 3:
        resId = R.layout.content_routine_seekbar_dtd;
        break;
      case 6:
        resId = R.layout.content_routine_seekbar_sunrise_auto;
        break;
      case 7:
        resId = R.layout.content_routine_seekbar_sunset_auto;
        break;
    }
    View view = inflater.inflate(resId, container, false);
    ButterKnife.bind(this, view);
    populateViews();

    return view;
  }

  private void populateViews() {
    final int routineId = getRoutineId();
    Routine routine = ((ManageRoutineActivity) getActivity()).getRoutine();
    RTCTimer timer = routine != null ? routine.asRTCTimer() : null;

    timeRangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
      @Override
      public void onRangeSeekBarReadableValuesChanged(RangeSeekBar bar, String minValue, String maxValue) {
        // Type 3 keeps its fixed sunset/sunrise labels, type 7 keeps its sunset start label and
        // type 6 keeps its sunrise end label, so readable values from the bar must not overwrite
        // them.
        if(routineId == 3) return;
        if(routineId != 7) {
          timeFrom.setText(minValue);
        }

        if(routineId != 6) {
          timeTo.setText(maxValue);
        }
      }

      @Override
      public void onRangeSeekBarValuesChanged(RangeSeekBar bar, double minValue, double maxValue) { }
    });

    // With a saved timer, the thumbs are placed from its zoned on/off hour and minute via
    // calculateValue; without one the bar keeps its defaults. Type 6 sets only the min thumb and
    // type 7 only the max thumb.
    switch (routineId) {
      case 3:
        timeFrom.setText(getString(R.string.sunset));
        timeTo.setText(getString(R.string.sunrise));
        break;
      case 6:
        timeTo.setText(getString(R.string.sunrise));
        if(timer != null) {
          timeRangeSeekBar.setNormalizedMinValue(timeRangeSeekBar.calculateValue(timer.getZonedHourOn(), timer.getMinuteOn()));
        }
        break;
      case 7:
        timeFrom.setText(getString(R.string.sunset));
        if(timer != null) {
          timeRangeSeekBar.setNormalizedMaxValue(timeRangeSeekBar.calculateValue(timer.getZonedHourOff(), timer.getMinuteOff()));
        }
        break;
      case 4:
        // The two customizable types differ only in these settings: type 4 starts labels at 4 with
        // step size 1, and type 5 starts at 16 with step size 2.
        timeRangeSeekBar.setMinLabelTimeValue(4);
        timeRangeSeekBar.setStepAmount(6.0F);
        timeRangeSeekBar.setStepSize(1.0F);
        if(timer != null) {
          timeRangeSeekBar.setNormalizedMinValue(timeRangeSeekBar.calculateValue(timer.getZonedHourOn(), timer.getMinuteOn()));
          timeRangeSeekBar.setNormalizedMaxValue(timeRangeSeekBar.calculateValue(timer.getZonedHourOff(), timer.getMinuteOff()));
        }
        break;
      case 5:
        timeRangeSeekBar.setMinLabelTimeValue(16);
        timeRangeSeekBar.setStepAmount(6.0F);
        timeRangeSeekBar.setStepSize(2.0F);
        if(timer != null) {
          timeRangeSeekBar.setNormalizedMinValue(timeRangeSeekBar.calculateValue(timer.getZonedHourOn(), timer.getMinuteOn()));
          timeRangeSeekBar.setNormalizedMaxValue(timeRangeSeekBar.calculateValue(timer.getZonedHourOff(), timer.getMinuteOff()));
        }
        break;
    }
  }

  public int getRoutineId() {
    return ((ManageRoutineActivity)getActivity()).getRoutineId();
  }

  /**
   * Both getters read the bar's current selection, including a thumb that a type never moves.
   */
  public LocalTimeHelper getStartTime() {
    return timeRangeSeekBar.getSelectedMinLocalTime();
  }

  public LocalTimeHelper getEndTime() {
    return timeRangeSeekBar.getSelectedMaxLocalTime();
  }
}
