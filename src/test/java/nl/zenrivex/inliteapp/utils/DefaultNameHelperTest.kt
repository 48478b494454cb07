/*
 * Builds a hub from a hand-made device info array, names its three outputs, and checks the names
 * and icons that setDefaultOutputNames reports through its callback. Only outputs with a blank
 * name receive a default. A default takes the lowest zone number that no other zone's name already
 * uses. zoneName formats the expected names from the same string resource the code under test
 * reads.
 */
package nl.zenrivex.inliteapp.utils

import android.app.Application
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.Icon
import nl.zenrivex.inliteapp.domain.model.SmartHub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Default names for a hub's outputs (light zones) that have none yet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultNameHelperTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The number is passed as text, matching the argument form that the expected names are
     * compared with.
     */
    private fun zoneName(number: Int) = context.getString(R.string.light_zone_default_name, number.toString())

    /** A hub's device info with three unnamed outputs (ids 0, 1, 2), then the given zone names. */
    private fun hub(vararg zoneNames: String): SmartHub {
        val data = ByteArray(29)
        data[3] = 0x0C
        data[5] = 40
        data[7] = 3
        (0 until 3).forEach { data[8 + 7 * it] = it.toByte() }
        // Names are set after parsing, one per zone, so exactly three names must be given.
        return SmartHub(0x0101, null, data).apply { lightZones.forEachIndexed { i, zone -> zone.setName(zoneNames[i]) } }
    }

    @Test
    fun unnamedZonesGetTheNextNumbersNotTakenByAnotherZone() {
        val sent = mutableListOf<List<Any>>()
        // The callback collects one entry for each output that gets a default name.
        hub("", zoneName(2), "").setDefaultOutputNames(context) { deviceId, outputId, name, icon ->
            sent += listOf(deviceId, outputId, name, icon)
        }
        // Zone 1 already holds the name for number 2, so it is not sent. Zone 0 gets number 1,
        // which is free. Zone 2 skips 2, which is taken, and gets 3. Both use the light icon.
        assertEquals(
            listOf(
                listOf(0x0101, 0, zoneName(1), Icon.LIGHT.ordinal),
                listOf(0x0101, 2, zoneName(3), Icon.LIGHT.ordinal),
            ),
            sent
        )
    }
}
