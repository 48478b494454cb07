/*
 * Loads two JSON preset lists from raw resources when the repository is built and picks one for a
 * lamp selection. Both files are read as text in the constructor. Each request parses the chosen
 * text again with Gson into a new list.
 */
package nl.zenrivex.inliteapp.data.repository

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.local.Preset

class PresetRepository(private val application: Application) {

    /**
     * Read once at construction, so a missing resource makes creating the repository fail.
     */
    private val presetBigScope: String = loadPresetsFromFile(R.raw.presets_big_scope)

    private val presetFlex: String = loadPresetsFromFile(R.raw.presets_flex)

    fun getPresetsFor(smartLamps: List<SmartLamp>): List<Preset> {
        // all returns true for an empty list, so an empty selection counts as only flex and gets
        // the flex presets.
        val onlyFlex = smartLamps.all { it.subType == SmartLamp.SubType.RGB_FLEX }
        val onlyBigScope = smartLamps.all { it.subType == SmartLamp.SubType.RGBW_BIG_SCOPE }
        // lamps in selection are only RGBFlex -> only show flex presets
        return if (onlyFlex) {
            getPresetFlex()
        } else if (onlyBigScope) {
            getPresetBigScope()
        } else {
            // mixed selection falls back to the big scope presets
            getPresetBigScope()
        }
    }

    private fun getPresetBigScope(): List<Preset> {
        // TypeToken keeps the generic element type so Gson builds Preset objects rather than plain
        // maps.
        val listType = object : TypeToken<List<Preset>>() {}.type
        return Gson().fromJson(presetBigScope, listType)
    }

    private fun getPresetFlex(): List<Preset> {
        val listType = object : TypeToken<List<Preset>>() {}.type
        return Gson().fromJson(presetFlex, listType)
    }

    private fun loadPresetsFromFile(resourceId: Int): String {
        // use closes both the reader and the stream even if reading throws.
        return application.resources.openRawResource(resourceId).use { inputStream ->
            inputStream.reader().use { reader ->
                reader.readText()
            }
        }
    }
}
