/*
 * Stand-in mesh devices (see StandInGarden): a smart hub (transformer). It has outputs (light zones
 * with a name, icon, mode and state), 32 RTC timer slots, the motion detectors configured on it
 * (accessories), a clock with its time zone transitions, a date/time, latitude and longitude. It
 * answers the hub commands of the app from that state, reports changes of its outputs and names
 * as OOB blocks, runs the garden teach-in of the lamps on its outputs, and relays group colours to
 * them. Set commands change the state, so what the app reads back shows them.
 */
package standins.devices;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class SmartHubDevice extends MeshDevice {

    public enum Type {
        SMART_HUB_150(3, 0x14, 150),
        SMART_HUB_300(6, 0x06, 300);

        final int productId;
        final int discoverCode;
        final int watts;

        Type(int productId, int discoverCode, int watts) {
            this.productId = productId;
            this.discoverCode = discoverCode;
            this.watts = watts;
        }
    }

    /** Output state bits, as LightZone reads them. */
    public static final int STATE_PERMANENT_ON = 1;
    public static final int STATE_MOTION_ON = 1 << 1;
    public static final int STATE_DTD_ON = 1 << 2;
    public static final int STATE_TIMER_ON = 1 << 3;
    public static final int STATE_FORCED_ON = 1 << 4;
    /** Output mode bits, as OutputMode writes them. */
    public static final int MODE_ON = 1;
    public static final int MODE_FORCE_ON_OFF = 1 << 5;

    static final int OP_GET_ACCESSORIES = 0x20;
    static final int OP_DELETE_ACCESSORY = 0x15;
    static final int OP_OUTPUT_NAMES = 0x19;
    static final int OP_SET_RTC_TIMER = 0x61;
    static final int OP_GET_RTC_TIMERS = 0x62;
    static final int OP_SET_CLOCK = 0x64;
    static final int OP_ACCESSORY_MOTION_CONFIG = 0xA4;
    static final int OP_TEACH_IN = 0x2C;
    static final int OP_GROUP_RGBWI = 0x2D;
    static final int OP_SET_OUTLET_MODE = 0x1007;
    static final int OP_SET_OUTLET_BRIGHTNESS = 0x1008;
    static final int OP_SET_OUTLET_COLOR = 0x1009;
    static final int OP_SET_DUSK_TO_DAWN = 0x100A;
    static final int OP_SET_DATE_TIME = 0x100C;
    static final int OP_SET_MOTION_DETECTED = 0x100D;
    static final int OP_SET_LAT = 0x100E;
    static final int OP_SET_LONG = 0x1010;
    static final int OP_SET_ACCESSORY_NAME = 0x1013;
    static final int OP_SET_OUTPUT_NAME = 0x1019;
    static final int OP_FIRMWARE_UPDATE = 0xFF01;

    /** The OOB reports as the app's DataHandler reads them. */
    static final int OOB_OUTLET_MODE = 23;
    static final int OOB_ALL_OUTLETS = 33;
    static final int OOB_OUTLET_NAME = 34;
    static final int OOB_NAME = 35;
    /** TLV types. */
    static final int TLV_TEACH_IN = 0x04;
    static final int TLV_REAL_TIME_CLOCK = 0x06;
    static final int ALL_OUTPUTS = 0xFF;
    static final int TIMER_SLOTS = 32;
    static final int MIN_RTC_FIRMWARE = 32;

    /** One output (light zone). */
    public static final class Output {
        final int id;
        int type;
        int capabilityMask = 0x3F;
        int mode;
        int state;
        int duskToDawnOne;
        int duskToDawnTwo;
        int icon;
        String name = "";
        int brightness = 100;
        int[] color = {255, 255, 255};

        Output(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public synchronized int getMode() {
            return mode;
        }

        public synchronized int getState() {
            return state;
        }

        /** On as LightZone.isStateOn sees it: permanently, by motion, by a timer or dusk to dawn. */
        public synchronized boolean isOn() {
            return (state & 0x0F) != 0;
        }

        public synchronized String getName() {
            return name;
        }

        public synchronized int getIcon() {
            return icon;
        }

        public synchronized void setName(String name, int icon) {
            this.name = name;
            this.icon = icon;
        }

        /** Switches the output as the app's SET_OUTLET_MODE does (mode bit 0 with its mask). */
        public synchronized void setOn(boolean on) {
            applyMode(on ? MODE_ON : 0, MODE_ON);
        }

        synchronized void applyMode(int newMode, int mask) {
            mode = (mode & ~mask | newMode & mask) & 0xff;
            if ((mode & MODE_ON) != 0) {
                state |= STATE_PERMANENT_ON;
            } else {
                state &= ~STATE_PERMANENT_ON;
            }
            if ((mode & MODE_FORCE_ON_OFF) != 0) {
                state |= STATE_FORCED_ON;
            } else {
                state &= ~STATE_FORCED_ON;
            }
        }

        synchronized byte[] modeRecord() {
            return new byte[]{(byte) id, (byte) mode, (byte) state, 0};
        }

        synchronized byte[] infoRecord() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(id);
            out.write(type);
            out.write(capabilityMask);
            out.write(mode);
            out.write(duskToDawnOne);
            out.write(duskToDawnTwo);
            out.write(state);
            out.write(icon);
            out.write(fixed(name, 15), 0, 15);
            return out.toByteArray();
        }
    }

    /** One RTC timer slot, in the app's RTCTimer packet order. */
    public static final class RtcTimer {
        public final int index;
        public final int outletMask;
        public final int daysOnMask;
        public final int hourOn;
        public final int minuteOn;
        public final int flagsOn;
        public final int daysOffMask;
        public final int hourOff;
        public final int minuteOff;
        public final int flagsOff;
        public final String name;

        RtcTimer(byte[] packet) {
            index = u8(packet, 0);
            outletMask = u8(packet, 1);
            daysOnMask = u8(packet, 2);
            hourOn = u8(packet, 3);
            minuteOn = u8(packet, 4);
            flagsOn = u8(packet, 5);
            daysOffMask = u8(packet, 6);
            hourOff = u8(packet, 7);
            minuteOff = u8(packet, 8);
            flagsOff = u8(packet, 9);
            name = packet.length > 10 ? new String(packet, 10, packet.length - 10, StandardCharsets.UTF_8) : "";
        }

        byte[] fields() {
            return new byte[]{(byte) outletMask, (byte) daysOnMask, (byte) hourOn, (byte) minuteOn, (byte) flagsOn,
                    (byte) daysOffMask, (byte) hourOff, (byte) minuteOff, (byte) flagsOff};
        }
    }

    /** A motion detector as this hub knows it. */
    public static final class Accessory {
        public final int deviceId;
        volatile int productId = 2;
        volatile int capabilityMask;
        volatile int firmware;
        volatile int age;
        volatile int period;
        volatile int outletMask;
        volatile boolean outletsEnabled = true;
        volatile String name = "";

        Accessory(int deviceId) {
            this.deviceId = deviceId;
        }

        public int getPeriod() {
            return period;
        }

        public int getOutletMask() {
            return outletMask;
        }

        public String getName() {
            return name;
        }

        byte[] record() {
            byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
            ByteBuffer b = ByteBuffer.allocate(10 + nameBytes.length).order(ByteOrder.LITTLE_ENDIAN);
            b.put((byte) nameBytes.length).putShort((short) deviceId).put((byte) productId).put((byte) capabilityMask)
                    .put((byte) firmware).put((byte) age).putShort((short) period).put((byte) outletMask).put(nameBytes);
            return b.array();
        }
    }

    private final Type type;
    private final List<Output> outputs = new ArrayList<>();
    private final RtcTimer[] timers = new RtcTimer[TIMER_SLOTS];
    private final Map<Integer, Accessory> accessories = new LinkedHashMap<>();
    /** Device clock = system clock + this. */
    private volatile long clockOffsetSeconds;
    /** Time zone moments from SET_CLOCK: [epoch seconds, quarter-hour UTC offset]. */
    private volatile List<long[]> clockTransitions = Collections.emptyList();
    private volatile int[] dateTime;
    private volatile float latitude = Float.NaN;
    private volatile float longitude = Float.NaN;
    private volatile int teachIns;
    private volatile boolean teachingIn;
    private volatile int lastFirmwareUpdateState = -1;

    public SmartHubDevice(int meshId, Type type, int firmware, int outputs) {
        super(meshId, type.productId, type.discoverCode, firmware);
        this.type = type;
        for (int i = 0; i < outputs; i++) {
            this.outputs.add(new Output(i));
        }
    }

    // State, for the tests

    public List<Output> getOutputs() {
        return Collections.unmodifiableList(outputs);
    }

    public Output output(int id) {
        for (Output output : outputs) {
            if (output.id == id) {
                return output;
            }
        }
        return null;
    }

    /** The hub switches an output by itself (its timer, its button) and reports it, as it does any change. */
    public void switchOutput(int id, boolean on) {
        garden.run(() -> {
            Output output = output(id);
            output.setOn(on);
            ByteArrayOutputStream out = oob(OOB_OUTLET_MODE);
            byte[] record = output.modeRecord();
            out.write(record, 0, record.length);
            report(out.toByteArray());
        });
    }

    /** The timers in use, by slot. */
    public synchronized List<RtcTimer> getTimers() {
        List<RtcTimer> list = new ArrayList<>();
        for (RtcTimer timer : timers) {
            if (timer != null) {
                list.add(timer);
            }
        }
        return list;
    }

    public synchronized Accessory accessory(int deviceId) {
        return accessories.get(deviceId);
    }

    /** The hub's clock, in seconds since the epoch (UTC). */
    public long getClockSeconds() {
        return System.currentTimeMillis() / 1000 + clockOffsetSeconds;
    }

    /** The time zone moments of the last SET_CLOCK: [epoch seconds, quarter-hour offset]. */
    public List<long[]> getClockTransitions() {
        return new ArrayList<>(clockTransitions);
    }

    public int getTeachIns() {
        return teachIns;
    }

    boolean isTeachingIn() {
        return teachingIn;
    }

    // Device info and discover

    @Override
    synchronized byte[] deviceInfo() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(VENDOR_ID);
        out.write(productId);
        out.write(getFirmware());
        out.write(0);
        out.write(outputs.size());
        for (Output output : outputs) {
            byte[] record = output.infoRecord();
            out.write(record, 0, record.length);
        }
        out.write(fixed(getName(), 16), 0, 16);
        return out.toByteArray();
    }

    @Override
    synchronized byte[] discoverReply() {
        // states of outputs 0..2 at 22, 24 and 26, their modes between
        ByteBuffer b = ByteBuffer.allocate(27).order(ByteOrder.LITTLE_ENDIAN);
        b.put(super.discoverReply());
        b.putInt(infoHash()).putInt(timersHash()).putInt(accessoriesHash()).putInt(groupsHash());
        for (int i = 0; i < 3; i++) {
            Output output = i < outputs.size() ? outputs.get(i) : null;
            b.put((byte) (output == null ? 0 : output.getState()));
            if (i < 2) {
                b.put((byte) (output == null ? 0 : output.getMode()));
            }
        }
        return b.array();
    }

    @Override
    void afterDiscover() {
        if (getFirmware() >= MIN_RTC_FIRMWARE) {
            report(tlv(TLV_REAL_TIME_CLOCK, clockReport()));
        }
    }

    /** [UTC seconds LE32, quarter-hour offset now, time zone moments still ahead]. */
    private byte[] clockReport() {
        long now = getClockSeconds();
        int quarter = 0;
        int ahead = 0;
        for (long[] moment : clockTransitions) {
            if (moment[0] <= now) {
                quarter = (int) moment[1];
            } else {
                ahead++;
            }
        }
        return ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN)
                .putInt((int) now).put((byte) quarter).put((byte) ahead).array();
    }

    @Override
    void nameChanged() {
        ByteArrayOutputStream out = oob(OOB_NAME);
        byte[] name = getName().getBytes(StandardCharsets.UTF_8);
        out.write(name, 0, name.length);
        report(out.toByteArray());
    }

    // Commands

    @Override
    Reply command(int opcode, byte[] params, boolean acknowledged) {
        switch (opcode) {
            case OP_OUTPUT_NAMES:
                return Reply.ok(outputNames());
            case OP_SET_OUTPUT_NAME:
                return setOutputName(params);
            case OP_SET_OUTLET_MODE:
                return setOutletMode(params);
            case OP_SET_OUTLET_BRIGHTNESS:
                return setOutput(params, 2, (o, p) -> o.brightness = u8(p, 1));
            case OP_SET_OUTLET_COLOR:
                return setOutput(params, 4, (o, p) -> o.color = new int[]{u8(p, 1), u8(p, 2), u8(p, 3)});
            case OP_SET_DUSK_TO_DAWN:
                return setOutput(params, 3, (o, p) -> {
                    o.duskToDawnOne = u8(p, 1);
                    o.duskToDawnTwo = u8(p, 2);
                });
            case OP_GET_RTC_TIMERS:
                return Reply.ok(timersPacket());
            case OP_SET_RTC_TIMER:
                return setTimer(params);
            case OP_GET_ACCESSORIES:
                return Reply.ok(accessoriesPacket());
            case OP_ACCESSORY_MOTION_CONFIG:
                return motionConfig(params);
            case OP_SET_ACCESSORY_NAME:
                return accessoryName(params);
            case OP_DELETE_ACCESSORY:
                return deleteAccessory(params);
            case OP_SET_CLOCK:
                return setClock(params);
            case OP_SET_DATE_TIME:
                return setDateTime(params);
            case OP_SET_LAT:
            case OP_SET_LONG:
                return setLocation(opcode, params);
            case OP_SET_MOTION_DETECTED:
                return motionDetected(params);
            case OP_TEACH_IN:
                return teachIn(params);
            case OP_GROUP_RGBWI:
                return groupRgbwi(params);
            case OP_FIRMWARE_UPDATE:
                lastFirmwareUpdateState = u8(params, 0);
                return Reply.ok(ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN)
                        .putShort((short) type.watts).put(getHardwareId()).array());
            default:
                return Reply.UNKNOWN;
        }
    }

    private byte[] outputNames() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Output output : outputs) {
            byte[] name = output.getName().getBytes(StandardCharsets.UTF_8);
            out.write(output.id);
            out.write(1 + name.length);
            out.write(output.getIcon());
            out.write(name, 0, name.length);
        }
        return out.toByteArray();
    }

    /** [outlet, icon, utf-8 name] */
    private Reply setOutputName(byte[] params) {
        Output output = output(u8(params, 0));
        if (output == null || params.length < 2) {
            return Reply.FAILED;
        }
        String name = new String(params, 2, params.length - 2, StandardCharsets.UTF_8);
        output.setName(name, u8(params, 1));
        ByteArrayOutputStream out = oob(OOB_OUTLET_NAME);
        out.write(output.id);
        out.write(output.getIcon());
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        out.write(nameBytes, 0, nameBytes.length);
        report(out.toByteArray());
        return Reply.ok();
    }

    /** [outlet or 0xFF for all, mode, mode mask] */
    private Reply setOutletMode(byte[] params) {
        if (params.length < 3) {
            return Reply.FAILED;
        }
        int outlet = u8(params, 0);
        if (outlet == ALL_OUTPUTS) {
            ByteArrayOutputStream out = oob(OOB_ALL_OUTLETS);
            for (Output output : outputs) {
                output.applyMode(u8(params, 1), u8(params, 2));
                byte[] record = output.modeRecord();
                out.write(record, 0, record.length);
            }
            report(out.toByteArray());
            return Reply.ok();
        }
        Output output = output(outlet);
        if (output == null) {
            return Reply.FAILED;
        }
        output.applyMode(u8(params, 1), u8(params, 2));
        ByteArrayOutputStream out = oob(OOB_OUTLET_MODE);
        byte[] record = output.modeRecord();
        out.write(record, 0, record.length);
        report(out.toByteArray());
        return Reply.ok();
    }

    private interface OutputChange {
        void apply(Output output, byte[] params);
    }

    private Reply setOutput(byte[] params, int length, OutputChange change) {
        Output output = output(u8(params, 0));
        if (output == null || params.length < length) {
            return Reply.FAILED;
        }
        synchronized (output) {
            change.apply(output, params);
        }
        return Reply.ok();
    }

    private synchronized byte[] timersPacket() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (RtcTimer timer : timers) {
            if (timer != null) {
                byte[] name = timer.name.getBytes(StandardCharsets.UTF_8);
                out.write(timer.index);
                byte[] fields = timer.fields();
                out.write(fields, 0, fields.length);
                out.write(name.length);
                out.write(name, 0, name.length);
            }
        }
        return out.toByteArray();
    }

    /** The RTCTimer packet: 10 fields then the name; an outlet mask of 0 frees the slot. */
    private synchronized Reply setTimer(byte[] params) {
        if (params.length < 10 || u8(params, 0) >= TIMER_SLOTS) {
            return Reply.FAILED;
        }
        RtcTimer timer = new RtcTimer(params);
        timers[timer.index] = timer.outletMask == 0 ? null : timer;
        return Reply.ok();
    }

    private synchronized byte[] accessoriesPacket() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(accessories.size());
        for (Accessory accessory : accessories.values()) {
            hear(accessory);
            byte[] record = accessory.record();
            out.write(record, 0, record.length);
        }
        return out.toByteArray();
    }

    /** A detector this hub hears on its own network tells it the firmware it runs now (after an update, say). */
    private void hear(Accessory accessory) {
        MeshDevice device = garden == null ? null : garden.device(accessory.deviceId);
        if (device != null && Arrays.equals(device.networkKey(), networkKey())) {
            accessory.firmware = device.getFirmware();
        }
    }

    private synchronized Accessory accessoryFor(int deviceId) {
        Accessory accessory = accessories.get(deviceId);
        if (accessory == null) {
            accessory = new Accessory(deviceId);
            MeshDevice device = garden == null ? null : garden.device(deviceId);
            if (device != null) {
                accessory.productId = device.productId;
                accessory.firmware = device.getFirmware();
                if (device instanceof MotionDetectorDevice) {
                    accessory.capabilityMask = ((MotionDetectorDevice) device).getCapabilityMask();
                }
            } else {
                accessory.firmware = MotionDetectorDevice.FALLBACK_FIRMWARE;
            }
            accessories.put(deviceId, accessory);
        }
        return accessory;
    }

    /** MotionDetector.toPacket: [device id LE16, flags, period LE16, outlet mask]. */
    private Reply motionConfig(byte[] params) {
        if (params.length < 6) {
            return Reply.FAILED;
        }
        Accessory accessory = accessoryFor(le16(params, 0));
        int flags = u8(params, 2);
        if ((flags & 1) != 0) {
            accessory.period = le16(params, 3);
        }
        if ((flags & 2) != 0) {
            accessory.outletMask = u8(params, 5);
        }
        if ((flags & 4) != 0) {
            accessory.outletsEnabled = true;
        }
        if ((flags & 8) != 0) {
            accessory.outletsEnabled = false;
        }
        return Reply.ok();
    }

    /** [device id LE16, utf-8 name] */
    private Reply accessoryName(byte[] params) {
        if (params.length < 2) {
            return Reply.FAILED;
        }
        accessoryFor(le16(params, 0)).name = new String(params, 2, params.length - 2, StandardCharsets.UTF_8);
        return Reply.ok();
    }

    private synchronized Reply deleteAccessory(byte[] params) {
        if (params.length < 2 || accessories.remove(le16(params, 0)) == null) {
            return Reply.FAILED;
        }
        return Reply.ok();
    }

    /** A detector reports motion: [device id LE16]; its outlets go on (motion) when enabled. */
    private Reply motionDetected(byte[] params) {
        Accessory accessory = accessory(le16(params, 0));
        if (accessory == null) {
            return Reply.FAILED;
        }
        motion(accessory);
        return Reply.ok();
    }

    void motion(Accessory accessory) {
        if (!accessory.outletsEnabled) {
            return;
        }
        for (Output output : outputs) {
            if ((accessory.outletMask & (1 << output.id)) != 0) {
                synchronized (output) {
                    output.state |= STATE_MOTION_ON;
                }
                ByteArrayOutputStream out = oob(OOB_OUTLET_MODE);
                byte[] record = output.modeRecord();
                out.write(record, 0, record.length);
                report(out.toByteArray());
            }
        }
    }

    /** Pairs of [epoch seconds LE32, quarter-hour offset]; the first is now. */
    private Reply setClock(byte[] params) {
        if (params.length < 5) {
            return Reply.FAILED;
        }
        ByteBuffer b = ByteBuffer.wrap(params).order(ByteOrder.LITTLE_ENDIAN);
        List<long[]> moments = new ArrayList<>();
        while (b.remaining() >= 5) {
            moments.add(new long[]{b.getInt() & 0xffffffffL, b.get()});
        }
        clockOffsetSeconds = moments.get(0)[0] - System.currentTimeMillis() / 1000;
        clockTransitions = moments;
        return Reply.ok();
    }

    /** [second, minute, hour, day, month, year LE16], UTC. */
    private Reply setDateTime(byte[] params) {
        if (params.length < 7) {
            return Reply.FAILED;
        }
        dateTime = new int[]{u8(params, 0), u8(params, 1), u8(params, 2), u8(params, 3), u8(params, 4), le16(params, 5)};
        return Reply.ok();
    }

    /** A float, little-endian. */
    private Reply setLocation(int opcode, byte[] params) {
        if (params.length < 4) {
            return Reply.FAILED;
        }
        float value = ByteBuffer.wrap(params, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
        if (opcode == OP_SET_LAT) {
            latitude = value;
        } else {
            longitude = value;
        }
        return Reply.ok();
    }

    /**
     * TeachIn: bit 0 remove all groups, bit 1 remove groups below ten, bit 3 give the network key.
     * The lamps on this hub's outputs get the group of their output; progress goes out as TLV.
     */
    private Reply teachIn(byte[] params) {
        int flags = u8(params, 0);
        teachIns++;
        teachingIn = true;
        report(tlv(TLV_TEACH_IN, new byte[]{0}));
        garden.schedule(() -> {
            report(tlv(TLV_TEACH_IN, new byte[]{20}));
            for (SmartLampDevice lamp : garden.lampsOn(this)) {
                lamp.teachIn(this, (flags & 1) != 0, (flags & 2) != 0, (flags & 8) != 0);
            }
        }, 50, TimeUnit.MILLISECONDS);
        garden.schedule(() -> {
            teachingIn = false;
            report(tlv(TLV_TEACH_IN, new byte[]{(byte) 250}));
        }, 150, TimeUnit.MILLISECONDS);
        return Reply.ok();
    }

    /** [group sub id (the output), r, g, b, w, i, set mask, off mask, on mask] to the group's lamps. */
    private Reply groupRgbwi(byte[] params) {
        if (params.length < 9) {
            return Reply.FAILED;
        }
        byte[] rgbwi = Arrays.copyOfRange(params, 1, params.length);
        for (SmartLampDevice lamp : garden.lampsInGroup(meshId, u8(params, 0))) {
            if (lamp.isPowered()) {
                lamp.applyRgbwi(rgbwi);
            }
        }
        return Reply.ok();
    }

    // Generation counters (the hashes of the discover answer), CRC-32 as the app chains them

    synchronized int infoHash() {
        byte[] name = getName().getBytes(StandardCharsets.UTF_8);
        byte[] info = new byte[1 + name.length];
        info[0] = (byte) name.length;
        System.arraycopy(name, 0, info, 1, name.length);
        int crc = crc32(getFirmware(), info);
        for (Output output : outputs) {
            byte[] zoneName = output.getName().getBytes(StandardCharsets.UTF_8);
            byte[] zone = new byte[2 + zoneName.length];
            zone[0] = (byte) (1 + zoneName.length);
            zone[1] = (byte) output.getIcon();
            System.arraycopy(zoneName, 0, zone, 2, zoneName.length);
            crc = crc32(crc, zone);
        }
        return crc;
    }

    synchronized int timersHash() {
        ByteBuffer all = ByteBuffer.allocate(4 * TIMER_SLOTS).order(ByteOrder.LITTLE_ENDIAN);
        for (RtcTimer timer : timers) {
            byte[] slot = new byte[26];
            if (timer == null) {
                slot[0] = (byte) 0x80;
            } else {
                System.arraycopy(timer.fields(), 0, slot, 0, 9);
                byte[] name = timer.name.getBytes(StandardCharsets.UTF_8);
                slot[9] = (byte) name.length;
                System.arraycopy(fixed(timer.name, 16), 0, slot, 10, 16);
            }
            all.putInt(crc32(0, slot));
        }
        return crc32(0, all.array());
    }

    synchronized int accessoriesHash() {
        int crc = 0;
        for (Accessory accessory : accessories.values()) {
            hear(accessory);
            byte[] name = accessory.name.getBytes(StandardCharsets.UTF_8);
            ByteBuffer b = ByteBuffer.allocate(9 + name.length).order(ByteOrder.LITTLE_ENDIAN);
            b.putShort((short) accessory.deviceId).put((byte) accessory.productId).put((byte) accessory.capabilityMask)
                    .put((byte) accessory.firmware).put((byte) name.length).put(name).putShort((short) accessory.period)
                    .put((byte) accessory.outletMask);
            crc = crc32(crc, b.array());
        }
        return crc;
    }

    int groupsHash() {
        int crc = 0;
        if (garden != null) {
            for (Output output : outputs) {
                for (SmartLampDevice lamp : garden.lampsInGroup(meshId, output.id)) {
                    crc = crc32(crc, new byte[]{(byte) lamp.meshId, (byte) (lamp.meshId >> 8), (byte) output.id});
                }
            }
        }
        return crc;
    }

    /** CRC-32 (IEEE, reflected) over data, continuing from initial (0 for a fresh one). */
    static int crc32(int initial, byte[] data) {
        int crc = ~initial;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xEDB88320 : crc >>> 1;
            }
        }
        return ~crc;
    }

    static ByteArrayOutputStream oob(int opcode) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(RESP_OOB);
        out.write(opcode);
        out.write(opcode >> 8);
        return out;
    }

    /** A TLV report block: [0x54, type, length, value]. */
    static byte[] tlv(int type, byte[] value) {
        byte[] block = new byte[3 + value.length];
        block[0] = TLV;
        block[1] = (byte) type;
        block[2] = (byte) value.length;
        System.arraycopy(value, 0, block, 3, value.length);
        return block;
    }
}
