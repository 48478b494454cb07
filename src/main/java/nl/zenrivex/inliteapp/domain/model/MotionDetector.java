/*
 * Models a motion-detector accessory and converts it to and from the byte layouts used by the
 * mesh: fromPacket reads a status packet, fromDeviceInfo and fromDiscoverDevices read fixed byte
 * offsets, and toPacket builds a 6-byte little-endian command. Changes are recorded as bits in
 * flags (1 period, 2 outlet mask, 4 enable outlets, 8 disable outlets) by the setters and marker
 * methods, then sent with toPacket; resetFlags clears them again. The outlet mask is also mirrored
 * into the outletMasks list entry whose device id matches, when that list exists. age drives the
 * discovery and troubleshooting checks, and the Updatable and Reportable methods expose the same
 * fields under other names.
 */
package nl.zenrivex.inliteapp.domain.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.utils.UtilKt;

public class MotionDetector extends Routine implements Parcelable, Accessory, Updatable, SmartDevice, Reportable {
    /**
     * Age limits compared against the age byte; ages 24 to 47 count both as recently discovered
     * and as needing troubleshooting.
     */
    private static final int MAX_AGE_MOTION_DETECTOR = 48;
    private static final int TROUBLESHOOT_AGE_MOTION_DETECTOR = 24;
    public static final long DISCOVERY_TIME_MILLIS = TimeUnit.SECONDS.toMillis(60);
    public static final int FALLBACK_FIRMWARE_VERSION = 3;
    public static final int MAX_DURATION = 60;
    public static final int MIN_DURATION = 1;

    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("motionDetectPeriod")
    private short motionDetectPeriod;
    /**
     * Bit n set means light zone with outputId n follows this detector; it has no Gson name.
     */
    private byte motionDetectOutletMask;
    @SerializedName("outletMasks")
    private List<OutletMaskSetting> outletMasks;
    /**
     * Pending-change bits sent in toPacket; see updatePeriod, updateOutletMask, enableOutlets and
     * disableOutlets.
     */
    private byte flags;
    @SerializedName("capabilityMask")
    private byte capabilityMask;
    @SerializedName("age")
    private byte age;
    @SerializedName("firmwareVersion")
    public byte firmwareVersion;
    public int smartHubId = 0;

    /**
     * The Routine base reads its own fields from the Parcel first, and then this class reads its
     * fields in sequence.
     */
    protected MotionDetector(Parcel in) {
        super(in);
        flags = in.readByte();
        capabilityMask = in.readByte();
        firmwareVersion = in.readByte();
        age = in.readByte();
        motionDetectPeriod = (short) in.readInt();
        motionDetectOutletMask = (byte) in.readInt();
        name = in.readString();
    }

    public static final Creator<MotionDetector> CREATOR = new Creator<MotionDetector>() {
        @Override
        public MotionDetector createFromParcel(Parcel in) {
            return new MotionDetector(in);
        }

        @Override
        public MotionDetector[] newArray(int size) {
            return new MotionDetector[size];
        }
    };

    /**
     * outletMasks is assigned by reference, so the copy and the source share the same list object.
     */
    public MotionDetector(MotionDetector copy) {
        super(copy.deviceId);
        this.deviceId = copy.deviceId;
        this.productId = copy.productId;
        this.capabilityMask = copy.capabilityMask;
        this.firmwareVersion = copy.firmwareVersion;
        this.age = copy.age;
        this.name = copy.name;
        this.motionDetectOutletMask = copy.motionDetectOutletMask;
        this.motionDetectPeriod = copy.motionDetectPeriod;
        this.flags = copy.flags;
        this.outletMasks = copy.outletMasks;
    }

    public MotionDetector(short deviceId) {
        super(deviceId);
    }

    /**
     * Sets bit outletIndex and raises the outlet-mask flag only if the mask actually changed. For
     * example, mask 0x01 with index 2 becomes 0x05 and is flagged, while calling it again leaves
     * the flags as they are. An index of 8 or more shifts outside the byte and changes nothing.
     */
    public void flagOutlet(int outletIndex) {
        byte previousMask = motionDetectOutletMask;
        byte flag = (byte) (1 << outletIndex);
        motionDetectOutletMask = (byte) (previousMask | flag);
        if (previousMask != motionDetectOutletMask) {
            updateOutletMask();
        }
    }

    /**
     * Period is in seconds (see getPeriod), and setting it always raises the period flag, even
     * when the value is unchanged.
     */
    public void setMotionDetectPeriod(short motionDetectPeriod) {
        this.motionDetectPeriod = motionDetectPeriod;
        updatePeriod();
    }


    public void updatePeriod() {
        flags = (byte) (flags | 1);
    }

    public void updateOutletMask() {
        flags = (byte) (flags | 2);
    }

    public void enableOutlets() {
        flags = (byte) (flags | 4);
    }

    public void disableOutlets() {
        flags = (byte) (flags | 8);
    }

    /**
     * The super call writes the Routine fields first, and the fields of this class follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.flags);
        dest.writeByte(capabilityMask);
        dest.writeByte(firmwareVersion);
        dest.writeByte(age);
        dest.writeInt(motionDetectPeriod);
        dest.writeByte(motionDetectOutletMask);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two detectors are equal when their deviceId matches, whatever their names, masks or
     * firmware.
     */
    @Override
    public boolean equals(final Object object) {
        if (!(object instanceof MotionDetector)) {
            return false;
        }

        if (object == this) {
            return true;
        }

        MotionDetector motionDetector = (MotionDetector) object;

        return this.deviceId == motionDetector.deviceId;
    }


    /**
     * Reads from the buffer's current position in its existing byte order: name length, a short
     * device id, product id, capability mask, firmware version, age, a short period, the outlet
     * mask, then the name bytes. A length byte of 0x80 or more reads as negative and leaves the
     * name empty without consuming those bytes. The name is decoded with the platform default
     * charset.
     */
    public static MotionDetector fromPacket(ByteBuffer buffer) {
        byte nameLength = buffer.get();
        MotionDetector motionDetector = new MotionDetector(buffer.getShort());
        motionDetector.productId = buffer.get();
        motionDetector.capabilityMask = buffer.get();
        motionDetector.firmwareVersion = buffer.get();
        motionDetector.age = buffer.get();
        motionDetector.motionDetectPeriod = buffer.getShort();
        motionDetector.motionDetectOutletMask = buffer.get();
        addOrUpdateOutletMask(motionDetector.outletMasks, motionDetector.deviceId, motionDetector.motionDetectOutletMask);
        if (nameLength > 0) {
            byte[] bytesName = new byte[nameLength];
            buffer.get(bytesName);
            String name = new String(bytesName);
            motionDetector.name = name;
        } else {
            motionDetector.name = "";
        }
        return motionDetector;
    }

    /**
     * Does nothing when the list is null. Otherwise it updates the first entry with the same
     * device id, or appends a new entry when none matches.
     */
    private static void addOrUpdateOutletMask(List<OutletMaskSetting> outletMask, int deviceId, byte value) {
        if (outletMask != null) {
            boolean add = true;

            for (int i = 0; i < outletMask.size(); i++) {
                if (outletMask.get(i).getDeviceId() == deviceId) {
                    outletMask.get(i).setOutletMask(value);
                    add = false;
                    break;
                }
            }

            if (add) {
                outletMask.add(new OutletMaskSetting(deviceId, value));
            }
        }
    }

    /**
     * Only bytes 3, 4 and 5 are read, so data needs at least six elements, otherwise indexing
     * throws.
     */
    public static MotionDetector fromDeviceInfo(short id, byte[] data) {
        MotionDetector motionDetector = new MotionDetector(id);
        motionDetector.vendorId = data[3];
        motionDetector.productId = data[4];
        motionDetector.protocolVersion = data[5];

        return motionDetector;
    }

    /**
     * Arrays of five or fewer bytes throw ArrayIndexOutOfBoundsException, which is a subclass of
     * the caught exception, so these fall back to firmware version 3.
     */
    public static MotionDetector fromDiscoverDevices(short id, byte[] data) {
        MotionDetector motionDetector = new MotionDetector(id);
        try {
            motionDetector.firmwareVersion = data[5];
        } catch (IndexOutOfBoundsException e) {
            motionDetector.firmwareVersion = FALLBACK_FIRMWARE_VERSION;
        }
        return motionDetector;
    }

    /**
     * Produces a detector with an empty name, a zero outlet mask and the outlet-mask flag set, so
     * its toPacket tells the device to clear every outlet.
     */
    public static MotionDetector createRemovedMotionDetector(short id) {
        MotionDetector motionDetector = new MotionDetector(id);
        motionDetector.name = "";
        motionDetector.updateOutletMask();

        return motionDetector;
    }

    /**
     * Layout: 2 bytes deviceId, 1 flags, 2 period, 1 outlet mask, totalling 6. Little-endian order
     * puts deviceId 0x0102 on the wire as 02 01.
     */
    public byte[] toPacket() {
        ByteBuffer bufferPacket = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
        bufferPacket.putShort(deviceId);
        bufferPacket.put(flags);
        bufferPacket.putShort(motionDetectPeriod);
        bufferPacket.put(motionDetectOutletMask);

        return bufferPacket.array();
    }

    @Override
    public String getDescription(Context context) {
        return context.getString(R.string.motion_detector);
    }

    public void resetFlags() {
        flags = 0;
    }

    @Override
    public int resolveRoutineType() {
        return 0;
    }

    /**
     * Zeroes the mask and syncs the list entry, but does not raise the outlet-mask flag; callers
     * that want it sent must call updateOutletMask.
     */
    public void resetOutletMask() {
        motionDetectOutletMask = 0;
        addOrUpdateOutletMask(outletMasks, deviceId, motionDetectOutletMask);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Only a null name falls back to the default text built with deviceId; an empty name, as set
     * by fromPacket, is returned as it is.
     */
    public String getDisplayName(Context context) {
        return name == null ? context.getString(R.string.smart_move_default_name, deviceId) : name;
    }

    /**
     * TimeUnit.convert truncates, so a period of 90 seconds in MINUTES gives 1.
     */
    public int getPeriod(TimeUnit timeUnit) {
        return (int) timeUnit.convert(motionDetectPeriod, TimeUnit.SECONDS);
    }

    public short getMotionDetectPeriod() {
        return motionDetectPeriod;
    }

    public void setDeviceId(short deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int getDeviceId() {
        return deviceId;
    }

    /**
     * outputId selects the bit, for example outputId 3 tests 0x08.
     */
    public boolean isLightZoneFlagged(byte outputId) {
        return (motionDetectOutletMask & (1 << outputId)) != 0;
    }

    public int getFirmwareVersion() {
        return firmwareVersion;
    }

    @Override
    public int getProductId() {
        return productId;
    }

    public int getCapabilityMask() {
        return capabilityMask;
    }

    public int getAge() {
        return age;
    }

    /**
     * Widens the signed byte, so a mask with bit 7 set comes back negative.
     */
    public int getMotionDetectOutletMask() {
        return motionDetectOutletMask;
    }

    /**
     * age is a signed byte, so stored values above 127 read as negative and count as recent.
     */
    public boolean isRecentlyDiscovered() {
        return age < MAX_AGE_MOTION_DETECTOR;
    }

    public boolean showTroubleshoot() {
        return age >= TROUBLESHOOT_AGE_MOTION_DETECTOR;
    }

    @Override
    public String getUpdateHardwareId() {
        return getHardwareId();
    }

    @Override
    public int getUpdateDeviceId() {
        return getDeviceId();
    }

    @Override
    public int getUpdateVendorId() {
        return getVendorId();
    }

    @Override
    public int getUpdateProductId() {
        return getProductId();
    }

    @Override
    public String getUpdateDeviceName() {
        return getName();
    }

    @Override
    public int getUpdateFirmwareVersion() {
        return getFirmwareVersion();
    }

    /**
     * Builds a small HTML fragment with the device id, firmware version and age, using the UtilKt
     * markup helpers.
     */
    @Override
    public String htmlReport(boolean isSmartHubConnected) {
        StringBuilder html = new StringBuilder();
        return html.append(UtilKt.bold("Hub:")).append(" ").append(deviceId).append(" ")
                .append(UtilKt.br())
                .append(UtilKt.tab())
                .append(UtilKt.bold("Firmware Version:")).append(firmwareVersion)
                .append(UtilKt.br())
                .append(UtilKt.bold("Age: "))
                .append(age)
                .append(UtilKt.br())
                .toString();
    }

    public byte[] toByteArray() {
        // Eight bytes long; every byte except 3 to 5 stays zero.
        byte[] data = new byte[8];
        // vendor id, product id and firmware version, laid out as in fromDeviceInfo
        data[3] = 12;
        data[4] = 2;
        data[5] = firmwareVersion;
        return data;
    }
}
