package nl.zenrivex.inliteapp.utils.mesh.domain

import java.util.BitSet

/**
 * Encodes three options as bits 0, 1 and 3 of one byte; bit 2 stays clear.
 */
class TeachIn(
    private val removeAllGroups: Boolean,
    private val removeGroupsBellowTen: Boolean,
    private val setNetworkPassword: Boolean
) {
    /**
     * With all options false, BitSet.toByteArray returns an empty array, so the result is padded to one byte.
     */
    fun toByteArray(): ByteArray {
        return BitSet(Byte.SIZE_BITS).apply {
            set(BYTE_LOCATION_REMOVE_GROUPS, removeAllGroups)
            set(BYTE_LOCATION_REMOVE_GROUPS_BELOW_TEN, removeGroupsBellowTen)
            set(BYTE_LOCATION_SET_NETWORK_PASSWORD_LOCATION, setNetworkPassword)
        }.toByteArray().copyOf(1)
    }
}

private const val BYTE_LOCATION_REMOVE_GROUPS = 0
private const val BYTE_LOCATION_REMOVE_GROUPS_BELOW_TEN = 1
private const val BYTE_LOCATION_SET_NETWORK_PASSWORD_LOCATION = 3
