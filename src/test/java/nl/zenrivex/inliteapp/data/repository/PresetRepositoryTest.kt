package nl.zenrivex.inliteapp.data.repository

import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.local.Preset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Which raw preset file the lamp sheets offer for a selection of lamps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PresetRepositoryTest {

    private val presets = PresetRepository(RuntimeEnvironment.getApplication())

    /** A lamp info reply: 10 header bytes (byte 9 the subtype), 6 light bytes, no groups, no name. */
    private fun lamp(subType: SmartLamp.SubType) =
        SmartLamp(0x0201, null, ByteArray(18).also { it[9] = subType.subType.toByte() })

    @Test
    fun onlyFlexLampsGetTheFlexPresets() {
        val flex = presets.getPresetsFor(listOf(lamp(SmartLamp.SubType.RGB_FLEX), lamp(SmartLamp.SubType.RGB_FLEX)))

        assertEquals(6, flex.size)
        assertEquals(Preset("Warm glow", "#FF9329", 255, 147, 41, 0, 255, 31, 8, 23), flex.first())
    }

    @Test
    fun bigScopeOrMixedLampsGetTheBigScopePresets() {
        val bigScope = presets.getPresetsFor(listOf(lamp(SmartLamp.SubType.RGBW_BIG_SCOPE)))
        val mixed = presets.getPresetsFor(listOf(lamp(SmartLamp.SubType.RGB_FLEX), lamp(SmartLamp.SubType.RGBW_BIG_SCOPE)))

        assertEquals(Preset("Warm white", "#FFE2B0", 0, 0, 0, 255, 255, 31, 7, 24), bigScope.first())
        assertEquals(bigScope, mixed)
    }
}
