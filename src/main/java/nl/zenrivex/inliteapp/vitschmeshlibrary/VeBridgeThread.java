/*
 * Runs a looper thread that serializes all traffic to a Bluetooth LE mesh bridge. Public methods
 * pack each request into a Bundle and queue it, and the worker callback carries out one request at
 * a time by driving VeBleHandlerThread and blocking on a shared semaphore until each GATT step
 * reports back. Connecting walks through connect, service discovery and two notification enables.
 * Writing splits a packet into 81-byte parts sent to the continuation characteristic, with the
 * final part sent to the complete characteristic. Incoming notifications are concatenated until
 * one arrives on the complete characteristic, then handed whole to VeDataModelHandlerThread, which
 * also receives every connect, disconnect and write outcome.
 */
package nl.zenrivex.inliteapp.vitschmeshlibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

public class VeBridgeThread extends HandlerThread {
    private static final String TAG = "VeBridgeThread";

    public static final int UNACKNOWLEDGED_MAX_DATA_LEN = 10;

    /**
     * Message codes for mWorkerCallback; each request is handled on this thread's looper in queue
     * order.
     */
    private static final int CONNECT_BRIDGE = 0;
    private static final int DISCONNECT_BRIDGE = 1;
    private static final int WRITE_DATA_TO_BRIDGE = 9;
    private static final int WRITE_SERVICE_PKT_TO_BRIDGE = 10;

    private static final String VALUE = "VALUE";
    private static final String CHECKSUM = "CHECKSUM";
    private static final String SEQUENCE_NR = "SEQUENCE_NR";
    private static final String PAYLOAD = "PAYLOAD";
    private static final String MESSAGE_NR = "MESSAGE_NR";
    private static final String ENCRYPTED_PAYLOAD = "ENCRYPTED_PAYLOAD";
    private static final String SOURCE_ID = "SOURCE_ID";
    private static final String DESTINATION_ID = "DESTINATION_ID";
    private static final String ENCRYPTED_PKT = "ENCRYPTED_PKT";
    private static final String ENCRYPTED_NETWORK_KEY = "ENCRYPTED_NETWORK_KEY";
    private static final String NETWORK_KEY = "NETWORK_KEY";
    private static final String TTL = "TTL";
    private static final String PACKET = "PACKET";
    private static final String IV = "IV";
    private static final String MESH_ID = "MESH_ID";
    private static final String STREAM_MSG_NR = "STREAM_MSG_NR";
    private static final String PACKET_TYPE = "PACKET_TYPE";
    private static final String PACKET_PART = "PACKET_PART";

    /**
     * Result codes of doWorkerConnectBridge, mapped to data-model callbacks in
     * handleWorkerConnectBridge.
     */
    private static final int ERROR_CONNECTING = -1;
    private static final int ERROR_ALREADY_CONNECTED = -2;
    private static final int CONNECTION_SUCCESSFULL = 0;
    /**
     * Disconnect reason that triggers onBridgeOnLsErrConnLimit in addition to the normal
     * disconnect callback.
     */
    private final int LS_ERR_CONN_LIMIT = 9;

    /**
     * Static, so blocking set through blockWriteToBridge applies to every instance; it is checked
     * once at the start of each packet write, not between its parts.
     */
    private static boolean doBlockBridgeWrites = false;

    /**
     * Packet currently being sent. Together with mPktStart and mPktEnd it holds the state of the
     * chunking loop, and it is only touched by handlers on this thread.
     */
    private byte[] mPkt;

    private Handler mWorkerHandler;
    private Handler mBleCallbackHandler;
    private VeBleHandlerThread mBleThread;
    private VeDataModelHandlerThread mVeDataModelHandler;
    private Context mContext = null;
    /**
     * Reassembly buffer for notification fragments; bytes accumulate across calls to
     * onBleCharacteristicChanged and are cleared only after a complete-characteristic notification
     * or a write error.
     */
    ByteArrayOutputStream notificationData;
    /**
     * Both semaphores start with zero permits, so each acquire waits for a release. Both are
     * handed to mBleThread in prepareHandler and also carry the GATT result and connection state
     * that are read after each wait. mConnectSemaphore paces the connect, discover, notify and
     * disconnect steps; mWorkSemaphore paces characteristic writes.
     */
    private final Helpers.VeSemaphore mConnectSemaphore;
    private final Helpers.VeSemaphore mWorkSemaphore;

    private final UUID UUID_MESH_SERVICE = UUID.fromString("0000fef1-0000-1000-8000-00805f9b34fb");
    private final UUID UUID_MTL_CONTINUATION_CP = UUID.fromString("c4edc000-9daf-11e3-8003-00025b000b00");
    private final UUID UUID_MTL_COMPLETE_CP = UUID.fromString("c4edc000-9daf-11e3-8004-00025b000b00");
    private final UUID UUID_MTL_CONTINUATION_WR_ONLY_CP = UUID.fromString("c4edc000-9daf-11e3-8003-10025b000b00");
    private final UUID UUID_MTL_COMPLETE_WR_ONLY_CP = UUID.fromString("c4edc000-9daf-11e3-8004-10025b000b00");
    private final UUID UUID_CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final UUID UUID_SERVICE_WR_ONLY = UUID.fromString("c4edc000-9daf-11e3-8005-10025b000b00");


    /**
     * Inclusive start and end indices into mPkt of the part being written.
     */
    private int mPktStart = 0;
    private int mPktEnd = 0;
    private final int DEFAULT_ATT_MTU = 20;
    /**
     * Size of every part except the last in sendNextPktPart; a part goes to the complete
     * characteristic once 81 or fewer bytes remain.
     */
    private final int JUMBO_ATT_MTU = 81;

    public VeBridgeThread(String name, Context context, int priority) {
        super(name, priority);

        mContext = context;
        notificationData = new ByteArrayOutputStream();
        mConnectSemaphore = new Helpers.VeSemaphore(0);
        mWorkSemaphore = new Helpers.VeSemaphore(0);
        // Started immediately, independent of when this thread's own start() is called.
        mBleThread = new VeBleHandlerThread("VeBleHandlerThread", -16);
        mBleThread.start();

        new Random();
    }

    /**
     * Must be called after start(): getLooper() returns null until the thread is alive. Both
     * handlers share this thread's looper, so worker requests and BLE disconnect events are
     * processed one at a time on the same thread.
     */
    public void prepareHandler() {
        mWorkerHandler = new Handler(getLooper(), mWorkerCallback);
        mBleCallbackHandler = new Handler(getLooper(), mBleCallback);

        // Prepare Ble Handler Thread
        mBleThread.prepareHandler(mContext, mConnectSemaphore, mWorkSemaphore);
        // Passes this bridge thread to the BLE thread as its callback target.
        mBleThread.setCallbackHandler(this);
    }

    /**
     * Must be set before any request is handled, because the handlers dereference it without a
     * null check.
     */
    public void setCallbackHandler(VeDataModelHandlerThread callbackHandler) {
        mVeDataModelHandler = callbackHandler;
    }

    private Handler.Callback mWorkerCallback = new Handler.Callback() {

        // Unknown codes fall through the switch and are still reported as handled.
        public boolean handleMessage(Message msg) {
            Helpers.LogFmt('d', TAG, "mWorkerCallback what %d", msg.what);

            switch (msg.what) {
                case CONNECT_BRIDGE:
                    Helpers.LogFmt('d', "thread_working", "bridge CONNECT_BRIDGE");
                    handleWorkerConnectBridge(msg);
                    break;
                case DISCONNECT_BRIDGE:
                    Helpers.LogFmt('d', "thread_working", "bridge DISCONNECT_BRIDGE");
                    handleWorkerDisconnectBridge();
                    break;
                case WRITE_DATA_TO_BRIDGE:
                    Helpers.LogFmt('d', "thread_working", "bridge WRITE_DATA_TO_BRIDGE");
                    handleWorkerWritePacketToBridge(msg);
                    break;
                case WRITE_SERVICE_PKT_TO_BRIDGE:
                    Helpers.LogFmt('d', "thread_working", "bridge WRITE_SERVICE_PKT_TO_BRIDGE");
                    handleWorkerWriteServicePktToBridge(msg);
                    break;
            }

            return true;
        }
    };

    private void postWorkerMsg(Message msg, boolean prioritized) {
        Helpers.LogFmt('d', TAG, "postWorkerMsg to worker what = %d", msg.what);

        // If the thread hasn't been initialised, yet.
        if (mWorkerHandler == null) {
            return;
        }

        // Prioritized messages are put at the front of the queue.
        if (prioritized) {
            mWorkerHandler.sendMessageAtFrontOfQueue(msg);
        } else {
            mWorkerHandler.sendMessage(msg);
        }
    }

    private void sendWorkerMsg(int what) {
        sendWorkerMsg(what, new Bundle());
    }

    private void sendWorkerMsg(int what, Bundle bundle) {
        sendWorkerMsg(what, bundle, false);
    }

    /**
     * All public request methods funnel through here; the Bundle travels with the Message and is
     * read back by the matching handleWorker method.
     */
    private void sendWorkerMsg(int what, Bundle bundle, boolean prioritized) {
        Message msg = new Message();
        msg.what = what;
        msg.setData(bundle);
        postWorkerMsg(msg, prioritized);
    }

    /**
     * Returns immediately. The outcome arrives later through onBridgeConnected,
     * onBridgeAlreadyConnected or onBridgeConnectFailed on the data-model handler.
     */
    public void connectBridge(final String address) {
        Bundle bundle = new Bundle();
        bundle.putString("BLE_DEVICE", address);
        sendWorkerMsg(CONNECT_BRIDGE, bundle);
    }

    /**
     * Runs the blocking connect sequence, then reports the result using the address from the same
     * Bundle.
     */
    private void handleWorkerConnectBridge(Message msg) {
        int mResult = doWorkerConnectBridge(msg);

        Bundle bundle = msg.getData();
        final String device = bundle.getString("BLE_DEVICE");

        switch (mResult) {
            case CONNECTION_SUCCESSFULL:
                mVeDataModelHandler.onBridgeConnected(device);
                break;
            case ERROR_ALREADY_CONNECTED:
                mVeDataModelHandler.onBridgeAlreadyConnected(device);
                break;
            case ERROR_CONNECTING:
                mVeDataModelHandler.onBridgeConnectFailed(device);
                break;
            default:
                Helpers.LogFmt('d', TAG, "ERROR: Unhandled connect result %d\n", mResult);
                break;
        }
    }

    /**
     * Each of the four GATT steps is started on mBleThread and followed by an acquire, so the next
     * step begins only after the previous one reports GATT_SUCCESS. Any failure returns
     * ERROR_CONNECTING. Any connection state other than disconnected, including connecting, counts
     * as already connected.
     */
    private int doWorkerConnectBridge(Message msg) {
        Bundle bundle = msg.getData();

        // Don't re-connect here. Check if we're already connected to a bridge
        if (mConnectSemaphore.getGattConnState() != BluetoothAdapter.STATE_DISCONNECTED) {
            Helpers.LogFmt('d', TAG, "WARNING: Received a request to connect to a bridge while we're already connected to one. Disconnect first if you want to connect to a different bridge.");
            return ERROR_ALREADY_CONNECTED;
        }

        Helpers.LogFmt('d', TAG, "Connecting to bridge...");
        mBleThread.connect(bundle.getString("BLE_DEVICE"));
        Helpers.LogFmt('d', TAG, "acquire after connect()");
        mConnectSemaphore.acquireUninterruptibly();
        if (mConnectSemaphore.getGattResult() == BluetoothGatt.GATT_SUCCESS) {
            Helpers.LogFmt('d', TAG, "Discovering services...");
            mBleThread.discoverServices();
            Helpers.LogFmt('d', TAG, "acquire after discoverServices()");
            mConnectSemaphore.acquireUninterruptibly();
            if (mConnectSemaphore.getGattResult() == BluetoothGatt.GATT_SUCCESS) {
                Helpers.LogFmt('d', TAG, "Enabling UUID_MTL_CONTINUATION_CP...");
                // Both characteristics must notify so that onBleCharacteristicChanged receives
                // both the fragments and the final part.
                enableNotification(UUID_MESH_SERVICE, UUID_MTL_CONTINUATION_CP);
                Helpers.LogFmt('d', TAG, "acquire after enableNotification() 1");
                mConnectSemaphore.acquireUninterruptibly();
                if (mConnectSemaphore.getGattResult() == BluetoothGatt.GATT_SUCCESS) {
                    Helpers.LogFmt('d', TAG, "Enabling UUID_MTL_COMPLETE_CP...");
                    enableNotification(UUID_MESH_SERVICE, UUID_MTL_COMPLETE_CP);
                    Helpers.LogFmt('d', TAG, "acquire after enableNotification() 2");
                    mConnectSemaphore.acquireUninterruptibly();
                    if (mConnectSemaphore.getGattResult() == BluetoothGatt.GATT_SUCCESS) {
                        Helpers.LogFmt('d', TAG, "Succesfully connected to bridge.");
                        return CONNECTION_SUCCESSFULL;
                    }else{
                        Helpers.LogFmt('e', TAG, "Enable notify on UUID_MTL_COMPLETE_CP failed");
                    }
                }else{
                    Helpers.LogFmt('e', TAG, "Enable notify on UUID_MTL_CONTINUATION_CP failed");
                }
                // When a later step fails the link is still up, so it is torn down here, and
                // handleWorkerDisconnectBridge waits for that to finish before the failure is
                // reported.
                if (mConnectSemaphore.getGattConnState() == BluetoothGatt.STATE_CONNECTED) {
                    handleWorkerDisconnectBridge();
                }
            }else{
                Helpers.LogFmt('e', TAG, "Discover services failed");
                if (mConnectSemaphore.getGattConnState() == BluetoothGatt.STATE_CONNECTED) {
                    handleWorkerDisconnectBridge();
                }
            }
        }else{
            // No disconnect here, because the connect step itself did not succeed.
            Helpers.LogFmt('w', TAG, "Connect failed");

        }
        return ERROR_CONNECTING;
    }

    /**
     * Passes along the standard client characteristic configuration descriptor UUID, which is the
     * descriptor used to switch notifications on.
     */
    private void enableNotification(UUID serviceUUID, UUID characteristicUUID) {
        Helpers.LogFmt('d', TAG, "enable notification of char uuid %s", characteristicUUID.toString());
        mBleThread.enableNotification(serviceUUID.toString(), characteristicUUID.toString(), UUID_CLIENT_CHARACTERISTIC_CONFIG.toString());
    }

    /**
     * Queued behind any pending requests rather than placed at the front.
     */
    public void disconnectBridge() {
        sendWorkerMsg(DISCONNECT_BRIDGE);
    }

    /**
     * Blocks until a permit is available on mConnectSemaphore. It is also used internally to tear
     * down the link after a failed connect.
     */
    private void handleWorkerDisconnectBridge() {
        Helpers.LogFmt('d', TAG, "Disconnecting bridge...");
        mBleThread.disconnect();
        Helpers.LogFmt('d', TAG, "acquire after disconnect()");
        mConnectSemaphore.acquireUninterruptibly();
    }

    /**
     * Unlike writePacketToBridge, the packet goes out as a single write with no 81-byte splitting,
     * and it is never subject to blockWriteToBridge or skipPacket.
     */
    public void writeServicePktToBridge(byte[] pkt, int message_nr) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(PACKET, Helpers.deepCopy(pkt));
        bundle.putInt(MESSAGE_NR, message_nr);
        sendWorkerMsg(WRITE_SERVICE_PKT_TO_BRIDGE, bundle, false);
    }

    /**
     * Always reports back, passing destination 0 and flags 1 to either the timeout or the
     * data-sent callback, depending on the GATT result of the single write.
     */
    private void handleWorkerWriteServicePktToBridge(Message msg) {
        Bundle bundle = msg.getData();
        mPkt = bundle.getByteArray("PACKET");

        mBleThread.writeCharacteristic(mPkt, UUID_MESH_SERVICE.toString(), UUID_SERVICE_WR_ONLY.toString());
        mWorkSemaphore.acquireUninterruptibly();
        if (mWorkSemaphore.getGattResult() != BluetoothGatt.GATT_SUCCESS) {
            Helpers.LogFmt('e', TAG, "Could not send all data to gatt characteristic");
            mVeDataModelHandler.postCallbackMessageTimeout(bundle.getInt(MESSAGE_NR), 0, Helpers.deepCopy(bundle.getByteArray(PACKET)), 1);
        } else {
            mVeDataModelHandler.postCallbackMessageDataSent(bundle.getInt(MESSAGE_NR), 0, Helpers.deepCopy(bundle.getByteArray(PACKET)), 1);
        }
    }

    /**
     * Convenience overload with req_flags 0, so no completion callback is posted unless packetType
     * is 115.
     */
    public void writePacketToBridge(int message_nr, byte[] packet, boolean prioritized, int packetType, int seqNr, int destId) {
        writePacketToBridge(message_nr, packet, prioritized, packetType, seqNr, destId, 0);
    }

    /**
     * prioritized puts the request at the front of the worker queue, ahead of earlier queued
     * writes but not ahead of one already running. Bit 0 of req_flags asks for a callback once the
     * GATT transfer ends.
     */
    public void writePacketToBridge(int message_nr, byte[] packet, boolean prioritized, int packetType, int seqNr, int destId, int req_flags) {
        Bundle bundle = new Bundle();
        bundle.putInt(MESSAGE_NR, message_nr);
        bundle.putByteArray(PACKET, Helpers.deepCopy(packet));
        bundle.putInt(PACKET_TYPE, packetType);
        bundle.putInt(STREAM_MSG_NR, seqNr);
        bundle.putInt(DESTINATION_ID, destId);
        bundle.putInt("REQ_FLAGS", req_flags);
        sendWorkerMsg(WRITE_DATA_TO_BRIDGE, bundle, prioritized);
    }

    private void handleWorkerWritePacketToBridge(Message msg) {
        Helpers.RefInt mGattStatus = new Helpers.RefInt();
        Bundle bundle = msg.getData();
        int streamMsgNr = bundle.getInt(STREAM_MSG_NR);
        int msgNr = bundle.getInt(MESSAGE_NR);
        int packetType = bundle.getInt(PACKET_TYPE);
        int destinationId = bundle.getInt(DESTINATION_ID);
        // Defaults to 0 when the key is absent.
        int req_flags = 0;
        if (bundle.containsKey("REQ_FLAGS")) {
            req_flags = bundle.getInt("REQ_FLAGS");
        }
        Helpers.LogFmt('d', TAG, "start write packet for dest 0x%04x, msgNr=%d.", destinationId, msgNr);

        // While writes are blocked the packet is dropped; only type 115 gets a timeout callback,
        // and it is passed flags 0.
        if (doBlockBridgeWrites == true) {
            if(packetType == 115){
                mVeDataModelHandler.postCallbackMessageTimeout(bundle.getInt(MESSAGE_NR), destinationId, Helpers.deepCopy(bundle.getByteArray(PACKET)), 0);
            }
            return;
        }

        // Stream packets that their stream marks as skipped, or whose stream can no longer be
        // found, are dropped without any callback.
        if(skipPacket(packetType, streamMsgNr, destinationId, msgNr)){
            Helpers.LogFmt('d',"flush_test", "Skip stream pkt with streamMsgNr %d", streamMsgNr);
            return;
        }
        Helpers.LogFmt('d',"flush_test", "Not skipping pkt for destId 0x%x", destinationId);

        // Resetting the indices restarts chunking at byte 0. The loop runs at least once and ends
        // after the complete-characteristic part or on the first failed part, with no retry.
        mPkt = bundle.getByteArray("PACKET");
        mPktStart = 0;
        mPktEnd = 0;
        boolean continueTransfer;
        do {
            continueTransfer = sendNextPktPart(mGattStatus);
        } while(continueTransfer);

        Helpers.LogFmt('d',"flush_test", "written pkt to bridge type 0x%x, dest 0x%x packet %s", packetType, bundle.getInt(DESTINATION_ID), Helpers.bytesToHex(bundle.getByteArray(PACKET)));
        Helpers.LogFmt('d', TAG, "end write packet.");

        /*
            If the user requested to be informed when the packet is transferred over GATT, then do it.
        */

        if(packetType == 115 || ((req_flags & 1) !=0)) {
            // inform after write whether an error occured
            if(mGattStatus.val == 0x0101){
                // 0x0101 is the marker sendNextPktPart leaves on a failed part; any other value
                // means the last attempted part succeeded.
                mVeDataModelHandler.postCallbackMessageTimeout(bundle.getInt(MESSAGE_NR), destinationId, Helpers.deepCopy(bundle.getByteArray(PACKET)), req_flags);
            }else{
                mVeDataModelHandler.postCallbackMessageDataSent(bundle.getInt(MESSAGE_NR), destinationId, Helpers.deepCopy(bundle.getByteArray(PACKET)), req_flags);
            }
        }
    }

    /**
     * Takes effect for writes handled after the flag changes, including writes that were already
     * queued.
     */
    public static void blockWriteToBridge(boolean doBlock){
        Helpers.LogFmt('d', TAG, "block write to bridge is %s", doBlock? "enabled":"disabled");
        doBlockBridgeWrites = doBlock;
    }

    /**
     * Returns true to drop the packet. For 112 and 113 the stream is looked up by msgNr among the
     * tx streams, and for 114 by meshId among the rx streams. A missing stream breaks out of the
     * switch and also means skip, while every other type is sent.
     */
    private boolean skipPacket(int packetType, int streamMsgNr, int meshId, int msgNr){
        VeDataModelHandlerThread.VeRxStream rxStream;
        VeDataModelHandlerThread.VeTxStream txStream;

        switch(packetType){
            case 112:
            case 113:
                txStream = mVeDataModelHandler.getTxStreamByMsgNr(msgNr);
                if(txStream == null) {
                    Helpers.LogFmt('w', TAG, "Couldn't get the tx message, because it's probably already executed and response received");
                    break;
                }
                return txStream.skip(streamMsgNr);
            case 114:
                rxStream = mVeDataModelHandler.getRxStream(meshId);
                if(rxStream == null) {
                    Helpers.LogFmt('w', TAG, "Couldn't get the rx message, because it's probably already executed and response received");
                    break;
                }
                return rxStream.skip(streamMsgNr);
            default:
                return false;
        }
        return true;
    }
    /**
     * Writes the next part of mPkt and returns whether another part must follow. For a 200-byte
     * packet, part one covers bytes 0..80 and goes to the continuation characteristic, and part
     * two covers 81..161. Only 38 bytes then remain, so part three covers 162..199, goes to the
     * complete characteristic, and false is returned. A zero-length packet yields one empty write
     * to the complete characteristic.
     */
    private boolean sendNextPktPart(Helpers.RefInt mGattStatus){

        boolean lastPacket = (mPkt.length - mPktStart) <= JUMBO_ATT_MTU ? true : false;
        /* until now we just have to guess if the MTU is big enough */

        byte[] mPartialPkt;
        UUID continuationPacketToUuid;
        if(lastPacket){
            continuationPacketToUuid = UUID_MTL_COMPLETE_WR_ONLY_CP;
            mPktEnd = mPkt.length-1;
        } else {
            continuationPacketToUuid = UUID_MTL_CONTINUATION_WR_ONLY_CP;
            // Both branches give the same end index, since mPktStart is 0 in the first.
            if (mPktStart == 0) {
                mPktEnd = JUMBO_ATT_MTU - 1;
            } else {
                mPktEnd = mPktStart + JUMBO_ATT_MTU - 1;
            }
        }
        mPartialPkt = Arrays.copyOfRange(mPkt, mPktStart, mPktEnd+1);
        mBleThread.writeCharacteristic(mPartialPkt, UUID_MESH_SERVICE.toString(), continuationPacketToUuid.toString());
        // Blocks until the write reports back, so only one part is written at a time.
        mWorkSemaphore.acquireUninterruptibly();
        if (mWorkSemaphore.getGattResult() != BluetoothGatt.GATT_SUCCESS) {
            Helpers.LogFmt('e', TAG, "Could not send all data to gatt characteristic");
            mGattStatus.val = 0x0101;
            return false;
        }
        // Advanced only after a successful write; on failure the indices stay at the failed part.
        mPktStart = mPktEnd+1;

        Helpers.LogFmt('d', TAG, "Sent packet part.");
        mGattStatus.val = 0x0000;
        return !lastPacket;
    }

    /**
     * Only code 0, a disconnect, is handled. It runs on this same looper, so it waits until any
     * blocking worker step has returned.
     */
    private Handler.Callback mBleCallback = new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            Helpers.LogFmt('d', TAG, "mBleCallback what %d", msg.what);

            switch (msg.what) {
                case 0:
                    Helpers.LogFmt('d', "thread_working", "bridge DISCONNECTED");
                    handleBleDisconnected(msg);
                    break;
            }

            return true;
        }
    };

    private void postBleMsg(Message msg, boolean prioritized) {
        Helpers.LogFmt('d', TAG, "postBleMsg to Ble what = %d", msg.what);

        // If the thread hasn't been initialised, yet.
        if (mBleCallbackHandler != null) {
            // Prioritized messages are put at the front of the queue.
            if (prioritized) {
                mBleCallbackHandler.sendMessageAtFrontOfQueue(msg);
            } else {
                mBleCallbackHandler.sendMessage(msg);
            }
        }
    }

    private void sendBleMsg(int what) {
        sendBleMsg(what, new Bundle());
    }

    private void sendBleMsg(int what, Bundle bundle) {
        sendBleMsg(what, bundle, false);
    }

    private void sendBleMsg(int what, Bundle bundle, boolean prioritized) {
        Message msg = new Message();
        msg.what = what;
        msg.setData(bundle);
        postBleMsg(msg, prioritized);
    }

    /**
     * Repackages the reason and address so the data-model callbacks run on this thread's looper
     * rather than on the caller's thread.
     */
    public void onBleDisconnected(int reason, String address) {
        Helpers.LogFmt('d', TAG, "Disconnected from device reason 0x%x", reason);

        Bundle bundle = new Bundle();
        bundle.putInt("STATUS", reason);
        bundle.putString("BLE_DEVICE", address);
        // Handle the disconnect on this thread's looper, ahead of other queued messages.
        sendBleMsg(0, bundle, true);
    }

    /**
     * A connection-limit disconnect gets its extra callback first, then every disconnect is
     * reported with its reason.
     */
    private void handleBleDisconnected(Message msg) {
        Bundle bundle = msg.getData();
        int reason = bundle.getInt("STATUS");
        if (reason == LS_ERR_CONN_LIMIT) {
            mVeDataModelHandler.onBridgeOnLsErrConnLimit(bundle.getString("BLE_DEVICE"));
        }
        mVeDataModelHandler.onBridgeDisconnected(bundle.getString("BLE_DEVICE"), reason);
    }

    /**
     * Runs on the caller's thread, not on this looper, and appends each notification to
     * notificationData. Only a notification on the complete characteristic delivers the
     * concatenated bytes and clears the buffer: 81-byte and 30-byte continuation notifications
     * followed by a 12-byte complete one yield a single 123-byte packet. Notifications on any
     * other characteristic are appended just like continuation parts.
     */
    public void onBleCharacteristicChanged(byte[] data, BluetoothGattCharacteristic characteristic) {
        UUID characteristicUUID = characteristic.getUuid();

        try {
            notificationData.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            // Discards the partial message so that later fragments start from an empty buffer.
            notificationData.reset();
        }
        if (characteristicUUID.equals(UUID_MTL_COMPLETE_CP)) {
            Helpers.LogFmt('d',"flush_test", "notify on complete_cp");
            mVeDataModelHandler.onBridgeReceivedPacket(Helpers.deepCopy(notificationData.toByteArray()));
            notificationData.reset();
        } else {
            Helpers.LogFmt('d',"flush_test", "notify on continuation_cp");
        }
    }
}
