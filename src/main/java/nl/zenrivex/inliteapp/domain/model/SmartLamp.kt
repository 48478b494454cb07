/*
 * Models a smart lamp decoded from one raw byte record. The constructor reads fixed header fields
 * from offsets 0 to 9, then a little-endian variable section of six light-setting bytes, a group
 * list and a name, and derives the lamp's capability and a display color pair. toByteArray writes
 * the same layout back, so parsing and serialising must change together. Gson annotations choose
 * which fields are serialised, companion binding adapters feed data-binding layouts, and the
 * Updatable and Reportable overrides expose identity and firmware details.
 */
package nl.zenrivex.inliteapp.domain.model

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.nio.ByteBuffer
import java.nio.ByteOrder
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.TeachInState
import nl.zenrivex.inliteapp.utils.bold
import nl.zenrivex.inliteapp.utils.br
import nl.zenrivex.inliteapp.utils.tab
import nl.zenrivex.inliteapp.utils.mesh.domain.Rgbwi
import okhttp3.internal.and

// Constants
private const val IN_LITE_WHITE = "#FFE8C5"
private const val LIGHT_ZONE_MAX_GROUP_ID = 10

open class SmartLamp(
    @SerializedName("deviceId")
    @Expose
    override val deviceId: Int,
    var hardwareId: String?,
    val data: ByteArray
) : Updatable, SmartDevice, Reportable {

    var isNew: Boolean = false

    /**
     * Byte 0 of the record, kept as-is so that toByteArray can echo it as the first byte.
     */
    val response = data[0]

    @Expose
    @SerializedName("groups")
    var groups: MutableList<Group> = mutableListOf()

    /**
     * Read without masking, so a byte above 127 becomes a negative id; firmwareVersion,
     * capabilities and subtype are masked to 0..255 instead.
     */
    @Expose
    @SerializedName("vendorId")
    val vendorId: Int = data[3].toInt()

    @Expose
    @SerializedName("productId")
    val productId: Int = data[4].toInt()

    @Expose
    @SerializedName("firmwareVersion")
    private val firmwareVersion: Int = data[5].toInt().and(0xFF)
    @SerializedName("flags")
    private var flags: Int = 0
    /**
     * Bit field that the init block tests for white and RGB support; bytes 6 and 7 are skipped and
     * are written back as zeros by getReserved.
     */
    private val hardwareCapabilities: Int = data[8].toInt().and(0xFF)

    @SerializedName("subtype")
    private val lampSubtype: Int = data[9].toInt().and(0xFF)
    private val numberOfLightSettingsByteSize = 6
    private val groupsByteSize = 3
    private var meshIdByteOneLocation = 0
    private val meshIdByteTwoLocation = 1
    private val subIdByteLocation = 2

    enum class SubType(val subType: Int) {
        RGBW_BIG_SCOPE(0),
        WHITE_ONLY_BIG_SCOPE(1),
        RGB_FLEX(2),
        WHITE_ONLY_FLEX(3)
    }

    /**
     * All four subtypes are mapped; withDefault lets getValue in iconResourceId return the scope
     * drawable for any key that has no entry.
     */
    private val resourceIds = mapOf(
        SubType.WHITE_ONLY_BIG_SCOPE to R.drawable.il_device_square_small_scope,
        SubType.RGBW_BIG_SCOPE to R.drawable.il_device_square_small_scope,
        SubType.WHITE_ONLY_FLEX to R.drawable.il_device_square_small_evo_flex,
        SubType.RGB_FLEX to R.drawable.il_device_square_small_evo_flex
    ).withDefault { R.drawable.il_device_square_small_scope }

    val colorInLiteWhite = Color.parseColor(IN_LITE_WHITE)

    /**
     * An unknown subtype byte falls back to RGBW_BIG_SCOPE, e.g. a stored 7 reports
     * RGBW_BIG_SCOPE, while toByteArray still writes the raw 7.
     */
    val subType: SubType
        get() = SubType.values().firstOrNull { it.subType == lampSubtype } ?: SubType.RGBW_BIG_SCOPE

    private var groupSize: Byte
    private var nameSize: Byte

    @SerializedName("name")
    var name: String
    var rgbwi: Rgbwi
    var capability: Capability
    var hexColors: Pair<Int?, Int?>

    /**
     * Parsing starts at offset 10, just after the fixed header, and reads in order: 6
     * light-setting bytes, a group count, 3 bytes per group, a name length, then the name bytes.
     */
    init {
        ByteBuffer.wrap(data).also {
            it.order(ByteOrder.LITTLE_ENDIAN)
            it.position(10)
        }.apply {
            val numberOfLightSettingsBytes = (1..numberOfLightSettingsByteSize).map { this.get() }.toByteArray()
            groupSize = this.get()
            // The group count is a signed byte, so this range and the loop below depend on it
            // staying in 0..127.
            val groupsBytes = (1..groupSize * groupsByteSize).map { this.get() }.toByteArray()
            nameSize = this.get()
            val nameBytes = (1..nameSize).map { this.get() }.toByteArray()
            // Decoded with the platform default charset.
            name = String(nameBytes)

            rgbwi = Rgbwi(numberOfLightSettingsBytes)
            // Each group entry: mesh id (little endian, 2 bytes) followed by the sub id
            ByteBuffer.wrap(groupsBytes).also {
                it.order(ByteOrder.LITTLE_ENDIAN)
            }.apply {
                // Example: bytes 34 12 05 give meshId 0x1234 and subId 5.
                if (groupsBytes.isNotEmpty()) {
                    (0 until groupSize).forEach { _ ->
                        val lowerByteMeshId = this.get().toInt().and(0xFF)
                        val upperByteMeshId = this.get().toInt().and(0xFF) shl 8
                        val meshId = lowerByteMeshId or upperByteMeshId
                        val subId = this.get().toInt().and(0xFF)
                        groups.add(Group(meshId, subId))
                    }
                }
            }
        }

        // Each flag tests the bit at the position given by the Capability's byteValue. Both set
        // gives RgbAndWhite, one set gives White or Rgb, and neither set also falls into
        // RgbAndWhite.
        val whiteCapable = (hardwareCapabilities.toByte() and (1 shl Capability.White.byteValue)) != 0
        val rgbCapable = (hardwareCapabilities.toByte() and (1 shl Capability.Rgb.byteValue)) != 0
        // The first element of the pair is the color shown on top. Example: on an RGB and white
        // lamp with color off and white on, the result is Pair(white, null).
        hexColors = when {
            whiteCapable && rgbCapable -> {
                // single or specified color + white
                capability = Capability.RgbAndWhite
                val targetColor = if (!rgbwi.isColorOff) {
                    rgbwi.hexColor
                } else {
                    null
                }
                val targetWhite = if (!rgbwi.isWhiteOff) {
                    colorInLiteWhite
                } else {
                    null
                }

                // If the rgb color is off, white should be top
                if (targetColor != null) {
                    Pair(targetColor, targetWhite)
                } else {
                    Pair(targetWhite, targetColor)
                }
            }
            whiteCapable -> {
                // white only
                val targetWhite = if (!rgbwi.isWhiteOff) {
                    colorInLiteWhite
                } else {
                    null
                }
                capability = Capability.White
                Pair(targetWhite, null)
            }
            // An RGB-only lamp shows one color: the RGB color when it is on, otherwise the white
            // color, or null when both are off.
            rgbCapable -> {
                // single color, falling back to white
                capability = Capability.Rgb
                val targetColor = if (!rgbwi.isColorOff) {
                    rgbwi.hexColor
                } else {
                    null
                }
                val targetWhite = if (!rgbwi.isWhiteOff) {
                    colorInLiteWhite
                } else {
                    null
                }

                val output = if (targetColor != null) {
                    Pair(targetColor, null)
                } else {
                    Pair(targetWhite, null)
                }

                // If the rgb color is off, white should be top
                output
            }
            else -> {
                // single color + white
                capability = Capability.RgbAndWhite
                val targetColor = if (!rgbwi.isColorOff) {
                    rgbwi.hexColor
                } else {
                    null
                }
                val targetWhite = if (!rgbwi.isWhiteOff) {
                    colorInLiteWhite
                } else {
                    null
                }
                // If the rgb color is off, white should be top
                if (targetColor != null) {
                    Pair(targetColor, targetWhite)
                } else {
                    Pair(targetWhite, targetColor)
                }
            }
        }
    }

    /**
     * Copies bytes 1 and 2 of the original record so that serialising keeps the command bytes
     * unchanged.
     */
    private fun getCommand(): ByteArray {
        if (data == null) return byteArrayOf(
            0,
            0
        ) // 2 byte
        return byteArrayOf(
            data[1],
            data[2]
        ) // 2 byte
    }

    private fun getIdentifier(): ByteArray {
        return byteArrayOf(vendorId.toByte(), productId.toByte()) // 2 byte
    }

    private fun getReserved(): ByteArray {
        return byteArrayOf(0, 0) // 2 byte
    }

    /**
     * This and the following color fields read rgbwi, so they must stay declared after the init
     * block, because property initialisers run in source order.
     */
    @SerializedName("capabilities")
    private var apiCapability: Int? = hardwareCapabilities

    @SerializedName("red")
    private var red: Int? = rgbwi.rgbwi[0].toUByte().toInt()

    @SerializedName("green")
    private var green: Int? = rgbwi.rgbwi[1].toUByte().toInt()

    @SerializedName("blue")
    private var blue: Int? = rgbwi.rgbwi[2].toUByte().toInt()

    @SerializedName("white")
    private var white: Int? = rgbwi.rgbwi[3].toUByte().toInt()

    @SerializedName("intensity")
    private var intensity: Int? = rgbwi.intensityProgress.toByte().toUByte().toInt()

    @SerializedName("temporarilyOffMask")
    private var temporarilyOffMask: Int = rgbwi.temporarilyTurnedOffMask.toUByte().toInt()

    val isOff: Boolean
        get() = rgbwi.isOff

    val isOn: Boolean
        get() = rgbwi.isOff.not()

    val iconResourceId: Int
        get() {
            return resourceIds.getValue(subType)
        }

    /**
     * Only groups with subId below 10 count as an output. Example: groups (0x1234, 12) and (0x42,
     * 3) give outputId 3, and smartHubId gives 0x42 from the same entry.
     */
    val outputId: Int?
        get() {
            return groups.firstOrNull { it.subId < LIGHT_ZONE_MAX_GROUP_ID }?.subId
        }
    val smartHubId: Int?
        get() {
            return groups.firstOrNull { it.subId < LIGHT_ZONE_MAX_GROUP_ID }?.meshId
        }

    /**
     * A blank name is replaced by a localised default string that includes the device id.
     */
    fun getDisplayName(context: Context): String {
        return if (name.isNullOrBlank()) {
            context.getString(R.string.smart_lamp_default_name, deviceId.toString())
        } else {
            name
        }
    }

    /**
     * Rebuilds the record in the order the init block parses it. If anything throws, the result is
     * null.
     */
    fun toByteArray(): ByteArray? {
        if (data == null) {
            nameSize = name.length.toByte()
        }

        if (rgbwi == null) {
            val rgbwiBytes = ByteArray(6)
            rgbwiBytes[0] = (red ?: 0).toByte()
            rgbwiBytes[1] = (green ?: 0).toByte()
            rgbwiBytes[2] = (blue ?: 0).toByte()
            rgbwiBytes[3] = (white ?: 0).toByte()
            rgbwiBytes[4] = (intensity ?: 0).toByte()
            rgbwiBytes[5] = temporarilyOffMask.toByte()
            rgbwi = Rgbwi(rgbwiBytes)
        }

        try {
            val nameBytes = name.toByteArray()
            val byteStream = byteArrayOf(
                response
            )
                .plus(getCommand())
                .plus(getIdentifier())
                .plus(firmwareVersion.toByte())
                .plus(getReserved())
                .plus((apiCapability ?: hardwareCapabilities).toByte())
                .plus(lampSubtype.toByte())
                .plus(rgbwi.toByteArray())
                .plus(groups.size.toByte())
                .plus(
                    groups.flatMap {
                        // Each meshId is split low byte first, e.g. 0x1234 becomes 34 12, followed
                        // by the subId byte.
                        listOf((it.meshId and 0xFF).toByte(), ((it.meshId shr 8) and 0xFF).toByte(), it.subId.toByte())
                    }.toByteArray()
                )
                .plus(nameBytes.size.toByte())
                .plus(nameBytes)
            return byteStream
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * True only when a single group matches both ids.
     */
    fun isInGroup(meshId: Int?, subId: Int?): Boolean {
        return groups.any { it.meshId == meshId && it.subId == subId }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("smartLampsFound")
        fun bind(view: TextView, size: Int) {
            // size is used as the plural quantity and also as the format argument.
            val quantityText = view.context.resources.getQuantityString(
                R.plurals.plurals_smart_lamps_found,
                size,
                size
            )
            view.text = quantityText
        }

        @JvmStatic
        @BindingAdapter("smartLampDiscoveryIcon")
        fun smartLampDiscoveryIcon(view: ImageView, state: TeachInState?) {
            // Only UpdateNeeded gets the update image; every other state, null included, gets the
            // default lamp image.
            when (state) {
                TeachInState.UpdateNeeded -> view.setImageResource(R.drawable.il_device_150_transparant)
                else -> view.setImageResource(R.drawable.il_smart_lights_image)
            }
        }

        @JvmStatic
        @BindingAdapter("smartLampListIcon")
        fun smartLampListIcon(view: ImageView, resourceId: Int?) {
            // A null id leaves the current image unchanged.
            resourceId?.let { view.setImageResource(it) }
        }
    }

    override val updateHardwareId: String? get() {
        return hardwareId
    }

    override val updateDeviceId: Int get() {
        return deviceId
    }

    override val updateVendorId: Int get() {
        return vendorId
    }

    override val updateProductId: Int get() {
        return productId
    }

    override val updateFirmwareVersion: Int get() {
        return firmwareVersion
    }

    /**
     * Uses the device id as text rather than the stored name.
     */
    override val updateDeviceName: String get() {
        return "$deviceId"
    }

    /**
     * Builds a short HTML block with the bold, br and tab helpers. trimIndent removes the
     * indentation of the source template.
     */
    override fun htmlReport(connected: Boolean): String {
        var html = """
            ${bold("Smart Lamp:")} $deviceId ${br()}
            ${tab()}${bold("Firmware Version:")} $firmwareVersion${br()}
            ${tab()}${bold("Capabilities:")} ${capability.reportText}${br()}
            ${tab()}${bold("Connected:")} $connected
            ${br()}
        """.trimIndent()
        return html
    }
}
