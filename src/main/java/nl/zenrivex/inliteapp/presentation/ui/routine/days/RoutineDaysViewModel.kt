/*
 * Holds the day list for the routine days sheet as LiveData. initDays seeds it and onRoutineDay
 * toggles one day, both through postValue, so observers receive each change asynchronously.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine.days

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.RoutineDayUiModel

class RoutineDaysViewModel() :
    ViewModel() {

    private val _routineDays = MutableLiveData<List<RoutineDayUiModel>>(mutableListOf())
    val routineDays: LiveData<List<RoutineDayUiModel>>
        get() = _routineDays

    fun initDays(days: List<RoutineDayUiModel>) {
        _routineDays.postValue(days)
    }

    fun onRoutineDay(item: RoutineDayUiModel) {
        _routineDays.postValue(_routineDays.value?.map {
            // Matches by enum ordinal, flips that item's flag in place and reposts the same
            // objects.
            if (it.day.ordinal == item.day.ordinal) {
                it.selected = !it.selected
            }

            return@map it
        })
    }
}
