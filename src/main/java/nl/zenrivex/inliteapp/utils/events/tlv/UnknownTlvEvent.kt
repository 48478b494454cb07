/*
 * Keeps a TlvEvent payload without any parsing or fields of its own.
 */
package nl.zenrivex.inliteapp.utils.events.tlv

class UnknownTlvEvent(data: ByteArray) : TlvEvent(data) {
}
