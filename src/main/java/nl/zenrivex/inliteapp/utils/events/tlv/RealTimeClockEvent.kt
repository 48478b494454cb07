/*
 * Reads a device's clock payload and decides whether the phone should send its clock. The send is
 * skipped only when three things hold: the device reports exactly four adjustment moments left,
 * its quarter-hour UTC offset matches the phone's, and its UTC time is within 120 seconds of the
 * supplied time. Each field is read once at construction and catches its own read failure.
 */
package nl.zenrivex.inliteapp.utils.events.tlv

import com.google.common.primitives.Ints
import java.util.Calendar
import nl.zenrivex.inliteapp.utils.ext.getCurrentQuarterUtcOffset

class RealTimeClockEvent(
    val deviceId: Int,
    data: ByteArray,
    private val currentTimeInSeconds: Int
) : TlvEvent(data) {
    private val numberOfClockAdjustmentMomentsLeftInMemory: Int
    private val currentLocalTimeZoneOffsetToUTCInQuarter: Int?
    private val currentUTCTimeInSeconds: Int

    init {
        numberOfClockAdjustmentMomentsLeftInMemory = try {
            data[NUMBER_OF_CLOCK_ADJUSTMENT_MOMENTS_START_BYTE].toUByte().toInt()
        } catch (e: Exception) {
            0
        }
        currentLocalTimeZoneOffsetToUTCInQuarter = try {
            data[LOCAL_TIME_ZONE_OFFSET_START_BYTE].toInt()
        } catch (e: Exception) {
            null
        }
        currentUTCTimeInSeconds = try {
            // Bytes 0 to 3 are reversed and then read big-endian, which gives a little-endian
            // read, so 10 00 00 00 yields 16.
            Ints.fromByteArray(data.copyOfRange(UTC_TIME_START_BYTE, UTC_TIME_END_BYTE).reversedArray())
        } catch (e: Exception) {
            1000
        }
    }

    private fun isClockInSync() =
        (-120..120).contains(currentUTCTimeInSeconds - currentTimeInSeconds)

    private fun hasFourClockAdjustments() =
        numberOfClockAdjustmentMomentsLeftInMemory == MINIMUM_CLOCK_ADJUSTMENTS

    private fun isQuarterOffsetTheSame(): Boolean {
        val calendarDevice = Calendar.getInstance()
        val utcOffsetQuarter = calendarDevice.getCurrentQuarterUtcOffset()
        return currentLocalTimeZoneOffsetToUTCInQuarter?.equals(utcOffsetQuarter) ?: false
    }

    private val shouldNotSendClock: Boolean
        get() = hasFourClockAdjustments() && isQuarterOffsetTheSame() && isClockInSync()

    val shouldSendClock: Boolean
        get() = !shouldNotSendClock
}
