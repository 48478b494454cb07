/*
 * Connects VeDataModelApi to a Robolectric bridge whose GATT service the test builds by hand, then
 * checks mesh traffic end to end against a second CsrMeshCrypto that holds the same passphrase.
 * Every characteristic write the app makes is recorded by a callback wrapped around the app's own.
 * nextPacket decrypts those writes after joining them up to the one on the complete
 * characteristic. Device replies are fed as notifications straight into the app's callback.
 * Messages the API posts to its handler are queued for awaitPosted, and setup waits for message 1
 * before any test sends.
 */
package nl.zenrivex.inliteapp.vitschmeshlibrary

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Drives the mesh worker through VeDataModelApi over a Robolectric GATT link. The test plays the
 * bridge-side mesh device with its own CsrMeshCrypto.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VeDataModelHandlerThreadTest {

    private val passphrase = "garden-passphrase"
    private val controller = 0x8000
    private val device = 0x0042
    private val peer = CsrMeshCrypto()
    /**
     * Characteristic UUID and bytes of each write, in order, filled on the GATT callback thread
     * and drained by the test thread.
     */
    private val written = LinkedBlockingQueue<Pair<UUID, ByteArray>>()
    private val posted = LinkedBlockingQueue<Message>()
    private lateinit var api: VeDataModelApi
    private lateinit var gatt: BluetoothGatt
    private lateinit var bleCallback: BluetoothGattCallback
    private lateinit var completeNotify: BluetoothGattCharacteristic

    @Before
    fun connect() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val appThread = HandlerThread("app").apply { start() }

        api = VeDataModelApi(app)
        api.setCallbackHandler(object : Handler(appThread.looper) {
            override fun handleMessage(msg: Message) {
                // Copied because the looper recycles msg once handleMessage returns, and the test
                // reads it later on another thread.
                posted.put(Message.obtain(msg))
            }
        })
        // assertPacket expects this address as the source of every outgoing packet, and peer
        // decrypts with this passphrase.
        api.setSoleNetworkPassPhrase(passphrase)
        api.controllerAddress = controller
        val bridge = adapter.getRemoteDevice("00:11:22:33:44:55")
        api.connectBridge(bridge)

        val shadowBridge = shadowOf(bridge)
        val deadline = System.currentTimeMillis() + 5000
        // connectBridge opens the GATT asynchronously, so this polls for up to 5 s; single() fails
        // if none or more than one was opened.
        while (shadowBridge.bluetoothGatts.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        gatt = shadowBridge.bluetoothGatts.single()
        val service = BluetoothGattService(uuid("0000fef1-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        for (id in listOf("8003-00025b000b00", "8004-00025b000b00")) {
            val ch = BluetoothGattCharacteristic(uuid("c4edc000-9daf-11e3-$id"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
            // A client characteristic configuration descriptor (0x2902), so the app can enable
            // notifications on it.
            ch.addDescriptor(BluetoothGattDescriptor(uuid("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
            service.addCharacteristic(ch)
            shadowOf(gatt).allowCharacteristicNotification(ch)
        }
        for (id in listOf("8003-10025b000b00", "8004-10025b000b00", "8005-10025b000b00")) {
            service.addCharacteristic(BluetoothGattCharacteristic(uuid("c4edc000-9daf-11e3-$id"), BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, 0))
        }
        completeNotify = service.getCharacteristic(COMPLETE_NOTIFY)
        shadowOf(gatt).addDiscoverableService(service)
        // Keeps the app's own callback, so the wrapper can forward to it and reply() can call it
        // directly.
        bleCallback = shadowOf(gatt).gattCallback
        // Records every characteristic write before the app's callback sees it.
        shadowOf(gatt).gattCallback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = bleCallback.onConnectionStateChange(g, status, newState)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = bleCallback.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = bleCallback.onDescriptorWrite(g, d, status)
            override fun onCharacteristicWrite(g: BluetoothGatt, ch: BluetoothGattCharacteristic, status: Int) {
                // Copied so that a later write through the same characteristic object can't change
                // the recorded bytes.
                written.put(ch.uuid to ch.value.copyOf())
                bleCallback.onCharacteristicWrite(g, ch, status)
            }
        }
        // Starts the app's connect, discovery and descriptor writes, which reach it through the
        // wrapper above.
        shadowBridge.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        awaitPosted(1)
    }

    @Test
    fun blocksGoOutAndComeInUnackedAndLongPacketsAreWrittenIn81ByteParts() {
        // Parsed by the device side as a command: 0x01, then opcode 0x0028 little-endian, then
        // five parameter bytes.
        val command = byteArrayOf(0x01, 0x28, 0x00, 1, 2, 3, 4, 5)
        val requestId = api.sendData(device, command, false)
        // Unacknowledged and short, so it leaves as one packet of type 115, which the device side
        // reads as a data block.
        assertPacket(nextPacket(), 115, command)
        // The id that sendData returned comes back in message 212.
        assertEquals(requestId, awaitPosted(212).getInt("MESHREQUESTID"))

        val discovered = byteArrayOf(0x02, 0x0C, 0x00, 0, 0x14, 7)
        // Shaped as a discover answer [02, 0C, 00, …]; it should reach the app as message 214,
        // with the sender's mesh id in DeviceIdSrc.
        reply(115, discovered)
        val block = awaitPosted(214)
        assertArrayEquals(discovered, block.getByteArray("DatagramOctets"))
        assertEquals(device, block.getInt("DeviceIdSrc"))

        val firmware = ByteArray(160) { it.toByte() }
        api.sendRawPacket(device, 0x20, firmware)
        val parts = List(3) { written.poll(5, TimeUnit.SECONDS)!! }
        // The 160 payload bytes make 5 + 3 + 160 + 8 + 1 = 177 packet bytes, which are 81 + 81 +
        // 15.
        assertEquals(listOf(81, 81, 15), parts.map { it.second.size })
        assertEquals(listOf(CONTINUATION_WRITE, CONTINUATION_WRITE, COMPLETE_WRITE), parts.map { it.first })
        // The parts are joined in write order before decryption.
        val packet = peer.getDecryptedPayload(passphrase, parts.fold(byteArrayOf()) { all, part -> all + part.second })!!
        assertPacket(packet, 0x20, firmware)

        // Unacknowledged data longer than a block goes as a stream.
        assertNotEquals(0, api.sendData(device, ByteArray(11), false))
        // Eleven bytes is more than one block holds, so the first packet is a FLUSH_NOTIFY (type
        // 112) at offset 0.
        assertPacket(nextPacket(), 112, byteArrayOf(0, 0))
    }

    /** Joins GATT writes up to the one on the complete characteristic and decrypts them. */
    private fun nextPacket(): Bundle {
        val packet = ByteArrayOutputStream()
        do {
            val (characteristic, bytes) = written.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("nothing written")
            packet.write(bytes)
        } while (characteristic != COMPLETE_WRITE)
        // The !! fails the test if the joined bytes don't open with the passphrase.
        return peer.getDecryptedPayload(passphrase, packet.toByteArray())!!
    }

    private fun assertPacket(packet: Bundle, type: Int, payload: ByteArray) {
        assertEquals(controller, packet.getInt("SOURCE_ID"))
        assertEquals(device, packet.getInt("DESTINATION_ID"))
        assertEquals(type, packet.getInt("PACKET_TYPE"))
        assertArrayEquals(payload, packet.getByteArray("PAYLOAD"))
    }

    /** The device sends a packet to the app, as a notification on the complete characteristic. */
    private fun reply(type: Int, payload: ByteArray) {
        completeNotify.value = peer.getEncryptedPacket(
            peer.getEncryptedKeyCached(passphrase, peer.mTxNetworkTable), device, controller, type, payload, 5
        )
        @Suppress("DEPRECATION")
        bleCallback.onCharacteristicChanged(gatt, completeNotify)
    }

    private fun awaitPosted(what: Int): Bundle {
        while (true) {
            val msg = posted.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no message $what")
            if (msg.what == what) return msg.data
            // Message 6 may arrive between the awaited ones and is skipped. Any other message
            // fails the test, as does a gap longer than 5 s.
            assertTrue("unexpected message ${msg.what}", msg.what == 6)
        }
    }

    private fun uuid(s: String) = UUID.fromString(s)

    private companion object {
        val COMPLETE_NOTIFY: UUID = UUID.fromString("c4edc000-9daf-11e3-8004-00025b000b00")
        val CONTINUATION_WRITE: UUID = UUID.fromString("c4edc000-9daf-11e3-8003-10025b000b00")
        val COMPLETE_WRITE: UUID = UUID.fromString("c4edc000-9daf-11e3-8004-10025b000b00")
    }
}
