package nl.zenrivex.inliteapp.utils.ext

import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.presentation.ui.uimodel.RoutineDayUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.RoutineDayUiModel.Day
import org.junit.Assert.assertEquals
import org.junit.Test

/** The routine days sheet's off days, which follow the off time (ManageRoutineActivityTest takes its list and on days). */
class RtcTimerKtTest {

    /** As the days sheet hands them over on save: rotated to Sunday first. */
    private fun sundayFirst(vararg selected: Day) =
        Day.values().map { RoutineDayUiModel(it, it in selected) }

    @Test
    fun onlyAnOffTimeAfterMidnightOrAtSunriseFallsOnTheNextDay() {
        val days = sundayFirst(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY, Day.SATURDAY)
        val afterMidnight = RTCTimer.Builder().name("Night").hourOff(2).build()
        val atSunrise = RTCTimer.Builder().name("Dawn").hourOff(22).relativeToSunriseOff().build()

        for (timer in listOf(afterMidnight, atSunrise)) {
            val saved = days.toRtcTimer(timer)
            assertEquals(0x7E.toByte(), saved.daysOfWeekOnMask)
            // Monday..Saturday nights end Tuesday..Sunday.
            assertEquals(0x7D.toByte(), saved.daysOfWeekOffMask)
        }
        // Switched off the same evening: the off days are the on days.
        assertEquals(0x7E.toByte(), days.toRtcTimer(RTCTimer.Builder().name("Evening").hourOff(22).build()).daysOfWeekOffMask)
    }
}
