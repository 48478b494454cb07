/*
 * Product codes found at byte 4 of a discover reply, matched by DataHandler.handleDiscover.
 */
package nl.zenrivex.inliteapp.utils.mesh

enum class DiscoverResponse(val type: Byte) {
    SMART_HUB_150(0x14),
    SMART_HUB_300(0x06),
    MOTION_SENSOR(0x15),
    SMART_EXTENDER(0x05),
    SMART_LAMP(0x16),
    SMART_BRIDGE(0x17)
}
