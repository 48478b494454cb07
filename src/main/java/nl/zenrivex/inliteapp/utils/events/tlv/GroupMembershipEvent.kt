/*
 * Parses a payload of fixed 7-byte little-endian records into groups and drops any group whose sub
 * id is 255. An empty payload leaves an empty list, and any parse exception sets groups to null
 * and logs an error.
 */
package nl.zenrivex.inliteapp.utils.events.tlv

import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import nl.zenrivex.inliteapp.domain.model.Group

class GroupMembershipEvent(val deviceId: Int, data: ByteArray) : TlvEvent(data) {
    var groups: MutableList<Group>? = mutableListOf()

    init {
        parseData()
    }

    private fun parseData() {
        if (data.isEmpty()) return
        // Integer division drops a trailing partial record, so a 15-byte payload gives 2 groups
        // and its last byte is ignored.
        val amountOfGroups = data.size / AMOUNT_OF_BYTES_PER_GROUP
        val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)

        try {
            repeat(amountOfGroups) {
                // 2 bytes group id, 1 byte sub id, the remaining 4 bytes are skipped
                val groupId = buffer.short.toUShort().toInt()
                val subId = buffer.get().toUByte().toInt()
                // The value is read only to move the buffer past the record's last 4 bytes.
                buffer.int
                groups?.add(Group(groupId, subId))
            }
            // drop groups with subId 255
            groups = groups?.filterNot { group -> group.subId == 255 }?.toMutableList()
        } catch (e: Exception) {
            groups = null
            Log.e(TLV_GROUP_TAG, "error parsing group membership bytes")
        }
    }
}
