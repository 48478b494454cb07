package nl.zenrivex.inliteapp.utils.ext

import java.util.Collections
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.presentation.ui.uimodel.RoutineDayUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.RoutineDayUiModel.Day
import org.junit.Assert.assertEquals
import org.junit.Test

/** The routine days sheet's mapping between the Monday-first day list and the timer's day masks. */
class RtcTimerKtTest {

    /** As the days sheet hands them over on save: rotated to Sunday first. */
    private fun sundayFirst(vararg selected: Day) =
        Day.values().map { RoutineDayUiModel(it, it in selected) }

    @Test
    fun theDaysAreListedMondayFirstAndSavedBackToTheSameMasks() {
        val timer = RTCTimer.Builder().name("Weekend").saturdayOn().sundayOn().hourOff(22).build()

        val days = timer.toRoutineDaysUiModel()

        assertEquals(listOf(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY, Day.SATURDAY, Day.SUNDAY), days.map { it.day })
        assertEquals(listOf(Day.SATURDAY, Day.SUNDAY), days.filter { it.selected }.map { it.day })

        Collections.rotate(days, 1)
        val saved = days.toRtcTimer(timer)
        assertEquals(0x41.toByte(), saved.daysOfWeekOnMask)
        // Switched off the same evening: the off days are the on days.
        assertEquals(0x41.toByte(), saved.daysOfWeekOffMask)
    }

    @Test
    fun anOffTimeAfterMidnightOrAtSunriseFallsOnTheNextDay() {
        val days = sundayFirst(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY, Day.SATURDAY)
        val afterMidnight = RTCTimer.Builder().name("Night").hourOff(2).build()
        val atSunrise = RTCTimer.Builder().name("Dawn").hourOff(22).relativeToSunriseOff().build()

        for (timer in listOf(afterMidnight, atSunrise)) {
            val saved = days.toRtcTimer(timer)
            assertEquals(0x7E.toByte(), saved.daysOfWeekOnMask)
            // Monday..Saturday nights end Tuesday..Sunday.
            assertEquals(0x7D.toByte(), saved.daysOfWeekOffMask)
        }
    }
}
