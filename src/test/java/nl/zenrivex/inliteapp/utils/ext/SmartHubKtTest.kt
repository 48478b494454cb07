/*
 * Gives default names to hubs in a list whose names are blank, using the string resource, and
 * leaves named hubs as they are. Blank includes a name made only of spaces. Each default number is
 * the hub's one-based place in the list, passed as text.
 */
package nl.zenrivex.inliteapp.utils.ext

import android.app.Application
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.SmartHub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Default names for hubs stored without one (SmartGardenRepository names the garden's hubs so). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartHubKtTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Builds a hub from a 29-byte info array, then overwrites its name, so the name under test is
     * the one given here.
     */
    private fun hub(deviceId: Int, name: String) = SmartHub(deviceId, null, ByteArray(29).also { it[7] = 3 }).also { it.name = name }

    @Test
    fun blankNamesGetTheHubsOneBasedPlaceInTheList() {
        // "  " counts as blank, just as "" does.
        val hubs = listOf(hub(1, ""), hub(2, "Porch"), hub(3, "  "))
        hubs.ensureDefaultName(context)
        // The first and third hubs get the numbers 1 and 3, and "Porch" is kept.
        assertEquals(
            listOf(context.getString(R.string.smart_hub_default_name, "1"), "Porch", context.getString(R.string.smart_hub_default_name, "3")),
            hubs.map { it.name }
        )
    }
}
