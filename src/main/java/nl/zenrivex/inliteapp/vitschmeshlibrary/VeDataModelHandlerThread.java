/*
 * Runs the encrypted mesh data layer on its own looper thread, between the application's callback
 * handler and a bridge thread that it creates and starts itself. Send calls arrive on caller
 * threads. Received packets and stream timeouts run on this thread's handler, and write results
 * come back through the bridge's callbacks. The stream tables, the crypto and the message counter
 * are shared under mLock. The required order is: construct, start(), prepareHandler(), then
 * setCallbackHandler. Stream sending posts its timeouts on the worker handler, so it needs
 * prepareHandler first.
 */
package nl.zenrivex.inliteapp.vitschmeshlibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Mesh transport layer (MTL) worker. Packets are encrypted with {@link CsrMeshCrypto} and handed to
 * the {@link VeBridgeThread}, which writes them to the GATT bridge.
 * <p>
 * Acknowledged data goes as a stream: FLUSH_NOTIFY(offset 0) starts it, FLUSH_DATA(offset, octets)
 * carries the bytes, FLUSH_NOTIFY(total length) ends it. The receiver answers every packet with
 * FLUSH_ACK(next expected offset); the answer to the end notify carries one extra octet. Streams to
 * one destination go one at a time, streams to different destinations run side by side.
 * Unacknowledged data goes as a single DATA_BLOCK packet.
 * <p>
 * Results reach the application as Messages on the callback handler.
 */
public class VeDataModelHandlerThread extends HandlerThread {
    private static final String TAG = "VeDataModelHandlerThread";

    /**
     * Packet types of the stream protocol and of single blocks, passed to encryption as the packet
     * type; any other received type goes to the application as unhandled data.
     */
    private static final int MSG_TYPE_FLUSH_NOTIFY = 112;
    private static final int MSG_TYPE_FLUSH_DATA = 113;
    private static final int MSG_TYPE_FLUSH_ACK = 114;
    private static final int MSG_TYPE_DATA_BLOCK = 115;

    /**
     * Octets of stream data in one FLUSH_DATA packet, after its 16 bit offset.
     */
    private static final int STREAM_DATA_LEN = 8;
    /**
     * Offsets travel as 16-bit little-endian values, so a stream carries at most 65535 octets;
     * queueTxStream refuses longer and empty payloads with 0.
     */
    private static final int MAX_STREAM_LEN = 0xffff;
    /**
     * Extra octet of the FLUSH_ACK that answers the end notify.
     */
    private static final byte STREAM_END_ACK = 0x01;
    /**
     * Time without progress before the unacknowledged packets of a stream are sent again.
     */
    private static final int STREAM_ACK_TIMEOUT_MS = 2000;
    /**
     * Resends without progress before a stream is given up and reported as timed out.
     */
    private static final int STREAM_MAX_RETRIES = 3;
    /**
     * Time to live for association requests and for the acks this side sends; other sends take the
     * caller's ttl.
     */
    private static final int DEFAULT_TTL = 5;

    // Association request: an acknowledged stream to the device carrying the command
    // SET_NETWORK_PASSPHRASE with the air type, the auth code and the new network's key.
    private static final byte ASSOCIATION_CMD_TYPE = 0x01;
    /**
     * Written low byte first, giving 0x24 then 0x00.
     */
    private static final int ASSOCIATION_OPCODE = 0x0024;

    // Messages to the application
    private static final int MESSAGE_LE_CONNECTED = 1;
    private static final int MESSAGE_LE_DISCONNECTED = 2;
    private static final int MESSAGE_LE_DISCONNECT_COMPLETE = 3;
    private static final int MESSAGE_REQUEST_BT = 4;
    private static final int MESSAGE_LE_BEARER_READY = 6;
    private static final int MESSAGE_DEVICE_ASSOCIATED = 102;
    private static final int MESSAGE_TIMEOUT = 201;
    private static final int MESSAGE_DATA_SENT = 212;
    private static final int MESSAGE_RECEIVE_BLOCK_DATA = 214;
    private static final int MESSAGE_RECEIVE_STREAM_DATA_END = 215;
    private static final int MESSAGE_ASSOCIATING_DEVICE = 216;
    private static final int MESSAGE_LE_CONNECT_FAILED = 8001;
    private static final int MESSAGE_LE_BRIDGE_ALREADY_CONNECTED = 8002;
    private static final int MESSAGE_RECEIVE_UNHANDLED_DATA = 8004;
    private static final int MESSAGE_SERVICE_PACKET_SENT = 8005;
    private static final int MESSAGE_SERVICE_PACKET_TIMEOUT = 8006;

    /**
     * Bundle keys of the Messages posted to the callback handler.
     */
    private static final String EXTRA_DATA = "DatagramOctets";
    private static final String EXTRA_DEVICE_ID = "DeviceIdSrc";
    private static final String EXTRA_MESH_REQUEST_ID = "MESHREQUESTID";
    private static final String EXTRA_PROGRESS_INFORMATION = "_ Association progress";
    private static final String EXTRA_PROGRESS_MESSAGE = "_ Association progress message";

    /**
     * The only message type of the worker handler: a raw packet from the bridge, passed on for
     * decryption.
     */
    private static final int MSG_BRIDGE_RECEIVED_PACKET = 0;

    private final Object mLock = new Object();
    private final CsrMeshCrypto mCrypto;
    private final VeBridgeThread mBridgeThread;
    private Handler mWorkerHandler;
    /**
     * Read once per post by postCallbackMessage; while it is null, results are dropped without
     * notice.
     */
    private volatile Handler mCallbackHandler;

    /**
     * Outgoing streams in start order, with high-priority ones at the front. A stream stays here
     * from queueing until it finishes, times out or is cleared, and at most one per destination is
     * past WAITING.
     */
    private final LinkedList<VeTxStream> mTxStreams = new LinkedList<>();
    /**
     * Incoming streams keyed by sender address, one per device; a new start notify from the same
     * sender replaces the old entry.
     */
    private final HashMap<Integer, VeRxStream> mRxStreams = new HashMap<>();
    /**
     * Request id of the last stream started to a device, handed out with that device's next reply
     * stream.
     */
    private final HashMap<Integer, Integer> mLastRequestIds = new HashMap<>();
    /**
     * Payloads of blocks whose GATT write is not yet reported, by request id.
     */
    private final HashMap<Integer, byte[]> mPendingBlocks = new HashMap<>();
    /**
     * Numbers of service packets whose write result is still due; postWriteResult uses it to route
     * those results to the service messages.
     */
    private final Set<Integer> mPendingServicePkts = new HashSet<>();
    /**
     * One counter for service packets, blocks and streams, so their numbers do not collide until
     * it wraps.
     */
    private int mNextMsgNr = 1;
    /**
     * Tells onBridgeDisconnected whether the link drop was asked for; it is set before the bridge
     * is told to disconnect.
     */
    private volatile boolean mDisconnectRequested = false;

    public VeDataModelHandlerThread(String name, Context context, int priority) {
        super(name, priority);
        mCrypto = new CsrMeshCrypto();
        // The bridge thread starts here, before this thread itself is started.
        mBridgeThread = new VeBridgeThread("VeBridgeThread", context, priority);
        mBridgeThread.start();
    }

    /**
     * Call after start().
     */
    public void prepareHandler() {
        // Incoming packets and stream timeouts run on this handler, that is, on this thread.
        mWorkerHandler = new Handler(getLooper(), mWorkerCallback);
        mBridgeThread.prepareHandler();
        // Links the bridge back to this object, so bridge events from here on reach the onBridge
        // methods below.
        mBridgeThread.setCallbackHandler(this);
    }

    public void setCallbackHandler(Handler callbackHandler) {
        mCallbackHandler = callbackHandler;
    }

    @Override
    public boolean quit() {
        // The bridge is told to disconnect and quit first, with mDisconnectRequested already set
        // for its disconnect callback.
        quitBridgeThread();
        return super.quit();
    }

    @Override
    public boolean quitSafely() {
        quitBridgeThread();
        return super.quitSafely();
    }

    private void quitBridgeThread() {
        mDisconnectRequested = true;
        mBridgeThread.disconnectBridge();
        mBridgeThread.quitSafely();
    }

    /**
     * Returns true for every message, unknown ones included, so nothing falls through to a default
     * handler.
     */
    private Handler.Callback mWorkerCallback = new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_BRIDGE_RECEIVED_PACKET:
                    handleReceivedPacket((byte[]) msg.obj);
                    break;
            }
            return true;
        }
    };

    // Bridge control

    public void connectBridge(BluetoothDevice device) {
        // With no adapter or with Bluetooth off, the app gets MESSAGE_REQUEST_BT and no connection
        // is tried.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            Helpers.LogFmt('w', TAG, "Bluetooth is off, cannot connect to a bridge.");
            postCallbackMessage(MESSAGE_REQUEST_BT, new Bundle());
            return;
        }
        // Cleared so that a later drop of this new link counts as unexpected.
        mDisconnectRequested = false;
        mBridgeThread.connectBridge(device.getAddress());
    }

    public void disconnectBridge() {
        mDisconnectRequested = true;
        mBridgeThread.disconnectBridge();
    }

    public void onBridgeConnected(String address) {
        Helpers.LogFmt('i', TAG, "Connected to bridge %s", address);
        postCallbackMessage(MESSAGE_LE_CONNECTED, new Bundle());
        // Both messages are posted back to back, connected first.
        postCallbackMessage(MESSAGE_LE_BEARER_READY, new Bundle());
    }

    public void onBridgeAlreadyConnected(String address) {
        postCallbackMessage(MESSAGE_LE_BRIDGE_ALREADY_CONNECTED, new Bundle());
    }

    public void onBridgeConnectFailed(String address) {
        Helpers.LogFmt('w', TAG, "Connecting to bridge %s failed", address);
        postCallbackMessage(MESSAGE_LE_CONNECT_FAILED, new Bundle());
    }

    public void onBridgeOnLsErrConnLimit(String address) {
        Helpers.LogFmt('w', TAG, "Bridge %s reached its connection limit", address);
        postCallbackMessage(MESSAGE_LE_CONNECT_FAILED, new Bundle());
    }

    /**
     * Outgoing streams are kept and go on resending on timeout until they progress or time out.
     */
    public void onBridgeDisconnected(String address, int reason) {
        Helpers.LogFmt('i', TAG, "Bridge %s disconnected, reason 0x%x", address, reason);
        synchronized (mLock) {
            // Incoming streams cannot go on over another bridge connection.
            mRxStreams.clear();
        }
        // DISCONNECT_COMPLETE answers a requested disconnect and DISCONNECTED an unexpected one;
        // the flag is then reset for the next connection.
        postCallbackMessage(mDisconnectRequested ? MESSAGE_LE_DISCONNECT_COMPLETE : MESSAGE_LE_DISCONNECTED, new Bundle());
        mDisconnectRequested = false;
    }

    public void onBridgeReceivedPacket(byte[] packet) {
        // Packets arriving before prepareHandler() are dropped; after it, each one is decrypted on
        // this thread rather than the bridge's.
        if (mWorkerHandler == null) {
            return;
        }
        mWorkerHandler.obtainMessage(MSG_BRIDGE_RECEIVED_PACKET, packet).sendToTarget();
    }

    // Sending

    public int sendServicePkt(byte[] msg) {
        // The number is recorded before the write, so the write result can be routed even if it
        // comes back at once.
        synchronized (mLock) {
            int msgNr = nextMsgNr();
            mPendingServicePkts.add(msgNr);
            mBridgeThread.writeServicePktToBridge(msg, msgNr);
            return msgNr;
        }
    }

    public int sendData(int dst, byte[] payload, boolean acknowledged, String passphrase, int src, int ttl) {
        return sendData(dst, payload, acknowledged, passphrase, src, ttl, false);
    }

    /**
     * @return the request id, or 0 when the data is not accepted.
     */
    public int sendData(int dst, byte[] payload, boolean acknowledged, String passphrase, int src, int ttl, boolean highPrio) {
        // Data longer than one block goes as a stream, acknowledged or not.
        if (acknowledged || payload.length > VeBridgeThread.UNACKNOWLEDGED_MAX_DATA_LEN) {
            return queueTxStream(new VeTxStream(dst, payload, passphrase, src, ttl, highPrio, false));
        }
        // Short unacknowledged data goes as one DATA_BLOCK; its number is returned now and its
        // write result follows as MESSAGE_DATA_SENT or MESSAGE_TIMEOUT carrying the payload.
        return sendPacket(dst, MSG_TYPE_DATA_BLOCK, payload, passphrase, src, ttl, highPrio);
    }

    /**
     * Sends one packet of any type as it is, never as a stream; only DATA_BLOCK packets get their
     * payload attached to the write result.
     */
    public int sendRawPacket(int dst, int pktType, byte[] payload, String passphrase, int src, int ttl) {
        return sendPacket(dst, pktType, payload, passphrase, src, ttl, false);
    }

    private int sendPacket(int dst, int pktType, byte[] payload, String passphrase, int src, int ttl, boolean highPrio) {
        synchronized (mLock) {
            // A failed encryption returns 0 before a number is used, so no write result follows.
            byte[] pkt = encrypt(passphrase, src, dst, pktType, payload, ttl);
            if (pkt == null) {
                return 0;
            }
            int msgNr = nextMsgNr();
            // The bridge reports the write of every block.
            if (pktType == MSG_TYPE_DATA_BLOCK) {
                mPendingBlocks.put(msgNr, payload);
            }
            // Packets that are not part of a stream pass 0 as the stream packet number.
            mBridgeThread.writePacketToBridge(msgNr, pkt, highPrio, pktType, 0, dst);
            return msgNr;
        }
    }

    /**
     * Sends the key of the network {@code networkKey} to the device {@code homeAddr} over the
     * network {@code txPassPhrase}. MESSAGE_DEVICE_ASSOCIATED follows once the device has taken
     * the whole request.
     */
    public int sendAssociationRequest(int homeAddr, String txPassPhrase, String networkKey, int authCode, byte requestAirType) {
        byte[] key;
        synchronized (mLock) {
            // The network key goes through the same cached Tx key lookup as packet encryption,
            // under mLock because mCrypto is shared.
            key = mCrypto.getEncryptedKeyCached(networkKey, mCrypto.mTxNetworkTable);
        }
        // Request layout, 8 octets plus the key: command type, opcode low and high byte, air type,
        // auth code little-endian (0x01020304 becomes 04 03 02 01), then the key octets.
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        request.write(ASSOCIATION_CMD_TYPE);
        request.write(ASSOCIATION_OPCODE & 0xff);
        request.write((ASSOCIATION_OPCODE >> 8) & 0xff);
        request.write(requestAirType);
        for (int i = 0; i < 4; i++) {
            request.write((authCode >> (8 * i)) & 0xff);
        }
        request.write(key, 0, key.length);

        // Sent from the controller address with DEFAULT_TTL at normal priority; the association
        // flag makes success report MESSAGE_DEVICE_ASSOCIATED instead of MESSAGE_DATA_SENT.
        int msgNr = queueTxStream(new VeTxStream(homeAddr, request.toByteArray(), txPassPhrase, getControllerAddress(), DEFAULT_TTL, false, true));
        // Progress 0 is reported only if the stream was accepted.
        if (msgNr != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_PROGRESS_INFORMATION, 0);
            bundle.putString(EXTRA_PROGRESS_MESSAGE, String.format(" Sending association request to 0x%04x", homeAddr));
            postCallbackMessage(MESSAGE_ASSOCIATING_DEVICE, bundle);
        }
        return msgNr;
    }

    public void clearRxNetworkPassPhrases() {
        synchronized (mLock) {
            mCrypto.clearRxEncryptionKeys();
        }
    }

    public void addRxNetworkPassPhrase(String networkPassPhrase) {
        synchronized (mLock) {
            mCrypto.addRxEncryptionKey(networkPassPhrase);
        }
    }

    public void removeRxNetworkPassPhrase(String networkPassPhrase) {
        synchronized (mLock) {
            mCrypto.removeRxEncryptionKey(networkPassPhrase);
        }
    }

    /**
     * Drops every outgoing stream, running or waiting. Their packets still queued at the bridge
     * are skipped there.
     */
    public void clearAllStreamsFromQueue() {
        // Pending timeouts are cancelled first; no MESSAGE_TIMEOUT is posted for the dropped
        // streams.
        synchronized (mLock) {
            for (VeTxStream stream : mTxStreams) {
                cancelTimeout(stream);
            }
            mTxStreams.clear();
        }
    }

    public boolean setControllerAddress(int newControllerAddress) {
        // Only 1..0xffff is taken; 0 and larger values return false and leave the address
        // unchanged.
        if (newControllerAddress <= 0 || newControllerAddress > 0xffff) {
            return false;
        }
        synchronized (mLock) {
            mCrypto.setControllerAddress(newControllerAddress);
        }
        return true;
    }

    public int getControllerAddress() {
        synchronized (mLock) {
            return mCrypto.getControllerAddress();
        }
    }

    // Write results from the bridge

    public void postCallbackMessageTimeout(int msgNr, int dst, byte[] pkt, int flags) {
        postWriteResult(msgNr, dst, false);
    }

    public void postCallbackMessageDataSent(int msgNr, int dst, byte[] pkt, int flags) {
        postWriteResult(msgNr, dst, true);
    }

    /**
     * Service packets are matched first and answered with their own messages; otherwise a pending
     * block's payload is attached if there is one, and the destination is added.
     */
    private void postWriteResult(int msgNr, int dst, boolean sent) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MESH_REQUEST_ID, msgNr);
        synchronized (mLock) {
            if (mPendingServicePkts.remove(msgNr)) {
                postCallbackMessage(sent ? MESSAGE_SERVICE_PACKET_SENT : MESSAGE_SERVICE_PACKET_TIMEOUT, bundle);
                return;
            }
            byte[] payload = mPendingBlocks.remove(msgNr);
            if (payload != null) {
                bundle.putByteArray(EXTRA_DATA, payload);
            }
        }
        bundle.putInt(EXTRA_DEVICE_ID, dst);
        postCallbackMessage(sent ? MESSAGE_DATA_SENT : MESSAGE_TIMEOUT, bundle);
    }

    /**
     * Linear search of running and waiting streams; returns null once the stream has finished or
     * been cleared.
     */
    public VeTxStream getTxStreamByMsgNr(int msgNr) {
        synchronized (mLock) {
            for (VeTxStream stream : mTxStreams) {
                if (stream.mMsgNr == msgNr) {
                    return stream;
                }
            }
            return null;
        }
    }

    public VeRxStream getRxStream(int meshId) {
        synchronized (mLock) {
            return mRxStreams.get(meshId);
        }
    }

    // Outgoing streams

    private int queueTxStream(VeTxStream stream) {
        // An empty payload would make a stream with no data packet between its two notifies.
        if (stream.mPayload.length == 0 || stream.mPayload.length > MAX_STREAM_LEN) {
            Helpers.LogFmt('w', TAG, "Stream data of %d bytes cannot be sent.", stream.mPayload.length);
            return 0;
        }
        synchronized (mLock) {
            // Numbered before queueing, so the returned id matches the one in the stream's later
            // result message.
            stream.mMsgNr = nextMsgNr();
            if (stream.mHighPrio) {
                // A high-priority stream goes ahead of the waiting ones, but a stream already
                // running to the same destination still finishes first.
                mTxStreams.addFirst(stream);
            } else {
                mTxStreams.addLast(stream);
            }
            startWaitingStreams();
            return stream.mMsgNr;
        }
    }

    /**
     * Starts, in queue order, every waiting stream whose destination has no stream running.
     */
    private void startWaitingStreams() {
        // Example: A (dst 5, SENDING), B (dst 5, WAITING), C (dst 7, WAITING). Destination 5 is
        // busy, so only C starts; B starts when A finishes.
        Set<Integer> busy = new HashSet<>();
        for (VeTxStream stream : mTxStreams) {
            if (stream.mState != VeTxStream.WAITING) {
                busy.add(stream.mDst);
            }
        }
        for (VeTxStream stream : mTxStreams) {
            // busy.add returns false for a destination that is already taken, so a second waiting
            // stream to the same device also waits.
            if (stream.mState == VeTxStream.WAITING && busy.add(stream.mDst)) {
                stream.mState = VeTxStream.STARTING;
                mLastRequestIds.put(stream.mDst, stream.mMsgNr);
                sendStreamPackets(stream);
            }
        }
    }

    /**
     * Restarts the stream's timeout and (re)sends what the peer has not acknowledged yet in the
     * stream's state.
     */
    private void sendStreamPackets(VeTxStream stream) {
        // Every send or resend restarts the 2 second window in which progress must arrive.
        cancelTimeout(stream);
        mWorkerHandler.postDelayed(stream.mTimeout, STREAM_ACK_TIMEOUT_MS);
        int total = stream.mPayload.length;
        switch (stream.mState) {
            case VeTxStream.STARTING:
                writeStreamPacket(stream, MSG_TYPE_FLUSH_NOTIFY, offsetParams(0, null, 0, 0), 0);
                break;
            case VeTxStream.SENDING:
                // Example, 20 octets acked up to 8: data packets 2 and 3 are resent. Packet 2
                // carries offset 8, and packet 3 carries offset 16 with min(8, 20 - 16) = 4
                // octets.
                int first = stream.firstUnackedIndex();
                int last = stream.endIndex() - 1;
                // Prioritised writes go to the front of the bridge queue, so they are handed over
                // last to first to keep their order.
                for (int i = first; i <= last; i++) {
                    // High priority reverses the order: with first 2 and last 3, index 3 is handed
                    // over before 2.
                    int index = stream.mHighPrio ? last - (i - first) : i;
                    int offset = (index - 1) * STREAM_DATA_LEN;
                    int len = Math.min(STREAM_DATA_LEN, total - offset);
                    writeStreamPacket(stream, MSG_TYPE_FLUSH_DATA, offsetParams(offset, stream.mPayload, offset, len), index);
                }
                break;
            case VeTxStream.ENDING:
                // The end notify carries the total length and packet number endIndex(), which is 4
                // for 20 octets.
                writeStreamPacket(stream, MSG_TYPE_FLUSH_NOTIFY, offsetParams(total, null, 0, 0), stream.endIndex());
                break;
        }
    }

    private void writeStreamPacket(VeTxStream stream, int type, byte[] params, int streamMsgNr) {
        byte[] pkt = encrypt(stream.mPassPhrase, stream.mSrc, stream.mDst, type, params, stream.mTtl);
        if (pkt == null) {
            // Nothing goes out, so the stream runs into its timeout.
            Helpers.LogFmt('e', TAG, "Could not encrypt stream packet for 0x%04x", stream.mDst);
            return;
        }
        // The packet number given here is the one VeTxStream.skip tests.
        mBridgeThread.writePacketToBridge(stream.mMsgNr, pkt, stream.mHighPrio, type, streamMsgNr, stream.mDst);
    }

    private void handleStreamAck(int src, int offset, boolean end) {
        VeTxStream stream = null;
        // An ack's sender is the stream's destination; only a started stream can match, and
        // startWaitingStreams leaves at most one started stream per destination.
        for (VeTxStream s : mTxStreams) {
            if (s.mDst == src && s.mState != VeTxStream.WAITING) {
                stream = s;
                break;
            }
        }
        if (stream == null) {
            return;
        }
        int total = stream.mPayload.length;
        // An end ack finishes the stream only when its offset is the full length; otherwise it is
        // ignored and the timeout resends the end notify.
        if (end) {
            if (offset == total) {
                finishTxStream(stream, true);
            }
            return;
        }
        // The start ack moves the stream to SENDING and sends all data packets at once.
        if (stream.mState == VeTxStream.STARTING && offset == 0) {
            stream.mState = VeTxStream.SENDING;
            stream.mRetries = 0;
            sendStreamPackets(stream);
        } else if (stream.mState == VeTxStream.SENDING && offset > stream.mAckedOffset && offset <= total) {
            stream.mAckedOffset = offset;
            stream.mRetries = 0;
            if (offset == total) {
                stream.mState = VeTxStream.ENDING;
                sendStreamPackets(stream);
            } else {
                // Partial progress only restarts the timer; the rest of the data was already sent.
                cancelTimeout(stream);
                mWorkerHandler.postDelayed(stream.mTimeout, STREAM_ACK_TIMEOUT_MS);
            }
        }
    }

    private void onStreamTimeout(VeTxStream stream) {
        synchronized (mLock) {
            // A timeout Runnable can still run after its stream was removed, so it checks
            // membership first.
            if (!mTxStreams.contains(stream)) {
                return;
            }
            // Timeouts without progress are counted. The first three resend and the fourth
            // finishes the stream as timed out, about 8 seconds after the last progress.
            if (++stream.mRetries > STREAM_MAX_RETRIES) {
                Helpers.LogFmt('w', TAG, "Stream %d to 0x%04x timed out", stream.mMsgNr, stream.mDst);
                finishTxStream(stream, false);
                return;
            }
            sendStreamPackets(stream);
        }
    }

    /**
     * Called with mLock held. A finished stream frees its destination, so startWaitingStreams at
     * the end may start the next stream to the same device.
     */
    private void finishTxStream(VeTxStream stream, boolean sent) {
        cancelTimeout(stream);
        mTxStreams.remove(stream);

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_DEVICE_ID, stream.mDst);
        // A successful association reports progress 100 and MESSAGE_DEVICE_ASSOCIATED with only
        // the device id. A failed association takes the else branch and is reported like any other
        // stream, as MESSAGE_TIMEOUT.
        if (sent && stream.mAssociation) {
            Bundle progress = new Bundle();
            progress.putInt(EXTRA_PROGRESS_INFORMATION, 100);
            progress.putString(EXTRA_PROGRESS_MESSAGE, String.format(" Device 0x%04x associated", stream.mDst));
            postCallbackMessage(MESSAGE_ASSOCIATING_DEVICE, progress);
            postCallbackMessage(MESSAGE_DEVICE_ASSOCIATED, bundle);
        } else {
            bundle.putInt(EXTRA_MESH_REQUEST_ID, stream.mMsgNr);
            bundle.putByteArray(EXTRA_DATA, stream.mPayload);
            postCallbackMessage(sent ? MESSAGE_DATA_SENT : MESSAGE_TIMEOUT, bundle);
        }
        startWaitingStreams();
    }

    private void cancelTimeout(VeTxStream stream) {
        if (mWorkerHandler != null) {
            mWorkerHandler.removeCallbacks(stream.mTimeout);
        }
    }

    // Incoming packets

    private void handleReceivedPacket(byte[] packet) {
        synchronized (mLock) {
            Bundle csrPacket = mCrypto.getDecryptedPayload(packet);
            if (csrPacket == null) {
                Helpers.LogFmt('d', TAG, "Dropped a packet no Rx passphrase decrypts");
                return;
            }
            int src = csrPacket.getInt("SOURCE_ID");
            int dst = csrPacket.getInt("DESTINATION_ID");
            int type = csrPacket.getInt("PACKET_TYPE");
            byte[] payload = csrPacket.getByteArray("PAYLOAD");
            // A packet is dropped when its sequence number is not new for its source or when it is
            // not addressed to the controller address.
            if (!mCrypto.isSeqNrNew(src, csrPacket.getInt("SEQUENCE_NR"))) {
                return;
            }
            if (dst != mCrypto.getControllerAddress()) {
                return;
            }

            switch (type) {
                case MSG_TYPE_FLUSH_NOTIFY:
                    // Stream packets shorter than the 2-octet offset are dropped.
                    if (payload.length >= 2) {
                        handleStreamNotify(src, readOffset(payload), csrPacket.getString("NETWORK_KEY"));
                    }
                    break;
                case MSG_TYPE_FLUSH_DATA:
                    if (payload.length >= 2) {
                        handleStreamData(src, readOffset(payload), Arrays.copyOfRange(payload, 2, payload.length));
                    }
                    break;
                case MSG_TYPE_FLUSH_ACK:
                    if (payload.length >= 2) {
                        // An ack longer than its offset is the end ack (see STREAM_END_ACK).
                        handleStreamAck(src, readOffset(payload), payload.length > 2);
                    }
                    break;
                case MSG_TYPE_DATA_BLOCK: {
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(EXTRA_DATA, payload);
                    bundle.putInt(EXTRA_DEVICE_ID, src);
                    postCallbackMessage(MESSAGE_RECEIVE_BLOCK_DATA, bundle);
                    break;
                }
                default: {
                    // Other packet types are handed over whole, the type octet first.
                    byte[] data = new byte[payload.length + 1];
                    data[0] = (byte) type;
                    // A 2-octet payload becomes 3 octets, with the type first.
                    System.arraycopy(payload, 0, data, 1, payload.length);
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(EXTRA_DATA, data);
                    bundle.putInt(EXTRA_DEVICE_ID, src);
                    postCallbackMessage(MESSAGE_RECEIVE_UNHANDLED_DATA, bundle);
                    break;
                }
            }
        }
    }

    private void handleStreamNotify(int src, int offset, String passPhrase) {
        VeRxStream stream = mRxStreams.get(src);
        // A start notify always opens a fresh stream, dropping any partial data from the same
        // sender, and is acked with offset 0.
        if (offset == 0) {
            stream = new VeRxStream(src, passPhrase);
            mRxStreams.put(src, stream);
            sendStreamAck(stream, 0, false);
            return;
        }
        // A notify with no started stream is ignored, so the sender gets no ack.
        if (stream == null) {
            return;
        }
        if (stream.mData.size() != offset) {
            // Not everything arrived: tell the sender where to go on from.
            sendStreamAck(stream, stream.mData.size(), false);
            return;
        }
        // A repeated end notify, for example after a lost end ack, is acked again but not reported
        // twice.
        if (!stream.mComplete) {
            stream.mComplete = true;
            Bundle bundle = new Bundle();
            bundle.putByteArray(EXTRA_DATA, stream.mData.toByteArray());
            bundle.putInt(EXTRA_DEVICE_ID, src);
            // The request id is taken once: a later reply stream from the same device gets one
            // only if another outgoing stream has started to it since.
            Integer requestId = mLastRequestIds.remove(src);
            if (requestId != null) {
                bundle.putInt(EXTRA_MESH_REQUEST_ID, requestId);
            }
            postCallbackMessage(MESSAGE_RECEIVE_STREAM_DATA_END, bundle);
        }
        sendStreamAck(stream, offset, true);
    }

    private void handleStreamData(int src, int offset, byte[] data) {
        VeRxStream stream = mRxStreams.get(src);
        if (stream == null) {
            return;
        }
        // Only data at the expected offset is kept; duplicates and out-of-order packets are
        // dropped, and the ack with the current length tells the sender where to go on from.
        if (!stream.mComplete && offset == stream.mData.size()) {
            stream.mData.write(data, 0, data.length);
        }
        sendStreamAck(stream, stream.mData.size(), false);
    }

    private void sendStreamAck(VeRxStream stream, int offset, boolean end) {
        // The offset is sent as 2 octets, low byte first: 300 gives 2C 01. The end ack adds
        // STREAM_END_ACK.
        byte[] params = end ? new byte[]{(byte) offset, (byte) (offset >> 8), STREAM_END_ACK}
                : new byte[]{(byte) offset, (byte) (offset >> 8)};
        // Acks go from the controller address to the stream's sender, using the network key of the
        // start notify.
        byte[] pkt = encrypt(stream.mPassPhrase, mCrypto.getControllerAddress(), stream.mSrc, MSG_TYPE_FLUSH_ACK, params, DEFAULT_TTL);
        if (pkt == null) {
            return;
        }
        // Only the newest ack of a stream is written; older ones still queued are skipped.
        stream.mAckNr++;
        mBridgeThread.writePacketToBridge(0, pkt, false, MSG_TYPE_FLUSH_ACK, stream.mAckNr, stream.mSrc);
    }

    // Helpers

    private byte[] encrypt(String passPhrase, int src, int dst, int type, byte[] data, int ttl) {
        try {
            // An IOException from the crypto is printed and turned into null, which callers treat
            // as nothing sent.
            return mCrypto.getEncryptedPacket(mCrypto.getEncryptedKeyCached(passPhrase, mCrypto.mTxNetworkTable), src, dst, type, data, ttl);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] offsetParams(int offset, byte[] data, int from, int len) {
        // Layout: 2 offset octets, low byte first, then len octets copied from data starting at
        // from; with len 0, data may be null.
        byte[] params = new byte[2 + len];
        params[0] = (byte) offset;
        params[1] = (byte) (offset >> 8);
        if (len > 0) {
            System.arraycopy(data, from, params, 2, len);
        }
        return params;
    }

    private static int readOffset(byte[] params) {
        // Inverse of offsetParams: the bytes 10 01 give 0x0110 = 272.
        return (params[0] & 0xff) | ((params[1] & 0xff) << 8);
    }

    private int nextMsgNr() {
        int msgNr = mNextMsgNr;
        // 0 is never handed out: it means "not accepted".
        mNextMsgNr = mNextMsgNr == Integer.MAX_VALUE ? 1 : mNextMsgNr + 1;
        return msgNr;
    }

    private void postCallbackMessage(int what, Bundle data) {
        Handler handler = mCallbackHandler;
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(what);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * An outgoing stream. Its packets are numbered 0 (start notify), 1..n (data) and n + 1 (end
     * notify).
     */
    public class VeTxStream {
        /**
         * A stream moves through WAITING, STARTING, SENDING and ENDING; the last three count as
         * running for its destination.
         */
        static final int WAITING = 0;
        static final int STARTING = 1;
        static final int SENDING = 2;
        static final int ENDING = 3;

        private int mMsgNr;
        private final int mDst;
        private final byte[] mPayload;
        private final String mPassPhrase;
        private final int mSrc;
        private final int mTtl;
        private final boolean mHighPrio;
        private final boolean mAssociation;
        private int mState = WAITING;
        /**
         * Highest acked offset; it only grows while SENDING.
         */
        private int mAckedOffset = 0;
        /**
         * Timeouts since the last progress; reset on each advancing ack.
         */
        private int mRetries = 0;
        /**
         * One Runnable per stream, so removeCallbacks cancels exactly this stream's pending
         * timeout.
         */
        private final Runnable mTimeout = new Runnable() {
            public void run() {
                onStreamTimeout(VeTxStream.this);
            }
        };

        VeTxStream(int dst, byte[] payload, String passPhrase, int src, int ttl, boolean highPrio, boolean association) {
            mDst = dst;
            mPayload = Helpers.deepCopy(payload);
            mPassPhrase = passPhrase;
            mSrc = src;
            mTtl = ttl;
            mHighPrio = highPrio;
            mAssociation = association;
        }

        private int endIndex() {
            // Number of the end notify: 1 plus the number of data packets, rounded up. For 20
            // octets: 1 + 27 / 8 = 4.
            return 1 + (mPayload.length + STREAM_DATA_LEN - 1) / STREAM_DATA_LEN;
        }

        private int firstUnackedIndex() {
            switch (mState) {
                case SENDING:
                    // Acked 8 of 20 gives 1 + 1 = 2: packet 1 is done, and packet 2 is the first
                    // to resend.
                    return 1 + mAckedOffset / STREAM_DATA_LEN;
                case ENDING:
                    // In ENDING every data packet counts as acked; in WAITING and STARTING none
                    // does.
                    return endIndex();
                default:
                    return 0;
            }
        }

        /**
         * @return true when the packet with this number is already acknowledged or the stream is
         * gone, so it need not be written.
         */
        public boolean skip(int streamMsgNr) {
            synchronized (mLock) {
                // Example: SENDING with 16 acked gives 3, so queued packets 0, 1 and 2 are
                // skipped; a finished or cleared stream skips all of them.
                return !mTxStreams.contains(this) || streamMsgNr < firstUnackedIndex();
            }
        }
    }

    /**
     * An incoming stream from one device.
     */
    public class VeRxStream {
        private final int mSrc;
        private final String mPassPhrase;
        /**
         * Holds exactly the octets received in order; its size is the next expected offset.
         */
        private final ByteArrayOutputStream mData = new ByteArrayOutputStream();
        private boolean mComplete = false;
        /**
         * Raised for every ack sent; skip keeps only the packet whose number equals the latest
         * one.
         */
        private int mAckNr = 0;

        VeRxStream(int src, String passPhrase) {
            mSrc = src;
            mPassPhrase = passPhrase;
        }

        /**
         * @return true when a newer ack for this stream has been queued since.
         */
        public boolean skip(int streamMsgNr) {
            synchronized (mLock) {
                return streamMsgNr != mAckNr;
            }
        }
    }
}
