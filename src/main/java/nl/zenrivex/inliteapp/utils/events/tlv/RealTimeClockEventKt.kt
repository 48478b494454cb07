/*
 * Gives byte positions in the clock payload and the adjustment count that must match exactly; the
 * UTC time spans bytes 0 to 3, with the end exclusive.
 */
@file:JvmName("RealTimeClockEventKt")

package nl.zenrivex.inliteapp.utils.events.tlv

internal const val LOCAL_TIME_ZONE_OFFSET_START_BYTE = 4
internal const val MINIMUM_CLOCK_ADJUSTMENTS = 4
internal const val NUMBER_OF_CLOCK_ADJUSTMENT_MOMENTS_START_BYTE = 5
internal const val UTC_TIME_END_BYTE = 4
internal const val UTC_TIME_START_BYTE = 0
