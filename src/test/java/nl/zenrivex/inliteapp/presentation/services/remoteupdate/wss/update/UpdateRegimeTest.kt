/*
 * Checks how an UpdateRegime parsed by Gson from a JSON "devices" array decides whether an
 * Updatable device needs firmware. A regime matches only when product_id equals the device's
 * product. The firmware must then equal firmware_version or lie in min..max inclusive. findRegime
 * returns the earliest match in file order.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update

import com.google.gson.Gson
import nl.zenrivex.inliteapp.domain.model.Updatable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which firmware an update regime file (as RemoteUpdateWebSocketClient reads it) applies to. */
class UpdateRegimeTest {

    /**
     * Only the product id and firmware vary. The vendor, device id, hardware id and name stay
     * fixed, so each case turns on those two values.
     */
    private fun device(productId: Int, firmware: Int) = object : Updatable {
        override val updateVendorId = 0x0C
        override val updateProductId = productId
        override val updateDeviceId = 1
        override val updateFirmwareVersion = firmware
        override val updateHardwareId: String? = null
        override val updateDeviceName = "Smart Hub 1"
    }

    /**
     * Wraps the given entries in a devices array. With no arguments the array is empty.
     */
    private fun regimes(vararg devices: String): UpdateRegime =
        Gson().fromJson("""{"devices": [${devices.joinToString()}]}""", UpdateRegime::class.java)

    /**
     * Builds one entry with the file's snake_case keys. available_since is the same for every
     * entry.
     */
    private fun regime(endpoint: String, productId: Int, firmware: Int, min: Int, max: Int) =
        """{"ws_endpoint": "$endpoint", "product_id": $productId, "firmware_version": $firmware,
            "min_firmware_version": $min, "max_firmware_version": $max, "available_since": "2020-01-01"}"""

    @Test
    fun anotherProductNeverMatchesEvenAtTheExactFirmware() {
        // Firmware 40 equals firmware_version and lies in 30..50. Product 4 against 3 still gives
        // false.
        assertFalse(regimes(regime("hub150", 3, 40, 30, 50)).needUpdate(device(productId = 4, firmware = 40)))
    }

    @Test
    fun theExactFirmwareMatchesOutsideTheRange() {
        // 6 is above max 5 but equals firmware_version, so the exact version alone is enough.
        assertTrue(regimes(regime("hub150", 3, 6, 3, 5)).needUpdate(device(productId = 3, firmware = 6)))
    }

    @Test
    fun theRangeIncludesBothMinAndMax() {
        // firmware_version 99 is far from every probe, so only the range 3..5 decides these four
        // checks.
        val regime = regimes(regime("hub150", 3, 99, 3, 5))
        assertTrue(regime.needUpdate(device(3, 3)))
        assertTrue(regime.needUpdate(device(3, 5)))
        assertFalse(regime.needUpdate(device(3, 2)))
        assertFalse(regime.needUpdate(device(3, 6)))
    }

    @Test
    fun theFirstMatchingRegimeInTheFileWins() {
        // For firmware 4, the first entry is another product. Both "first" (4 in 1..9) and
        // "second" (4 in 4..4) match, and the earlier one is returned.
        val found = regimes(
            regime("other-product", 4, 4, 1, 9),
            regime("first", 3, 8, 1, 9),
            regime("second", 3, 4, 4, 4),
        ).findRegime(device(3, 4))
        assertEquals("first", found?.endpoint)
    }

    @Test
    fun noDeviceOrNoRegimesFindsNothing() {
        assertNull(regimes(regime("hub150", 3, 4, 1, 9)).findRegime(null))
        // A file with no devices key yields false rather than an exception.
        assertFalse(Gson().fromJson("{}", UpdateRegime::class.java).needUpdate(device(3, 4)))
    }
}
