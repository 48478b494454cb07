/*
 * Holds the record size and log tag that group-membership parsing uses.
 */
@file:JvmName("GroupMembershipEventKt")

package nl.zenrivex.inliteapp.utils.events.tlv

internal const val AMOUNT_OF_BYTES_PER_GROUP = 7
internal const val TLV_GROUP_TAG = "tlv_group_membership"
