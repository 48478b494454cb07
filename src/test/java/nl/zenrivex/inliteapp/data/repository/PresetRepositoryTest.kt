package nl.zenrivex.inliteapp.data.repository

import nl.zenrivex.inliteapp.domain.model.SmartLamp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Which raw preset file the lamp sheets offer for a mixed selection of lamps (LampColourTest takes each kind alone). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PresetRepositoryTest {

    private val presets = PresetRepository(RuntimeEnvironment.getApplication())

    /** A lamp info reply: 10 header bytes (byte 9 the subtype), 6 light bytes, no groups, no name. */
    private fun lamp(subType: SmartLamp.SubType) =
        SmartLamp(0x0201, null, ByteArray(18).also { it[9] = subType.subType.toByte() })

    @Test
    fun aMixedSelectionGetsTheBigScopePresets() {
        val bigScope = presets.getPresetsFor(listOf(lamp(SmartLamp.SubType.RGBW_BIG_SCOPE)))
        val mixed = presets.getPresetsFor(listOf(lamp(SmartLamp.SubType.RGB_FLEX), lamp(SmartLamp.SubType.RGBW_BIG_SCOPE)))

        assertEquals(bigScope, mixed)
    }
}
