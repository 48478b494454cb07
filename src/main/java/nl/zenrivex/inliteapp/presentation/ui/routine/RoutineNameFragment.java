/*
 * Edits a routine's name and reports whether it is acceptable. On creation the field is filled
 * from the host's existing routine, and every text change asks ManageRoutineActivity to refresh
 * its states. validate checks for an empty name first and then for byte length, and can colour the
 * title bar and show a message. isReady is true only between onResume and onPause.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.views.LimitByBytesEditText;

public class RoutineNameFragment extends Fragment {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.title_view) View titleView;
  @BindView(R.id.routine_name) LimitByBytesEditText routineName;

  private boolean isReady = false;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.content_name_routine, container, false);
    ButterKnife.bind(this, view);
    setName();
    return view;
  }

  private void setName() {
    ManageRoutineActivity activity = (ManageRoutineActivity) getActivity();
    // A new routine, with no existing Routine, leaves the field empty.
    if(activity.getRoutine() != null) {
      routineName.setText(activity.getRoutineName());
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    isReady = true;
  }

  @Override
  public void onPause() {
    super.onPause();
    isReady = false;
  }

  /**
   * Called by the binding's text watcher, which is attached before setName runs, so filling the
   * field in onCreateView already triggers one refresh.
   */
  @OnTextChanged(R.id.routine_name)
  public void onRoutineNameChanged() {
    ((ManageRoutineActivity)getActivity()).refreshStates(true, false, false);
  }

  /**
   * Emptiness is checked before length, so "" always reports "required". With withToast false, no
   * view changes and only the result is returned.
   */
  public boolean validate(boolean withToast) {
    if(isNameEmpty()) {
      if(withToast) {
        invalid();
        title.setText(getString(R.string.name_required));
      }
      return false;
    } else if (isNameTooLong()) {
      if(withToast) {
        invalid();
        title.setText(getString(R.string.name_too_long));
      }
      return false;
    } else {
      if(withToast) {
        valid();
      }
      return true;
    }
  }

  /**
   * Also resets the title text to the plain name label, replacing any earlier error message.
   */
  public void valid() {
    titleView.setBackgroundResource(R.color.green_background);
    title.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_text_color));
    title.setText(getString(R.string.name));
  }

  /**
   * Only recolours the title bar; validate sets the matching message afterwards.
   */
  public void invalid() {
    titleView.setBackgroundResource(R.color.destructive);
    title.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_text_color));
  }

  public boolean isNameEmpty() {
    return getName().isEmpty();
  }

  public boolean isNameTooLong() {
    return !routineName.hasValidLength();
  }

  public String getName() {
    return routineName.getText().toString();
  }

  public View getTitleView() {
    return titleView;
  }

  public boolean isReady() {
    return isReady;
  }
}
