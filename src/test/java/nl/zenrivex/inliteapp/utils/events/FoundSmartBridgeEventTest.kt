package nl.zenrivex.inliteapp.utils.events

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The hardware state a smart bridge's discover answer carries at byte 6 (bit 0 LAN up, bit 3 the
 * server refused its token, bit 5 its server login failed): the login key is sent again only when
 * the bridge is online but cannot log in.
 */
class FoundSmartBridgeEventTest {

    private fun found(state: Int) =
        FoundSmartBridgeEvent(0x5001, byteArrayOf(0x02, 0x0C, 0x00, 0x0C, 0x17, 0x05, state.toByte()))

    @Test
    fun aFailedServerLoginWithTheLanUpAsksForTheKeyAgain() {
        assertTrue(found(0x21).shouldResendSetLoginKey)
    }

    @Test
    fun withoutTheLanNoResendIsAskedFor() {
        assertFalse(found(0x28).shouldResendSetLoginKey)
    }

    @Test
    fun aBridgeThatIsOnlineAndLoggedInNeedsNoKey() {
        assertFalse(found(0x01).shouldResendSetLoginKey)
    }

    @Test
    fun anAnswerWithoutTheStateByteAsksForNothing() {
        assertFalse(FoundSmartBridgeEvent(0x5001, byteArrayOf(0x02, 0x0C, 0x00, 0x0C, 0x17, 0x05)).shouldResendSetLoginKey)
    }
}
