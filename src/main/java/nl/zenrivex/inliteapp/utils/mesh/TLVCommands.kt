/*
 * Enumerates TLV record types, each holding its type byte in commandByteOne; values match the
 * OPCODE_TLV_TYPE constants.
 */
package nl.zenrivex.inliteapp.utils.mesh

enum class TLVCommands(val commandByteOne: Int) {
    TLV_TYPE_HELLO_WORLD(0x01),
    TLV_TYPE_UPTIME(0x02),
    TLV_TYPE_GARDEN_TEACH_IN(0x04),
    TLV_TYPE_GROUP_MEMBERSHIP(0x12),
    TLV_TYPE_CURRENT_RGBWI_LAMP_STATE(0x13),
    TLV_TYPE_DEVICE_NAME(0x14),
}
