/*
 * Stand-in mesh devices (see StandInGarden): what every device of the garden has. A mesh id, a
 * product id, firmware, a hardware id and a name; the network key it listens and answers on (the
 * app's default network key until the app associates it); the mesh transport (blocks, and streams
 * with their FLUSH_NOTIFY / FLUSH_DATA / FLUSH_ACK handshake, both ways); and the commands all
 * devices answer: discover, blink, device info, get and set name, hardware id, association
 * (SET_NETWORK_PASSPHRASE) and the firmware relay of an update. The kinds add their own commands.
 * Its state is changed on the garden's radio thread; the getters may be read from any thread.
 */
package standins.devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import nl.zenrivex.inliteapp.utils.mesh.Keys;

public abstract class MeshDevice {

    public static final int VENDOR_ID = 0x0C;
    /** The address the app sends from (MeshServiceHelper.CONTROLLER_ADDRESS). */
    static final int CONTROLLER_ADDRESS = 0x8000;

    static final int FLUSH_NOTIFY = 112;
    static final int FLUSH_DATA = 113;
    static final int FLUSH_ACK = 114;
    static final int DATA_BLOCK = 115;

    /** Leading byte of an app command, and of the replies. */
    static final int CMD = 0x01;
    static final int RESP_OK = 0x02;
    static final int RESP_OOB = 0x03;
    static final int RESP_ERROR = 0x04;
    static final int RESP_FAILED = 0x00;
    static final int TLV = 0x54;

    static final int OP_GET_INFO = 0x05;
    static final int OP_DISCOVER = 0x0C;
    static final int OP_GET_NAME = 0x11;
    static final int OP_BLINK = 0x14;
    static final int OP_SET_NETWORK_PASSPHRASE = 0x24;
    static final int OP_GET_HARDWARE_ID = 0x63;
    static final int OP_SET_MODULE_NAME = 0x1006;
    static final int OP_SET_NAME = 0x100F;

    /** Firmware relay: "F1 <version> <may reboot>" tells the device to take the staged image. */
    static final int FIRMWARE_ACTIVATE = 0xF1;

    private static final int TTL = 5;
    private static final int STREAM_CHUNK = 8;
    private static final long STREAM_TIMEOUT_MS = 1000;
    private static final int STREAM_RETRIES = 3;

    final int meshId;
    final int productId;
    final int discoverCode;
    private volatile int firmware;
    private final byte[] hardwareId;
    private volatile String name = "";
    private volatile byte[] networkKey = MeshCrypto.networkKey(Keys.DEFAULT_NETWORK_KEY);
    private volatile int blinks;
    private volatile byte[] firmwareImage;

    StandInGarden garden;
    /** Where unasked reports (OOB, TLV) go: the controller that spoke last. */
    int controller = CONTROLLER_ADDRESS;
    private int txSeq = new Random().nextInt(0x00ffffff);
    private final Map<Integer, Integer> rxSeq = new HashMap<>();
    private final Map<Integer, RxStream> rxStreams = new HashMap<>();
    private final ArrayDeque<TxStream> txStreams = new ArrayDeque<>();

    MeshDevice(int meshId, int productId, int discoverCode, int firmware) {
        this.meshId = meshId;
        this.productId = productId;
        this.discoverCode = discoverCode;
        this.firmware = firmware;
        byte[] id = new byte[16];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) (productId * 31 + meshId * 7 + i * 13);
        }
        this.hardwareId = id;
    }

    // State, for the tests

    public int getMeshId() {
        return meshId;
    }

    public int getFirmware() {
        return firmware;
    }

    public byte[] getHardwareId() {
        return hardwareId.clone();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** True when the device listens on the network of this passphrase. */
    public boolean isOnNetwork(String passphrase) {
        return Arrays.equals(networkKey, MeshCrypto.networkKey(passphrase));
    }

    /** Puts the device on the network of this passphrase, as an earlier association would have. */
    public void joinNetwork(String passphrase) {
        networkKey = MeshCrypto.networkKey(passphrase);
    }

    /** How often the app made the device blink. */
    public int getBlinks() {
        return blinks;
    }

    /** A device that has no power hears nothing and says nothing. */
    public boolean isPowered() {
        return true;
    }

    void setNetworkKey(byte[] key) {
        networkKey = key.clone();
    }

    byte[] networkKey() {
        return networkKey;
    }

    // What the kinds tell about themselves

    /** Device info after [status, 05, 00]: vendor, product, firmware, then the kind's own fields. */
    abstract byte[] deviceInfo();

    /** The discover answer: [02, 0C, 00, vendor, product code, firmware, the kind's own fields]. */
    byte[] discoverReply() {
        return new byte[]{RESP_OK, OP_DISCOVER, 0, VENDOR_ID, (byte) discoverCode, (byte) firmware};
    }

    /** Called after discover was answered. */
    void afterDiscover() {
    }

    /** Called when the name changed through the app. */
    void nameChanged() {
    }

    /**
     * A command of the kind's own: the reply payload after [status, opcode] when it is handled,
     * Reply.UNKNOWN when the kind has no such command.
     */
    Reply command(int opcode, byte[] params, boolean acknowledged) {
        return Reply.UNKNOWN;
    }

    /** A reply to one command. */
    static final class Reply {
        static final Reply UNKNOWN = new Reply(RESP_ERROR, new byte[0]);
        static final Reply FAILED = new Reply(RESP_FAILED, new byte[0]);

        final int status;
        final byte[] payload;

        private Reply(int status, byte[] payload) {
            this.status = status;
            this.payload = payload;
        }

        static Reply ok(byte... payload) {
            return new Reply(RESP_OK, payload);
        }
    }

    // Receiving

    /** A packet this device's network key opened. */
    final void receive(MeshCrypto.Packet packet) {
        if (packet.dst != meshId && !(packet.dst == 0 && packet.type == DATA_BLOCK)) {
            return;
        }
        if (!isSeqNew(packet.src, packet.seq)) {
            return;
        }
        byte[] p = packet.params;
        switch (packet.type) {
            case FLUSH_NOTIFY:
                if (p.length >= 2) {
                    onNotify(packet.src, offset(p), packet.key);
                }
                break;
            case FLUSH_DATA:
                if (p.length >= 2) {
                    onStreamData(packet.src, offset(p), Arrays.copyOfRange(p, 2, p.length));
                }
                break;
            case FLUSH_ACK:
                if (p.length >= 2) {
                    onAck(packet.src, offset(p), p.length > 2);
                }
                break;
            case DATA_BLOCK:
                onData(packet.src, p, false);
                break;
            default:
                // Other packet types carry nothing a garden device takes.
                break;
        }
    }

    private boolean isSeqNew(int src, int seq) {
        Integer last = rxSeq.get(src);
        if (last != null && ((seq + 0x20 + 0x01000000 - last) % 0x01000000) <= 0x20) {
            return false;
        }
        rxSeq.put(src, seq);
        return true;
    }

    private void onNotify(int src, int offset, byte[] key) {
        RxStream stream = rxStreams.get(src);
        if (offset == 0) {
            stream = new RxStream(key);
            rxStreams.put(src, stream);
            sendAck(src, stream, 0, false);
            return;
        }
        if (stream == null) {
            return;
        }
        if (stream.data.size() != offset) {
            sendAck(src, stream, stream.data.size(), false);
            return;
        }
        boolean fresh = !stream.complete;
        stream.complete = true;
        sendAck(src, stream, offset, true);
        if (fresh) {
            onData(src, stream.data.toByteArray(), true);
        }
    }

    private void onStreamData(int src, int offset, byte[] data) {
        RxStream stream = rxStreams.get(src);
        if (stream == null) {
            return;
        }
        if (!stream.complete && offset == stream.data.size()) {
            stream.data.write(data, 0, data.length);
        }
        sendAck(src, stream, stream.data.size(), false);
    }

    private void sendAck(int dst, RxStream stream, int offset, boolean end) {
        byte[] params = end ? new byte[]{(byte) offset, (byte) (offset >> 8), 1}
                : new byte[]{(byte) offset, (byte) (offset >> 8)};
        transmit(stream.key, dst, FLUSH_ACK, params);
    }

    /** A whole block or stream from the app. */
    private void onData(int src, byte[] data, boolean acknowledged) {
        if (data.length == 0) {
            return;
        }
        controller = src;
        if ((data[0] & 0xff) == FIRMWARE_ACTIVATE && data.length >= 2) {
            byte[] image = garden.takeFirmwareImage();
            if (image != null) {
                firmwareImage = image;
                firmware = data[1] & 0xff;
            }
            return;
        }
        if (data[0] != CMD || data.length < 3) {
            return;
        }
        int opcode = (data[1] & 0xff) | (data[2] & 0xff) << 8;
        byte[] params = Arrays.copyOfRange(data, 3, data.length);
        switch (opcode) {
            case OP_DISCOVER:
                sendBlock(src, discoverReply());
                afterDiscover();
                return;
            case OP_SET_NETWORK_PASSPHRASE:
                // [air type, auth code LE32, the new network's 16-byte key]
                if (acknowledged && params.length >= 21) {
                    setNetworkKey(Arrays.copyOfRange(params, 5, 21));
                }
                return;
            default:
                break;
        }
        Reply reply = commonCommand(opcode, params);
        if (reply == null) {
            reply = command(opcode, params, acknowledged);
        }
        if (acknowledged) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(reply.status);
            out.write(opcode);
            out.write(opcode >> 8);
            out.write(reply.payload, 0, reply.payload.length);
            sendStream(src, out.toByteArray());
        }
    }

    private Reply commonCommand(int opcode, byte[] params) {
        switch (opcode) {
            case OP_BLINK:
                blinks++;
                return Reply.ok();
            case OP_GET_INFO:
                return Reply.ok(deviceInfo());
            case OP_GET_NAME:
                return Reply.ok(name.getBytes(StandardCharsets.UTF_8));
            case OP_SET_NAME:
            case OP_SET_MODULE_NAME:
                name = new String(params, StandardCharsets.UTF_8);
                nameChanged();
                return Reply.ok();
            case OP_GET_HARDWARE_ID:
                return Reply.ok(hardwareId.clone());
            default:
                return null;
        }
    }

    // Sending

    /** An unacknowledged block from this device. */
    final void sendBlock(int dst, byte[] data) {
        transmit(networkKey, dst, DATA_BLOCK, data);
    }

    /** An OOB or TLV report to the controller, as a block. */
    final void report(byte[] data) {
        sendBlock(controller, data);
    }

    /** An acknowledged stream from this device; streams to the app go one at a time. */
    final void sendStream(int dst, byte[] data) {
        txStreams.addLast(new TxStream(dst, data, networkKey));
        if (txStreams.size() == 1) {
            sendStreamPackets(txStreams.peekFirst());
        }
    }

    private void onAck(int src, int offset, boolean end) {
        TxStream stream = txStreams.peekFirst();
        if (stream == null || stream.dst != src) {
            return;
        }
        int total = stream.data.length;
        if (end) {
            if (offset == total && stream.state == TxStream.ENDING) {
                finishStream(stream);
            }
            return;
        }
        if (stream.state == TxStream.STARTING && offset == 0) {
            stream.state = TxStream.SENDING;
            stream.retries = 0;
            sendStreamPackets(stream);
        } else if (stream.state == TxStream.SENDING && offset > stream.acked && offset <= total) {
            stream.acked = offset;
            stream.retries = 0;
            if (offset == total) {
                stream.state = TxStream.ENDING;
                sendStreamPackets(stream);
            } else {
                restartTimeout(stream);
            }
        }
    }

    private void sendStreamPackets(TxStream stream) {
        restartTimeout(stream);
        int total = stream.data.length;
        switch (stream.state) {
            case TxStream.STARTING:
                transmit(stream.key, stream.dst, FLUSH_NOTIFY, new byte[]{0, 0});
                break;
            case TxStream.SENDING:
                for (int offset = stream.acked - stream.acked % STREAM_CHUNK; offset < total; offset += STREAM_CHUNK) {
                    int len = Math.min(STREAM_CHUNK, total - offset);
                    byte[] params = new byte[2 + len];
                    params[0] = (byte) offset;
                    params[1] = (byte) (offset >> 8);
                    System.arraycopy(stream.data, offset, params, 2, len);
                    transmit(stream.key, stream.dst, FLUSH_DATA, params);
                }
                break;
            case TxStream.ENDING:
                transmit(stream.key, stream.dst, FLUSH_NOTIFY, new byte[]{(byte) total, (byte) (total >> 8)});
                break;
            default:
                break;
        }
    }

    private void restartTimeout(TxStream stream) {
        if (stream.timeout != null) {
            stream.timeout.cancel(false);
        }
        stream.timeout = garden.schedule(() -> {
            if (txStreams.peekFirst() != stream) {
                return;
            }
            if (++stream.retries > STREAM_RETRIES) {
                finishStream(stream);
            } else {
                sendStreamPackets(stream);
            }
        }, STREAM_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    private void finishStream(TxStream stream) {
        if (stream.timeout != null) {
            stream.timeout.cancel(false);
        }
        txStreams.remove(stream);
        TxStream next = txStreams.peekFirst();
        if (next != null) {
            sendStreamPackets(next);
        }
    }

    private void transmit(byte[] key, int dst, int type, byte[] params) {
        txSeq = (txSeq + 1) % 0x01000000;
        garden.transmit(MeshCrypto.encrypt(key, txSeq, meshId, dst, type, params, TTL));
    }

    /** The link to the app dropped: streams in flight can't go on. */
    void linkLost() {
        for (TxStream stream : txStreams) {
            if (stream.timeout != null) {
                stream.timeout.cancel(false);
            }
        }
        txStreams.clear();
        rxStreams.clear();
    }

    private static int offset(byte[] params) {
        return (params[0] & 0xff) | (params[1] & 0xff) << 8;
    }

    static int u8(byte[] data, int index) {
        return index < data.length ? data[index] & 0xff : 0;
    }

    static int le16(byte[] data, int index) {
        return u8(data, index) | u8(data, index + 1) << 8;
    }

    /** Bytes of a string cut or padded with zeros to size. */
    static byte[] fixed(String text, int size) {
        return Arrays.copyOf(text.getBytes(StandardCharsets.UTF_8), size);
    }

    private static final class RxStream {
        final byte[] key;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        boolean complete;

        RxStream(byte[] key) {
            this.key = key;
        }
    }

    private static final class TxStream {
        static final int STARTING = 0;
        static final int SENDING = 1;
        static final int ENDING = 2;

        final int dst;
        final byte[] data;
        final byte[] key;
        int state = STARTING;
        int acked;
        int retries;
        ScheduledFuture<?> timeout;

        TxStream(int dst, byte[] data, byte[] key) {
            this.dst = dst;
            this.data = data;
            this.key = key;
        }
    }
}
