/*
 * Checks that a packet built by one CsrMeshCrypto with the cached key of a passphrase is opened by
 * a second instance that added the same passphrase as a receive key, with source, destination,
 * type and payload intact. A receiver holding only a different passphrase gets null.
 */
package nl.zenrivex.inliteapp.vitschmeshlibrary

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CsrMeshCryptoTest {

    /**
     * Holds bytes on both sides of the sign bit (0x7F, 0x80), so a signed or unsigned slip in the
     * round trip changes the payload.
     */
    private val payload = byteArrayOf(0x01, 0x05, 0x00, 0x7F, 0x80.toByte())

    @Test
    fun packetEncryptedForAGardenDecryptsWithItsPassphraseOnly() {
        val sender = CsrMeshCrypto()
        val packet = sender.getEncryptedPacket(
            sender.getEncryptedKeyCached("garden-passphrase", sender.mTxNetworkTable), 0x8123, 0x0042, 115, payload, 5
        )

        val receiver = CsrMeshCrypto()
        receiver.addRxEncryptionKey("garden-passphrase")
        val bundle = receiver.getDecryptedPayload(packet)!!
        assertEquals(0x8123, bundle.getInt("SOURCE_ID"))
        assertEquals(0x0042, bundle.getInt("DESTINATION_ID"))
        assertEquals(115, bundle.getInt("PACKET_TYPE"))
        assertArrayEquals(payload, bundle.getByteArray("PAYLOAD"))

        val stranger = CsrMeshCrypto()
        stranger.addRxEncryptionKey("another-garden")
        assertNull(stranger.getDecryptedPayload(packet))
    }
}
