/*
 * Names each mesh opcode the app sends or receives. DataModelSender uses commandByteOne as the
 * opcode of a MeshCommand, and the tag constants label mesh log lines.
 */
package nl.zenrivex.inliteapp.utils.mesh

/**
 * commandByteOne holds the whole opcode, up to 16 bits as in 0x1013, while commandByteTwo is 0x00
 * for every entry.
 */
enum class Command(
    val commandByteOne: Int,
    val commandByteTwo: Int,
) {
    BLINK(0x14, 0x00),
    DELETE_ACCESSORY(0x15, 0x00),
    DISCOVER_MODULES(0x0C, 0x00),
    START_TRANSFORMER_FIRMWARE_UPDATE(0xff01, 0x00),
    GET_ACCESSORIES(0x20, 0x00),
    GET_GENERATION_COUNTERS(0x0D, 0x00),
    GET_HARDWARE_ID(0x63, 0x00),
    GET_INFO_DEVICES(0x05, 0x00),
    GET_MODULE_INFO_EXTRA_DEVICE(0x06, 0x00),
    GET_NAME(0x11, 0x00),
    GET_OUTPUT_NAMES(0x19, 0x00),
    GET_RTC_TIMERS(0x62, 0x00),
    SET_ACCESSORY_MOTION_CONFIG(0xA4, 0x00),
    SET_ACCESSORY_NAME(0x1013, 0x00),
    SET_MODULE_DATE_TIME(0x100C, 0x00),
    SET_MODULE_LAT(0x100E, 0x00),
    SET_MODULE_LONG(0x1010, 0x00),
    SET_MODULE_NAME(0x1006, 0x00),
    SET_MOTION_DETECTED(0x100D, 0x00),
    SET_NAME(0x100F, 0x00),
    SET_NETWORK_PASSPHRASE(0x24, 0x00),
    SET_OUTLET_BRIGHTNESS(0x1008, 0x00),
    SET_OUTLET_COLOR(0x1009, 0x00),
    SET_OUTLET_DUSK_TO_DAWN_TIME(0x100A, 0x00),
    SET_OUTLET_MODE(0x1007, 0x00),
    SET_OUTPUT_NAME(0x1019, 0x00),
    SET_RTC_TIMER(0x61, 0x00),
    START_GARDEN_TEACH_IN(0x002C, 0x00),
    SET_GROUP_RGBWI_COLOR(0x002D, 0x00),
    SET_RGBWI_COLOR(0x0028, 0x00),
    SET_SMART_BRIDGE_LOGIN_KEY_EXT(0x21, 0x00),

    OOB_ALL_OUTLETS_MODE_UPDATE(0x21, 0x00),
    OOB_DEVICE_NAME_UPDATE(0x23, 0x00),
    OOB_GENERATION_COUNT_UPDATE(0x17, 0x00),
    OOB_OUTLET_MODE_UPDATE(0x18, 0x00),
    OOB_OUTLET_NAME_UPDATE(0x22, 0x00),
    OOB_PING(0x30, 0x00),
    OOB_ROUTINE(0x1a, 0x00),
    OPCODE_SET_CLOCK(0x64, 0x00),
    UNKNOWN(0, 0);

    companion object {
        /**
         * DataHandler writes the same text as TAG_COMMANDS literally when logging each received
         * reply, so changing this value does not change those lines.
         */
        const val TAG_COMMANDS = "In-Lite-MeshCommand"
        const val TAG_TLV = "In-Lite-MeshTLV"

    }
}
