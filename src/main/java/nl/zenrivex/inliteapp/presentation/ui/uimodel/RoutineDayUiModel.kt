/*
 * Models one weekday in routine day selection, with colors that follow its mutable selected flag.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

import nl.zenrivex.inliteapp.R

data class RoutineDayUiModel (
    val day: Day,
    var selected: Boolean = false
) {
    /**
     * Each day holds a string resource for its label, in order from Sunday to Saturday.
     */
    enum class Day(val dayResourceId: Int) {
        SUNDAY(R.string.routines_set_days_sunday),
        MONDAY(R.string.routines_set_days_monday),
        TUESDAY(R.string.routines_set_days_tuesday),
        WEDNESDAY(R.string.routines_set_days_wednesday),
        THURSDAY(R.string.routines_set_days_thursday),
        FRIDAY(R.string.routines_set_days_friday),
        SATURDAY(R.string.routines_set_days_saturday);
    }
    /**
     * Recomputed on each read, so it follows later changes to selected.
     */
    val backgroundColor: Int
        get() =
            if(selected) R.color.background_routines_days_selected
            else R.color.background_routines_days_deselected

    /**
     * Returns a color resource id, not a resolved color value.
     */
    val textColor: Int
        get() =
            if(selected) R.color.routineDaysSelectedTextColor
            else R.color.text_color_secondary
}
