/*
 * Models one output line of a device as the app holds it, filled from raw bytes by the byte
 * constructor or from a Parcel, and serialised with Gson through the annotated fields. The
 * outputState byte is a bit set read by the is…On helpers, while the outputMode byte is read and
 * rewritten through OutputMode. set merges newer device data into an existing instance, and the
 * changed checks let callers compare incoming bytes before applying the chained setters. setLineOn
 * changes both bytes together and marks the zone as forced by the user.
 */
package nl.zenrivex.inliteapp.domain.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;
import java.util.List;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.utils.mesh.TranslateBytesToObjectsUtils;
import nl.zenrivex.inliteapp.utils.mesh.domain.OutputMode;

public class LightZone implements Parcelable {

    /**
     * Bit flags inside outputState, which may hold several at once: for example 0x05 means
     * permanent on (bit 0) and dusk-to-dawn on (bit 2).
     */
    public static final byte STATE_PERMANENT_ON = 1;
    public static final byte STATE_MOTION_ON = 1 << 1;
    public static final byte STATE_DTD_ON = 1 << 2;
    public static final byte STATE_TIMER_ON = 1 << 3;
    public static final byte STATE_FORCED_ON = 1 << 4;
    /**
     * Set to true by setLineOn whenever it actually changes the line; it is not written to the
     * Parcel, so a parcelled copy comes back false.
     */
    @Expose
    @SerializedName("userForced")
    private boolean userForced = false;
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("deviceId")
    private int deviceId;
    @Expose
    @SerializedName("outputId")
    private final byte outputId;
    @Expose
    @SerializedName("outputType")
    private byte outputType;
    @Expose
    @SerializedName("outputCapabilityMask")
    private byte outputCapabilityMask;
    @Expose
    @SerializedName("outputMode")
    private byte outputMode;
    @Expose
    @SerializedName("duskToDawnByteOne")
    private byte duskToDawnByteOne;
    @Expose
    @SerializedName("duskToDawnByteTwo")
    private byte duskToDawnByteTwo;
    @Expose
    @SerializedName("outputState")
    private byte outputState;
    @Expose
    @SerializedName("iconId")
    private int iconId;
    /**
     * Becomes true only through setIconId, not setIconIdWithoutOverridden; it is not carried
     * through the Parcel either.
     */
    private boolean overriddenInOnboarding = false;
    /**
     * Transient, so Gson skips it by default; it travels through the Parcel as a single 0 or 1
     * byte instead.
     */
    private transient boolean enabled;
    public static final Creator<LightZone> CREATOR = new Creator<LightZone>() {
        @Override
        public LightZone createFromParcel(Parcel in) {
            return new LightZone(in);
        }

        @Override
        public LightZone[] newArray(int size) {
            return new LightZone[size];
        }
    };

    /**
     * The name bytes are decoded as UTF-8 and every NUL character is removed, so a padded field
     * reading "Porch\0\0\0" becomes "Porch"; the iconId byte widens with its sign, so values above
     * 127 become negative ints.
     */
    public LightZone(int deviceId, byte outputId, byte outputType, byte outputCapabilityMask, byte outputMode,
                     byte duskToDownByteOne, byte duskToDownByteTwo, byte outputState, byte[] name, byte iconId) {
        this.deviceId = deviceId;
        this.outputId = outputId;
        this.outputType = outputType;
        this.outputCapabilityMask = outputCapabilityMask;
        this.outputMode = outputMode;
        this.duskToDawnByteOne = duskToDownByteOne;
        this.duskToDawnByteTwo = duskToDownByteTwo;
        this.outputState = outputState;
        this.iconId = iconId;
        this.name = new String(name, StandardCharsets.UTF_8).replace("\0", "");
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (int, seven bytes, string, int,
     * enabled byte); changing one side without the other shifts every later field.
     */
    protected LightZone(Parcel in) {
        deviceId = in.readInt();
        outputId = in.readByte();
        outputType = in.readByte();
        outputCapabilityMask = in.readByte();
        outputMode = in.readByte();
        duskToDawnByteOne = in.readByte();
        duskToDawnByteTwo = in.readByte();
        outputState = in.readByte();
        name = in.readString();
        iconId = in.readInt();
        byte byteValue = in.readByte();
        this.enabled = byteValue == 1;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public OutputMode getOutputModeReadable() {
        return new OutputMode(outputMode);
    }

    public void setOutputMode(OutputMode mode) {
        outputMode = mode.toModeByte();
    }

    public byte getOutputId() {
        return outputId;
    }

    public byte getOutputType() {
        return outputType;
    }

    public byte getOutputCapabilityMask() {
        return outputCapabilityMask;
    }

    public byte getOutputMode() {
        return outputMode;
    }

    public byte getDuskToDawnByteOne() {
        return duskToDawnByteOne;
    }

    public byte getDuskToDawnByteTwo() {
        return duskToDawnByteTwo;
    }

    public byte getOutputState() {
        return outputState;
    }

    /**
     * The forced bit is tracked separately and does not count toward isStateOn.
     */
    public boolean isForcedOn() {
        return (outputState & STATE_FORCED_ON) != 0;
    }

    public boolean isPermanentOn() {
        return (outputState & STATE_PERMANENT_ON) != 0;
    }

    public boolean isMotionOn() {
        return (outputState & STATE_MOTION_ON) != 0;
    }

    public boolean isDTDOn() {
        return (outputState & STATE_DTD_ON) != 0;
    }

    public boolean isTimerActive() {
        return (outputState & STATE_TIMER_ON) != 0;
    }

    /**
     * True when any of the four activation bits is set; the forced bit alone gives false.
     */
    public boolean isStateOn() {
        return isPermanentOn() || isMotionOn() || isTimerActive() || isDTDOn();
    }

    /**
     * When several bits are set, the first match wins in this order: permanent, then motion, then
     * timer, then dusk-to-dawn (the sunset text); returns null when none of the four is set.
     */
    public String getStateDescription(Context context) {
        if (isStateOn()) {
            return context.getString(isPermanentOn() ? R.string.activated_permanently
                    : (isMotionOn() ? R.string.activated_by_motion_sensor
                    : isTimerActive() ? R.string.activated_by_timer : R.string.activated_by_sunset));
        }

        return null;
    }

    public String getDisplayName(Context context) {
        if (TextUtils.isEmpty(name)) {
            return context.getString(R.string.line_x, outputId + 1);
        }

        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unlike the byte constructor, this path decodes the bytes as UTF-8 but keeps any NUL
     * characters.
     */
    public void setName(List<Byte> nameBytes) {
        this.name = new String(TranslateBytesToObjectsUtils.toPrimitives(nameBytes.toArray(new Byte[nameBytes.size()])), StandardCharsets.UTF_8);
    }

    /**
     * Both icon getters resolve the stored iconId through Icon.forIndex on every call.
     */
    public int getIcon() {
        return Icon.forIndex(iconId).getResource();
    }

    public int getWhiteIcon() {
        return Icon.forIndex(iconId).getWhiteResource();
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * The write order here is the read order the Parcel constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deviceId);
        dest.writeByte(outputId);
        dest.writeByte(outputType);
        dest.writeByte(outputCapabilityMask);
        dest.writeByte(outputMode);
        dest.writeByte(duskToDawnByteOne);
        dest.writeByte(duskToDawnByteTwo);
        dest.writeByte(outputState);
        dest.writeString(name);
        dest.writeInt(iconId);
        dest.writeByte(enabled ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies the device bytes from newObject, but outputId cannot change because it is final. The
     * name is replaced only when the new one is non-empty, so a blank update keeps the current
     * label. enabled is only ever switched on here, never off. iconId, userForced and
     * overriddenInOnboarding are left untouched.
     */
    public void set(LightZone newObject, boolean setEnabled) {
        this.deviceId = newObject.deviceId;
        this.outputType = newObject.getOutputType();
        this.outputCapabilityMask = newObject.getOutputCapabilityMask();
        this.outputMode = newObject.getOutputMode();
        this.duskToDawnByteOne = newObject.getDuskToDawnByteOne();
        this.duskToDawnByteTwo = newObject.getDuskToDawnByteTwo();
        this.outputState = newObject.getOutputState();

        if (!TextUtils.isEmpty(newObject.getName())) {
            this.name = newObject.getName();
        }

        if (setEnabled) {
            this.enabled = true;
        }
    }

    public boolean isMotionSensorOn() {
        return new OutputMode(outputMode).isMotionDetect();
    }

    public boolean isLineOn() {
        return new OutputMode(outputMode).isOn();
    }

    /**
     * Returns false and changes nothing when the line is already in the requested state. Otherwise
     * it flips the on bit in outputMode. Turning on sets the permanent bit; turning off clears the
     * permanent, motion, dusk-to-dawn and timer bits but leaves the forced bit as it was.
     */
    public boolean setLineOn(boolean state) {
        if (isLineOn() && state || !isLineOn() && !state) {
            return false;
        } else {
            outputMode = new OutputMode(outputMode).setOn(state).toModeByte();
            if (state)
                outputState |= STATE_PERMANENT_ON;
            else {
                outputState &= ~STATE_PERMANENT_ON;
                outputState &= ~STATE_MOTION_ON;
                outputState &= ~STATE_DTD_ON;
                outputState &= ~STATE_TIMER_ON;
            }
            userForced = true;
            return true;
        }
    }

    public int getDuskToDawn() {
        // byteTwo is the high byte and keeps its sign, while byteOne is masked to 0–255 as the low
        // byte. For example, byteTwo 0x01 and byteOne 0x2C give 300, and byteTwo 0xFF with byteOne
        // 0x00 gives -256.
        return ((duskToDawnByteTwo << 8) | (duskToDawnByteOne & 0xff));
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
        this.overriddenInOnboarding = true;
    }

    public void setIconIdWithoutOverridden(int iconId) {
        this.iconId = iconId;
    }

    /**
     * This and the other changed checks compare the stored bytes with incoming ones, so a caller
     * can detect a real change before calling the matching setter.
     */
    public boolean outputModeChanged(byte outputMode) {
        return this.outputMode != outputMode;
    }

    public LightZone setOutputMode(byte outputMode) {
        this.outputMode = outputMode;
        return this;
    }

    public boolean outputStateChanged(byte outputState) {
        return this.outputState != outputState;
    }

    /**
     * ORs the mask into outputState and leaves other bits alone; unflagOutputState clears only the
     * bits in the mask.
     */
    public void flagOutputState(byte stateMask){
        this.outputState |= stateMask;
    }

    public void unflagOutputState(byte stateMask){
        this.outputState &= ~stateMask;
    }

    public LightZone setOutputState(byte outputState) {
        this.outputState = outputState;
        return this;
    }

    public LightZone setDuskToDawnByteOne(byte duskToDawnByteOne) {
        this.duskToDawnByteOne = duskToDawnByteOne;
        return this;
    }

    public LightZone setDuskToDawnByteTwo(byte duskToDawnByteTwo) {
        this.duskToDawnByteTwo = duskToDawnByteTwo;
        return this;
    }

    public boolean isUserForced() {
        return userForced;
    }

    public void setUserForced(boolean userForced) {
        this.userForced = userForced;
    }

    public boolean duskToDawnTimeChanged(byte duskToDawnByteOne, byte duskToDawnByteTwo) {
        return this.duskToDawnByteOne != duskToDawnByteOne || this.duskToDawnByteTwo != duskToDawnByteTwo;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isOverriddenInOnboarding() {
        return overriddenInOnboarding;
    }

    /**
     * The fourth LightZoneMode argument is always passed as 0 from here.
     */
    public LightZoneMode getLightZoneMode() {
        return new LightZoneMode(outputId, outputMode, outputState, (byte) 0);
    }

    @Override
    public String toString() {
        // Only the name and iconId are included, so two zones with equal names and icons print the
        // same.
        return "LightZone{" +
                "name='" + name + '\'' +
                ", iconId=" + iconId +
                '}';
    }
}
