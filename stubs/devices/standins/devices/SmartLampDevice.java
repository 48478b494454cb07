/*
 * Stand-in mesh devices (see StandInGarden): a smart lamp (RGBWI, RGB or white). It keeps its
 * capabilities, colour (red, green, blue, white, intensity and the off mask), group memberships
 * and name, and may be wired to an output of a smart hub: then it has power only while that
 * output is on (or the hub runs a teach-in), and the hub's teach-in gives it the group of that
 * output and the hub's network key. Colour, group and name changes are reported as TLV blocks.
 */
package standins.devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SmartLampDevice extends MeshDevice {

    public static final int PRODUCT_ID = 22;
    static final int DISCOVER_CODE = 0x16;

    /** Capability bits: white, colour. */
    public static final int CAPABILITY_WHITE = 1;
    public static final int CAPABILITY_RGB = 1 << 1;

    /** Channel and off-mask bits: red, green, blue, white, intensity (all). */
    public static final int RED = 0;
    public static final int GREEN = 1;
    public static final int BLUE = 2;
    public static final int WHITE = 3;
    public static final int INTENSITY = 4;

    static final int OP_SET_RGBWI = 0x28;
    static final int OP_CHANGE_CAPABILITY = 0x2E;
    static final int TLV_GROUP_MEMBERSHIP = 0x12;
    static final int TLV_RGBWI_STATE = 0x13;
    static final int TLV_DEVICE_NAME = 0x14;
    /** Groups with a sub id below this are light zone groups, set by a teach-in. */
    static final int LIGHT_ZONE_GROUPS = 10;

    public enum SubType {
        RGBW_BIG_SCOPE(0, CAPABILITY_WHITE | CAPABILITY_RGB),
        WHITE_ONLY_BIG_SCOPE(1, CAPABILITY_WHITE),
        RGB_FLEX(2, CAPABILITY_RGB),
        WHITE_ONLY_FLEX(3, CAPABILITY_WHITE);

        final int value;
        final int capabilities;

        SubType(int value, int capabilities) {
            this.value = value;
            this.capabilities = capabilities;
        }
    }

    /** A group membership: the group's mesh id (the hub) and sub id (its output). */
    public static final class Group {
        public final int meshId;
        public final int subId;

        Group(int meshId, int subId) {
            this.meshId = meshId;
            this.subId = subId;
        }

        @Override
        public String toString() {
            return String.format("%04x/%d", meshId, subId);
        }
    }

    private final SubType subType;
    private volatile int capabilities;
    private final int[] channels = {255, 255, 255, 255, 255};
    private int offMask;
    private final List<Group> groups = new ArrayList<>();
    private volatile SmartHubDevice hub;
    private volatile int hubOutput;

    public SmartLampDevice(int meshId, SubType subType, int firmware) {
        super(meshId, PRODUCT_ID, DISCOVER_CODE, firmware);
        this.subType = subType;
        this.capabilities = subType.capabilities;
    }

    /** Wires the lamp to an output of a hub. */
    public SmartLampDevice wiredTo(SmartHubDevice hub, int output) {
        this.hub = hub;
        this.hubOutput = output;
        return this;
    }

    // State, for the tests

    /** [red, green, blue, white, intensity] */
    public synchronized int[] getChannels() {
        return channels.clone();
    }

    public synchronized boolean isOn() {
        return (offMask & (1 << INTENSITY)) == 0;
    }

    public synchronized boolean isInGroup(int meshId, int subId) {
        for (Group group : groups) {
            if (group.meshId == meshId && group.subId == subId) {
                return true;
            }
        }
        return false;
    }

    public SmartHubDevice getHub() {
        return hub;
    }

    public int getHubOutput() {
        return hubOutput;
    }

    @Override
    public boolean isPowered() {
        SmartHubDevice wired = hub;
        if (wired == null) {
            return true;
        }
        SmartHubDevice.Output output = wired.output(hubOutput);
        return wired.isTeachingIn() || output == null || output.isOn();
    }

    // Device info

    @Override
    synchronized byte[] deviceInfo() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(VENDOR_ID);
        out.write(productId);
        out.write(getFirmware());
        out.write(0);
        out.write(0);
        out.write(capabilities);
        out.write(subType.value);
        byte[] light = lightState();
        out.write(light, 0, light.length);
        out.write(groups.size());
        for (Group group : groups) {
            out.write(group.meshId);
            out.write(group.meshId >> 8);
            out.write(group.subId);
        }
        byte[] name = getName().getBytes(StandardCharsets.UTF_8);
        out.write(name.length);
        out.write(name, 0, name.length);
        return out.toByteArray();
    }

    /** [r, g, b, w, i, off mask], as the app's Rgbwi reads it. */
    private synchronized byte[] lightState() {
        return new byte[]{(byte) channels[RED], (byte) channels[GREEN], (byte) channels[BLUE], (byte) channels[WHITE],
                (byte) channels[INTENSITY], (byte) offMask};
    }

    @Override
    void nameChanged() {
        report(SmartHubDevice.tlv(TLV_DEVICE_NAME, getName().getBytes(StandardCharsets.UTF_8)));
    }

    // Commands

    @Override
    Reply command(int opcode, byte[] params, boolean acknowledged) {
        switch (opcode) {
            case OP_SET_RGBWI:
                if (params.length < 8) {
                    return Reply.FAILED;
                }
                applyRgbwi(params);
                return Reply.ok();
            case OP_CHANGE_CAPABILITY:
                capabilities = u8(params, 0) & (CAPABILITY_WHITE | CAPABILITY_RGB);
                return Reply.ok();
            default:
                return Reply.UNKNOWN;
        }
    }

    /**
     * [r, g, b, w, i, set mask, off mask, on mask]: the channels in the set mask take the given
     * values, the off mask turns parts off and the on mask turns them on again.
     */
    void applyRgbwi(byte[] rgbwi) {
        synchronized (this) {
            int set = u8(rgbwi, 5);
            for (int channel = RED; channel <= INTENSITY; channel++) {
                if ((set & (1 << channel)) != 0) {
                    channels[channel] = u8(rgbwi, channel);
                }
            }
            offMask = (offMask | u8(rgbwi, 6)) & ~u8(rgbwi, 7) & 0x1F;
        }
        report(SmartHubDevice.tlv(TLV_RGBWI_STATE, lightState()));
    }

    /** Puts the lamp in a group, as an earlier teach-in would have. */
    public synchronized void joinGroup(int meshId, int subId) {
        if (!isInGroup(meshId, subId)) {
            groups.add(new Group(meshId, subId));
        }
    }

    /** The part of a hub's teach-in that reaches this lamp. */
    void teachIn(SmartHubDevice teacher, boolean removeAll, boolean removeLightZoneGroups, boolean takeKey) {
        synchronized (this) {
            for (Iterator<Group> it = groups.iterator(); it.hasNext(); ) {
                Group group = it.next();
                if (removeAll || removeLightZoneGroups && group.subId < LIGHT_ZONE_GROUPS) {
                    it.remove();
                }
            }
            joinGroup(teacher.meshId, hubOutput);
        }
        if (takeKey) {
            setNetworkKey(teacher.networkKey());
        }
        report(SmartHubDevice.tlv(TLV_GROUP_MEMBERSHIP, groupRecords()));
    }

    /** 7 bytes a group: mesh id LE16, sub id, 4 bytes unused. */
    private synchronized byte[] groupRecords() {
        byte[] records = new byte[7 * groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            records[7 * i] = (byte) groups.get(i).meshId;
            records[7 * i + 1] = (byte) (groups.get(i).meshId >> 8);
            records[7 * i + 2] = (byte) groups.get(i).subId;
        }
        return records;
    }
}
