/*
 * Gathers the integer opcodes for mesh commands in one companion object, so senders and parsers
 * compare against named values rather than literals. The groups cover clock and timer commands,
 * module and outlet setters, accessory and network commands, Smart Bridge out-of-band updates, a
 * debug command, module info requests and TLV record types. Some values repeat:
 * OPCODE_GET_INFO_DEVICES and OPCODE_GET_MODULE_INFO are both 0x05, and OPCODE_GET_OUTPUT_NAMES
 * and OPCODE_OOB_TIMER_PERIOD_UPDATE are both 0x19, so a value alone does not identify one name.
 */
package nl.zenrivex.inliteapp.utils.mesh

class Opcodes {
    companion object {
        const val OPCODE_SET_CLOCK = 0x64
        const val OPCODE_GET_RTC_TIMERS = 0x62
        const val OPCODE_SET_RTC_TIMER = 0x61

        /**
         * Values from 0x1000 up, like 0x2100 and 0xFF01 below, need more than one byte, unlike the
         * small opcodes above.
         */
        const val OPCODE_SET_MODULE_DATE_TIME = 0x100C
        const val OPCODE_SET_MODULE_NAME = 0x1006
        const val OPCODE_SET_OUTLET_BRIGHTNESS = 0x1008
        const val OPCODE_SET_OUTLET_COLOR = 0x1009
        const val OPCODE_SET_OUTLET_DUSK_TO_DAWN_TIME = 0x100A
        const val OPCODE_SET_OUTLET_MODE = 0x1007
        const val OPCODE_SET_MOTION_DETECTED = 0x100D
        const val OPCODE_DISCOVER_MODULES = 0xC
        const val OPCODE_GET_GENERATION_COUNTERS = 0xD
        const val OPCODE_GET_INFO_DEVICES = 0x05
        const val OPCODE_GET_NAME = 0x11
        const val OPCODE_GET_OUTPUT_NAMES = 0x19
        const val OPCODE_GET_ACCESSORIES = 0x20
        const val OPCODE_SET_NAME = 0x100F
        const val OPCODE_SET_MODULE_LAT = 0x100E
        const val OPCODE_SET_MODULE_LONG = 0x1010

        const val OPCODE_SET_SMART_BRIDGE_LOGIN_KEY_EXT = 0x2100
        const val OPCODE_SET_RGBWI_COLOR = 0x28
        const val OPCODE_DELETE_ACCESSORY = 0x15
        const val OPCODE_BLINK = 0x14
        const val OPCODE_SET_OUTPUT_NAME = 0x1019
        const val OPCODE_SET_NETWORK_PASSPHRASE = 0x24
        const val OPCODE_SET_GROUP_RGBWI_COLOR = 0x2D
        const val OPCODE_SET_ACCESSORY_MOTION_CONFIG = 0xA4
        const val OPCODE_START_GARDEN_TEACH_IN = 0x2C
        const val OPCODE_SET_ACCESSORY_NAME = 0x1013
        const val OPCODE_START_TRANSFORMER_FIRMWARE_UPDATE = 0xFF01

        //SMART BRIDGE OOB
        const val OPCODE_OOB_PING = 0x30
        const val OPCODE_OOB_OUTLET_NAME_UPDATE = 0x22
        const val OPCODE_OOB_OUTLET_MODE_UPDATE = 0x18
        const val OPCODE_OOB_GENERATION_COUNT_UPDATE = 0x17
        const val OPCODE_OOB_TIMER_PERIOD_UPDATE = 0x19
        const val OPCODE_OOB_DEVICE_NAME_UPDATE = 0x23
        const val OPCODE_OOB_ALL_OUTLETS_MODE_UPDATE = 0x21

        const val OPCODE_DBG_CHANGE_HARDWARE_TYPE = 0x2E

        const val OPCODE_GET_MODULE_INFO = 0x05
        const val OPCODE_GET_MODULE_INFO_EXTRA_DEVICE = 0x06

        /**
         * These mirror the TLVCommands enum entries, plus REAL_TIME_CLOCK (0x06), which the enum
         * has no entry for.
         */
        const val OPCODE_TLV_TYPE_HELLO_WORLD = 0x01
        const val OPCODE_TLV_TYPE_UPTIME = 0x02
        const val OPCODE_TLV_TYPE_GARDEN_TEACH_IN = 0x04
        const val OPCODE_TLV_TYPE_REAL_TIME_CLOCK = 0x06
        const val OPCODE_TLV_TYPE_GROUP_MEMBERSHIP = 0x12
        const val OPCODE_TLV_TYPE_CURRENT_RGBWI_LAMP_STATE = 0x13
        const val OPCODE_TLV_TYPE_DEVICE_NAME = 0x14

        const val OPCODE_OOB_ROUTINE = 0x1A

        const val OPCODE_GET_HARDWARE_ID = 0x63
    }
}
