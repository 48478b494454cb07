package nl.zenrivex.inliteapp.utils.ext

import com.google.common.primitives.Ints
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Caps how many transitions after the start moment are looked up, so the list has at most five
 * entries.
 */
private const val MAX_TIMEZONE_CHANGES = 4

/**
 * Returns -1, 0 or 1 for whether a time of day, shifted by the zone's current UTC offset, falls on
 * the previous, same or next day. With fromUtc, 23:00 and offset +2h gives 82800 + 7200 = 90000
 * seconds, so 1.
 */
fun Calendar.getDayOffset(
    fromUtc: Boolean,
    hours: Int,
    minutes: Int,
    zone: DateTimeZone = DateTimeZone.forID(TimeZone.getDefault().id)
): Int {
    // Also sets the receiver's time zone; every function here does this.
    timeZone = zone.toTimeZone()

    // This is the offset at this moment, not at the time being converted, so a coming DST change
    // is not taken into account.
    val utcOffset = (zone.getOffset(DateTime(zone).millis) / 1000f).roundToInt()
    val minutesInSeconds = (hours * 60 + minutes) * 60

    val seconds = if (fromUtc) {
        minutesInSeconds + utcOffset
    } else {
        minutesInSeconds - utcOffset
    }

    return when {
        seconds >= 24 * 60 * 60 -> 1
        seconds < 0 -> -1
        else -> 0
    }
}

/**
 * [Pair]<[Date], [Int]> <br> [Date] is the moment in time where a timezone change occurs and [Int] is the new quarter utc offset.
 */
fun Calendar.getNextTransitionDateOffset(
    zone: DateTimeZone = DateTimeZone.forID(TimeZone.getDefault().id),
    startTimeInMilliSeconds: Long? = null
): List<Pair<Date, Int>> {
    timeZone = zone.toTimeZone()

    val result = mutableListOf<Pair<Date, Int>>()

    var prevTransition = if (startTimeInMilliSeconds == null) {
        DateTime(zone).millis
    } else {
        startTimeInMilliSeconds
    }

    // Get current time / quarter utc offset
    val initialQuarterUtcOffset = (zone.getOffset(prevTransition) / 1000f / 60f / 60f * 4f).roundToInt()
    // The first entry is the start moment itself, not a transition.
    result.add(Pair(Date(prevTransition), initialQuarterUtcOffset))

    // Every time zone change has a transition date
    // The time zone (offset) does not change without a transition date
    // So, keep asking for the next timezone change, up to MAX_TIMEZONE_CHANGES times
    for (i in 0 until MAX_TIMEZONE_CHANGES) {
        // Get next transition date
        val nextTransition = zone.nextTransition(prevTransition)

        //Get quarter utc offset for date
        val quarterUtcOffset = (zone.getOffset(nextTransition) / 1000f / 60f / 60f * 4f).roundToInt()

        // When nextTransition is the same as prev transition, the end of the list has been reached.
        if (nextTransition != prevTransition) {
            result.add(Pair(Date(nextTransition), quarterUtcOffset))
        }

        // Once the zone has no further transitions the same value is passed again, so the loop
        // still runs all iterations but adds nothing.
        prevTransition = nextTransition
    }

    return result
}

/**
 * Gets CURRENT timezone utc offset in quarter hours.
 */
fun Calendar.getCurrentQuarterUtcOffset(
    zone: DateTimeZone = DateTimeZone.forID(TimeZone.getDefault().id)
): Int {
    timeZone = zone.toTimeZone()
    return (zone.getOffset(DateTime(zone).millis) / 1000f / 60f / 60f * 4f).roundToInt()
}


/**
 * Get timezone offset in *hours* for current moment
 */
fun Calendar.getUtcOffset(
    zone: DateTimeZone = DateTimeZone.forID(TimeZone.getDefault().id),
): Int {
    timeZone = zone.toTimeZone()

    //  Utc offset in millis
    val utcOffsetMillis = zone.getOffset(DateTime(zone).millis)

    // Convert milliseconds to hours and return
    return TimeUnit.MILLISECONDS.toHours(utcOffsetMillis.toLong()).toInt()
}

/**
 * Five bytes per entry: epoch seconds as a little-endian Int, then the quarter offset as one
 * signed byte. roundToInt clamps to the Int range, and toByte keeps only the low 8 bits.
 */
fun Pair<Date, Int>.toByteArray(): ByteArray {
    val transitionEpochSeconds = (first.time / 1000.0).roundToInt()
    val epochSecondsBigEndian = Ints.toByteArray(transitionEpochSeconds)
    val epochSecondsLittleEndian = epochSecondsBigEndian.reversedArray() // Convert big endian to little endian
    return epochSecondsLittleEndian.plus(second.toByte())
}

/**
 * Returns null for an empty list, otherwise five bytes per entry in list order.
 */
fun List<Pair<Date, Int>>.toByteArray(): ByteArray? {
    // Works on a copy so that removing the first element leaves the receiver unchanged.
    val timeZoneList = this.toMutableList()

    val firstTimeZoneOffset = timeZoneList.removeFirstOrNull() ?: return null
    var byteArray = firstTimeZoneOffset.toByteArray()

    timeZoneList.forEach {
        val bytes = it.toByteArray()
        byteArray = byteArray.plus(bytes)
    }

    return byteArray
}

fun ByteArray.toReadableString(): String {
    // Bytes are not zero padded, so 5 prints as 0x5, and a negative byte prints unsigned, so -1
    // prints as 0xff.
    return this.map { String.format("0x%x", it) }.joinToString(", ", "[", "]")
}
