package nl.zenrivex.inliteapp.utils.events.tlv

/**
 * One TLV record from a device: data is the record's value bytes, without type and length.
 */
abstract class TlvEvent(val data: ByteArray)
