/*
 * Converts between an RTC timer's day masks and a list of per-day UI models. toRoutineDaysUiModel
 * reads the on-days mask into a Monday-first list. toRtcTimer turns list position i into bit i for
 * both an on mask and an off mask, and for some timers it rotates the off days by one first.
 * daysOnMask and daysOffMask return just the unrotated bit set.
 */
package nl.zenrivex.inliteapp.utils.ext

import java.util.BitSet
import java.util.Collections

import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.presentation.ui.uimodel.RoutineDayUiModel

fun RTCTimer.toRoutineDaysUiModel(): List<RoutineDayUiModel> {
    // bit 0 is Sunday, bits 1..6 are Monday..Saturday
    val lightSchedule = BitSet.valueOf(byteArrayOf(daysOfWeekOnMask))
    return listOf(
        RoutineDayUiModel(RoutineDayUiModel.Day.MONDAY, lightSchedule[1]),
        RoutineDayUiModel(RoutineDayUiModel.Day.TUESDAY, lightSchedule[2]),
        RoutineDayUiModel(RoutineDayUiModel.Day.WEDNESDAY, lightSchedule[3]),
        RoutineDayUiModel(RoutineDayUiModel.Day.THURSDAY, lightSchedule[4]),
        RoutineDayUiModel(RoutineDayUiModel.Day.FRIDAY, lightSchedule[5]),
        RoutineDayUiModel(RoutineDayUiModel.Day.SATURDAY, lightSchedule[6]),
        RoutineDayUiModel(RoutineDayUiModel.Day.SUNDAY, lightSchedule[0])
    )
}

fun List<RoutineDayUiModel>.toRtcTimer(originalRtcTimer: RTCTimer): RTCTimer {
    // The masks are set on this newly built timer, and this timer is the one returned.
    val rtcTimer = RTCTimer.Builder().copyAll(originalRtcTimer).build()
    val selectedDaysOn = mutableListOf<Boolean>().apply {
        for (model in this@toRtcTimer) {
            add(model.selected)
        }
    }
    val selectedDaysOff = mutableListOf<Boolean>().apply {
        for (model in this@toRtcTimer) {
            add(model.selected)
        }
    }

    val onBitset = BitSet(8)
    val offBitset = BitSet(8)

    // Collections.rotate by 1 moves the last entry to index 0, so [a,b,c,d,e,f,g] becomes
    // [g,a,b,c,d,e,f]. This applies to every sunrise-relative timer, and otherwise only when
    // hourOff is 0 to 10 inclusive.
    if (rtcTimer.isRelativeToSunrise) {
        // shift the off days one position to the right
        Collections.rotate(selectedDaysOff, 1)
    } else {
        if (rtcTimer.hourOff in 0..10) {
            // shift the off days one position to the right
            Collections.rotate(selectedDaysOff, 1)
        }
    }

    // set on days in the selected bit set
    var index = 0
    // List index i sets bit i, and only bits 0 to 7 survive into the mask byte.
    for (dayEnabled in selectedDaysOn) {
        if (dayEnabled) {
            onBitset[index] = true
        }
        index++
    }

    // set off days in the selected bit set
    index = 0
    for (dayEnabled in selectedDaysOff) {
        if (dayEnabled) {
            offBitset[index] = true
        }
        index++
    }

    // toByteArray is empty when no bit is set, hence the zero fallback; selected indices 0 and 2
    // give the byte 5.
    rtcTimer.setDaysOnMask(onBitset.toByteArray().firstOrNull() ?: 0.toByte())
    rtcTimer.setDaysOffMask(offBitset.toByteArray().firstOrNull() ?: 0.toByte())

    return rtcTimer
}

/**
 * Maps list index i to bit i, as toRtcTimer does for on days.
 */
fun List<RoutineDayUiModel>.daysOnMask() = BitSet(8).also { bitSet ->
    mutableListOf<Boolean>().apply {
        for (model in this@daysOnMask) {
            add(model.selected)
        }
    }.forEachIndexed { index, enabled ->
        if (enabled) {
            bitSet.set(index)
        }
    }
}

/**
 * Uses the same mapping as daysOnMask, without the off-day rotation that toRtcTimer applies.
 */
fun List<RoutineDayUiModel>.daysOffMask() = BitSet(8).also { bitSet ->
    mutableListOf<Boolean>().apply {
        for (model in this@daysOffMask) {
            add(model.selected)
        }
    }.forEachIndexed { index, enabled ->
        if (enabled) {
            bitSet.set(index)
        }
    }
}
