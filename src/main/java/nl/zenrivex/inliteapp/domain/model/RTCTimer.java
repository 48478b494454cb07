/*
 * Models one real-time clock timer routine as ten single-byte fields plus a name, and moves it
 * between three forms: the device packet (toPacket out, Builder.fromPacket in), an Android Parcel,
 * and the strings and icons the UI shows. Hours are stored in UTC; the zoned and display getters
 * add the routine manager's hour difference, and Builder.setTime subtracts it when writing.
 * resolveRoutineType classifies the timer from its sunset/sunrise flags and zoned hours, and
 * getDescription and getDrawable both switch on that result. The Builder mutates one instance in
 * place, so build returns that same object, including one passed to Builder(RTCTimer).
 */
package nl.zenrivex.inliteapp.domain.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.utils.LocalTimeHelper;

/**
 * Real-time clock timer routine.
 *
 * Days of the week are bit flags, from Sunday (bit 0) to Saturday (bit 6),
 * kept separately for switching on and switching off.
 */
public class RTCTimer extends Routine implements Parcelable {
    
    /**
     * Rebuilds timers from a Parcel through the protected constructor, so the byte order is the
     * one writeToParcel uses.
     */
    public static final Parcelable.Creator<RTCTimer> CREATOR = new Parcelable.Creator<RTCTimer>() {
        @Override
        public RTCTimer createFromParcel(Parcel source) {
            return new RTCTimer(source);
        }
        
        @Override
        public RTCTimer[] newArray(int size) {
            return new RTCTimer[size];
        }
    };
    
    /**
     * Slot number of this timer, sent as the first packet byte; markAsRemoved and copy leave it
     * untouched.
     */
    private byte index;
    /**
     * One bit per output, bit n for output id n, as tested by isLightZoneFlagged and filled by
     * flagOutlets.
     */
    private byte outletMask;
    private byte daysOfWeekOnMask;
    /**
     * Stored in UTC; read through getZonedHourOn for local time.
     */
    private byte hourOn;
    private byte minuteOn;
    /**
     * Value 1 is the active flag read by isActive, value 4 marks a start at sunset, and
     * relativeToSunriseOn sets value 2.
     */
    private byte flagsOn; // flag: starts at sunset, active/inactive
    private byte daysOfWeekOffMask;
    private byte hourOff;
    private byte minuteOff;
    /**
     * Value 2 marks an end at sunrise (isRelativeToSunrise), value 4 is set by relativeToSunsetOff
     * and value 1 by activate.
     */
    private byte flagsOff; // flag: ends/stops at sunrise
    private String name;
    
    /**
     * Zoned-hour window used by resolveRoutineType to tell a morning timer (type 4) from other
     * fixed-time timers.
     */
    public static final int SUNRISE_MIN_HOURS = 4;
    public static final int SUNRISE_MAX_HOURS = 10;
    public static final int SUNSET_MIN_HOURS = 16;
    public static final int SUNSET_MAX_HOURS = 4;
    
    /**
     * Index 0 for the Routine base; every field starts at zero and name at null, so set a name
     * before toPacket or equals.
     */
    public RTCTimer() {
        super((short) 0);
    }
    
    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other shifts every later byte.
     */
    protected RTCTimer(Parcel in) {
        super(in);
        index = in.readByte();
        outletMask = in.readByte();
        daysOfWeekOnMask = in.readByte();
        hourOn = in.readByte();
        minuteOn = in.readByte();
        flagsOn = in.readByte();
        daysOfWeekOffMask = in.readByte();
        hourOff = in.readByte();
        minuteOff = in.readByte();
        flagsOff = in.readByte();
        name = in.readString();
    }
    
    /**
     * A day counts as on when its bit is set in either the on mask or the off mask; Sunday is 0x1
     * and each later day doubles the bit, up to Saturday at 0x40.
     */
    public boolean isSundayOn() {
        return (daysOfWeekOnMask & 0x1) != 0 || (daysOfWeekOffMask & 0x1) != 0;
    }
    
    public boolean isMondayOn() {
        return (daysOfWeekOnMask & 0x2) != 0 || (daysOfWeekOffMask & 0x2) != 0;
    }
    
    public boolean isTuesdayOn() {
        return (daysOfWeekOnMask & 0x4) != 0 || (daysOfWeekOffMask & 0x4) != 0;
    }
    
    public boolean isWednesdayOn() {
        return (daysOfWeekOnMask & 0x8) != 0 || (daysOfWeekOffMask & 0x8) != 0;
    }
    
    public boolean isThursdayOn() {
        return (daysOfWeekOnMask & 0x10) != 0 || (daysOfWeekOffMask & 0x10) != 0;
    }
    
    public boolean isFridayOn() {
        return (daysOfWeekOnMask & 0x20) != 0 || (daysOfWeekOffMask & 0x20) != 0;
    }
    
    public boolean isSaturdayOn() {
        return (daysOfWeekOnMask & 0x40) != 0 || (daysOfWeekOffMask & 0x40) != 0;
    }
    
    public boolean isRelativeToSunset() {
        return (flagsOn & 0x4) != 0;
    }
    
    public boolean isRelativeToSunrise() {
        return (flagsOff & 0x2) != 0;
    }
    
    /**
     * The int mask is narrowed back to byte by the compound assignment, so only its low eight bits
     * have effect.
     */
    public void flagDayOn(int mask) {
        daysOfWeekOnMask |= mask;
    }
    
    /**
     * Clears the given bits and keeps the others: unflagDayOn(0x04) on a mask of 0x07 leaves 0x03.
     */
    public void unflagDayOn(int mask) {
        daysOfWeekOnMask &= ~mask;
    }
    
    public void flagDayOff(int mask) {
        daysOfWeekOffMask |= mask;
    }
    
    public void unflagDayOff(int mask) {
        daysOfWeekOffMask &= ~mask;
    }
    
    public void flagOutlet(int mask) {
        outletMask |= mask;
    }
    
    public void unflagOutlet(int mask) {
        outletMask &= ~mask;
    }
    
    public void flagOn(int mask) {
        flagsOn |= mask;
    }
    
    public void unflagOn(int mask) {
        flagsOn &= ~mask;
    }
    
    public void flagOff(int mask) {
        flagsOff |= mask;
    }
    
    public void unflagOff(int mask) {
        flagsOff &= ~mask;
    }
    
    /**
     * <pre>
     * index      1
     * mask       1 -> outlets
     * day on     1 -> sunday-saturday
     * hour on    1
     * minute on  1
     * flags on   1
     * day off    1 -> sunday-saturday
     * hour off   1
     * minute off 1
     * flags off  1
     *
     * name       N (UTF-8)
     * </pre>
     */
    public byte[] toPacket() {
        // Lays out the ten header bytes in the order of the table above, then the raw UTF-8 name
        // with no length byte, so the name length follows from the packet length; this matches
        // Builder.fromPacket with parsed true. A three-letter ASCII name gives 13 bytes; after
        // markAsRemoved the empty name gives 10.
        byte[] packet;
        // Length is counted in UTF-8 bytes, not chars, because non-ASCII letters take more than
        // one byte each.
        int nameLen = name.getBytes(StandardCharsets.UTF_8).length;
        packet = new byte[nameLen + 10];
        
        packet[0] = index;
        packet[1] = outletMask;
        packet[2] = daysOfWeekOnMask;
        packet[3] = hourOn;
        packet[4] = minuteOn;
        packet[5] = flagsOn;
        packet[6] = daysOfWeekOffMask;
        packet[7] = hourOff;
        packet[8] = minuteOff;
        packet[9] = flagsOff;
        
        System.arraycopy(name.getBytes(StandardCharsets.UTF_8), 0, packet, 10, nameLen);
        
        return packet;
    }
    
    @Override
    public boolean equals(Object o) {
        // The instanceof test also returns false for null.
        if (!(o instanceof RTCTimer)) {
            return false;
        }
        RTCTimer that = (RTCTimer) o;
        if (this == that) {
            return true;
        }
        
        // Compares schedule, flags and name only: index and outletMask are left out, so two slots
        // with the same schedule are equal.
        return daysOfWeekOnMask == that.daysOfWeekOnMask && hourOn == that.hourOn && minuteOn == that.minuteOn
                && flagsOn == that.flagsOn && daysOfWeekOffMask == that.daysOfWeekOffMask && hourOff == that.hourOff
                && minuteOff == that.minuteOff && flagsOff == that.flagsOff && name.equals(that.name);
    }
    
    //=======================================================//
    //===================== ROUTINE =========================//
    //=======================================================//
    
    /**
     * Return routine type Id based on flags
     *
     * @return routine type
     */
    @Override
    public int resolveRoutineType() {
        
        // Both sun flags are checked first, otherwise the single-flag tests below would claim a
        // dusk-to-dawn timer: flagsOn 0x05 with flagsOff 0x02 gives 3, while flagsOff 0x02 alone
        // gives 6.
        if ((flagsOn & 4) != 0 && (flagsOff & 2) != 0) {
            return 3;
        }
        if ((flagsOff & 2) != 0) {
            return 6;
        }
        if ((flagsOn & 4) != 0) {
            return 7;
        }
        
        // Without sun flags the zoned hours decide: on in 4..9 and off in 5..10 gives 4, e.g.
        // 06:00 to 09:00; an on hour of 18 falls through to 5. The off hour may equal 10 but the
        // on hour may not.
        if ((getZonedHourOn() >= SUNRISE_MIN_HOURS && getZonedHourOn() < SUNRISE_MAX_HOURS) && (getZonedHourOff() > SUNRISE_MIN_HOURS && getZonedHourOff() <= SUNRISE_MAX_HOURS)) {
            return 4;
        }
        
        return 5;
    }
    
    @Override
    public String getDescription(Context context) {
        // Types 4 and 5 show both times, 7 only the off time since its start follows sunset, 6
        // only the on time since its end follows sunrise, and 3 a fixed text.
        switch (resolveRoutineType()) {
            case 4:
            case 5:
                return context.getString(R.string.light_zones_from_until, getTimeOn(), getTimeOff());
            case 7:
                return context.getString(R.string.light_zones_turn_off_at, getTimeOff());
            case 6:
                return context.getString(R.string.light_zones_turn_on_at, getTimeOn());
            case 3:
                return context.getString(R.string.dusk_to_dawn_description);
            default:
                return "";
        }
    }
    
    public int getDrawable() {
        // Picks the icon from the same type number as getDescription, so both change together
        // whenever resolveRoutineType does.
        switch (resolveRoutineType()) {
            case 4:
                return R.drawable.morning_dark;
            case 5:
                return R.drawable.evening_dark;
            case 7:
                return R.drawable.sunset_dark;
            case 6:
                return R.drawable.sunrise_dark;
            case 3:
                return R.drawable.duskdawn_dark;
            default:
                return R.drawable.stairs;
        }
    }
    
    /**
     * Same bit values as the Builder's day methods: 1 for Sunday up to 64 for Saturday.
     */
    public void mondayOn() {
        flagDayOn(2);
    }
    
    public void tuesdayOn() {
        flagDayOn(4);
    }
    
    public void wednesdayOn() {
        flagDayOn(8);
    }
    
    public void thursdayOn() {
        flagDayOn(16);
    }
    
    public void fridayOn() {
        flagDayOn(32);
    }
    
    public void saturdayOn() {
        flagDayOn(64);
    }
    
    public void sundayOn() {
        flagDayOn(1);
    }
    
    public void mondayOff() {
        flagDayOff(2);
    }
    
    public void tuesdayOff() {
        flagDayOff(4);
    }
    
    public void wednesdayOff() {
        flagDayOff(8);
    }
    
    public void thursdayOff() {
        flagDayOff(16);
    }
    
    public void fridayOff() {
        flagDayOff(32);
    }
    
    public void saturdayOff() {
        flagDayOff(64);
    }
    
    public void sundayOff() {
        flagDayOff(1);
    }
    
    public void setDaysOnMask(byte daysOfWeekOnMask) {
        this.daysOfWeekOnMask = daysOfWeekOnMask;
    }
    
    public void setDaysOffMask(byte daysOfWeekOffMask) {
        this.daysOfWeekOffMask = daysOfWeekOffMask;
    }
    
    /**
     * Only the on flags byte is read, though activate sets bit 0 in both bytes.
     */
    public boolean isActive() {
        return (flagsOn & 1) != 0;
    }
    
    public String getTimeOn() {
        // Minutes below 10 get a leading zero, the hour does not: hour 7 and minute 5 give "7:05".
        return getDisplayHourOn() + ":" + ((minuteOn < 10) ? "0" + minuteOn : minuteOn);
    }
    
    public String getTimeOff() {
        return getDisplayHourOff() + ":" + ((minuteOff < 10) ? "0" + minuteOff : minuteOff);
    }
    
    public byte getIndex() {
        return index;
    }
    
    public byte getOutletMask() {
        return outletMask;
    }
    
    public byte getDaysOfWeekOnMask() {
        return daysOfWeekOnMask;
    }
    
    public byte getHourOn() {
        return hourOn;
    }
    
    public byte getZonedHourOn() {
        // Stored hours are UTC, and the manager's hour difference is added. The sum is wrapped
        // into the day with withinDayHours: stored 23 with a difference of 2 gives 1.
        return (byte) new RoutineProvider().getRoutineManager().withinDayHours(hourOn + new RoutineProvider().getRoutineManager().getUTCHourDifference());
    }
    
    public int getDisplayHourOn() {
        // The hour is zoned first and then passed through the manager's displayHours, so this is
        // the form shown to the user, not the stored UTC hour.
        return new RoutineProvider().getRoutineManager().displayHours(getZonedHourOn());
    }
    
    public byte getMinuteOn() {
        return minuteOn;
    }
    
    public byte getFlagsOnMask() {
        return flagsOn;
    }
    
    public byte getDaysOfWeekOffMask() {
        return daysOfWeekOffMask;
    }
    
    public byte getHourOff() {
        return hourOff;
    }
    
    /**
     * Same conversion as getZonedHourOn, applied to the off hour; resolveRoutineType depends on
     * both.
     */
    public byte getZonedHourOff() {
        return (byte) new RoutineProvider().getRoutineManager().withinDayHours(hourOff + new RoutineProvider().getRoutineManager().getUTCHourDifference());
    }
    
    public int getDisplayHourOff() {
        return new RoutineProvider().getRoutineManager().displayHours(getZonedHourOff());
    }
    
    public byte getMinuteOff() {
        return minuteOff;
    }
    
    public byte getFlagsOffMask() {
        return flagsOff;
    }
    
    @Override
    public String getName() {
        return name;
    }
    
    public boolean isLightZoneFlagged(byte outputId) {
        // Shift binds tighter than &, so output id 3 tests bit 0x08 of the outlet mask.
        return (1 << outputId & outletMask) != 0;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the Parcel constructor.
        dest.writeByte(index);
        dest.writeByte(outletMask);
        dest.writeByte(daysOfWeekOnMask);
        dest.writeByte(hourOn);
        dest.writeByte(minuteOn);
        dest.writeByte(flagsOn);
        dest.writeByte(daysOfWeekOffMask);
        dest.writeByte(hourOff);
        dest.writeByte(minuteOff);
        dest.writeByte(flagsOff);
        dest.writeString(name);
    }
    
    /**
     * Fluent setter over one RTCTimer held from construction; every call mutates it, and build
     * hands back that same instance.
     */
    public static class Builder {
        
        private final RTCTimer rtcTimer;
        
        public Builder() {
            rtcTimer = new RTCTimer();
        }
        
        /**
         * Edits the passed timer in place rather than a copy, so changes show in the caller's
         * object even before build.
         */
        public Builder(RTCTimer rtcTimer) {
            this.rtcTimer = rtcTimer;
        }
        
        public Builder fromPacket(ByteBuffer buffer, boolean parsed) {
            // Ten header bytes, read in toPacket order; each get moves the buffer's position one
            // byte on.
            rtcTimer.index = buffer.get();
            rtcTimer.outletMask = buffer.get();
            rtcTimer.daysOfWeekOnMask = buffer.get();
            rtcTimer.hourOn = buffer.get();
            rtcTimer.minuteOn = buffer.get();
            rtcTimer.flagsOn = buffer.get();
            rtcTimer.daysOfWeekOffMask = buffer.get();
            rtcTimer.hourOff = buffer.get();
            rtcTimer.minuteOff = buffer.get();
            rtcTimer.flagsOff = buffer.get();
            
            // name fills the rest of the buffer, or is preceded by its length byte
            byte[] buf = new byte[parsed ? (byte) buffer.remaining() : buffer.get()];
            // The size on the line above is narrowed to byte, so a length over 127 turns negative
            // and the allocation throws; this get throws BufferUnderflowException when fewer bytes
            // remain than asked. With parsed false and a length byte of 5, the next five bytes
            // form the name.
            buffer.get(buf);
            rtcTimer.name = new String(buf, StandardCharsets.UTF_8);
            
            return this;
        }
        
        public Builder copy(RTCTimer rtcTimer) {
            // Copies schedule, flags and name but keeps this builder's index and outletMask, so
            // settings can move into another slot; copyAll adds those two fields.
            this.rtcTimer.daysOfWeekOnMask = rtcTimer.daysOfWeekOnMask;
            this.rtcTimer.hourOn = rtcTimer.hourOn;
            this.rtcTimer.minuteOn = rtcTimer.minuteOn;
            this.rtcTimer.flagsOn = rtcTimer.flagsOn;
            this.rtcTimer.daysOfWeekOffMask = rtcTimer.daysOfWeekOffMask;
            this.rtcTimer.hourOff = rtcTimer.hourOff;
            this.rtcTimer.minuteOff = rtcTimer.minuteOff;
            this.rtcTimer.flagsOff = rtcTimer.flagsOff;
            this.rtcTimer.name = rtcTimer.name;
            return this;
        }
        
        /**
         * Needed before setting days anew, because the day methods only ever add bits.
         */
        public Builder resetDays() {
            rtcTimer.daysOfWeekOnMask = 0;
            rtcTimer.daysOfWeekOffMask = 0;
            return this;
        }
        
        public Builder copyAll(RTCTimer rtcTimer) {
            this.rtcTimer.index = rtcTimer.index;
            this.rtcTimer.outletMask = rtcTimer.outletMask;
            return copy(rtcTimer);
        }
        
        public Builder index(byte index) {
            rtcTimer.index = index;
            return this;
        }
        
        public Builder name(String name) {
            // A null name or one over 16 chars is ignored and the previous name stays; the limit
            // counts UTF-16 chars, not the UTF-8 bytes toPacket sends.
            if (name != null && name.length() <= 16) {
                rtcTimer.name = name;
            }
            return this;
        }
        
        public Builder mondayOn() {
            rtcTimer.flagDayOn(2);
            return this;
        }
        
        public Builder tuesdayOn() {
            rtcTimer.flagDayOn(4);
            return this;
        }
        
        public Builder wednesdayOn() {
            rtcTimer.flagDayOn(8);
            return this;
        }
        
        public Builder thursdayOn() {
            rtcTimer.flagDayOn(16);
            return this;
        }
        
        public Builder fridayOn() {
            rtcTimer.flagDayOn(32);
            return this;
        }
        
        public Builder saturdayOn() {
            rtcTimer.flagDayOn(64);
            return this;
        }
        
        public Builder sundayOn() {
            rtcTimer.flagDayOn(1);
            return this;
        }
        
        public Builder wholeWeekOn() {
            // Sets all seven on bits, giving an on mask of 0x7F.
            return mondayOn().tuesdayOn().wednesdayOn().thursdayOn().fridayOn().saturdayOn().sundayOn();
        }
        
        public Builder mondayOff() {
            rtcTimer.flagDayOff(2);
            return this;
        }
        
        public Builder tuesdayOff() {
            rtcTimer.flagDayOff(4);
            return this;
        }
        
        public Builder wednesdayOff() {
            rtcTimer.flagDayOff(8);
            return this;
        }
        
        public Builder thursdayOff() {
            rtcTimer.flagDayOff(16);
            return this;
        }
        
        public Builder fridayOff() {
            rtcTimer.flagDayOff(32);
            return this;
        }
        
        public Builder saturdayOff() {
            rtcTimer.flagDayOff(64);
            return this;
        }
        
        public Builder sundayOff() {
            rtcTimer.flagDayOff(1);
            return this;
        }
        
        public Builder wholeWeekOff() {
            return mondayOff().tuesdayOff().wednesdayOff().thursdayOff().fridayOff().saturdayOff().sundayOff();
        }
        
        public Builder hourOn(byte hour) {
            rtcTimer.hourOn = hour;
            return this;
        }
        
        public Builder hourOff(byte hour) {
            rtcTimer.hourOff = hour;
            return this;
        }
        
        public Builder minuteOn(byte minute) {
            rtcTimer.minuteOn = minute;
            return this;
        }
        
        public Builder minuteOff(byte minute) {
            rtcTimer.minuteOff = minute;
            return this;
        }
        
        public Builder flagOn(int mask) {
            rtcTimer.flagOn(mask);
            return this;
        }
        
        public Builder unflagOn(int mask) {
            rtcTimer.unflagOn(mask);
            return this;
        }
        
        public Builder flagOff(int mask) {
            rtcTimer.flagOff(mask);
            return this;
        }
        
        public Builder unflagOff(int mask) {
            rtcTimer.unflagOff(mask);
            return this;
        }
        
        public Builder setTime(int routineId, LocalTimeHelper from, LocalTimeHelper until) {
            byte hourOn;
            byte hourOff;
            
            // Local times are turned back into stored UTC hours by subtracting the manager's hour
            // difference, the reverse of getZonedHourOn.
            int GMTOffset = new RoutineProvider().getRoutineManager().getUTCHourDifference();
            hourOn = (byte) new RoutineProvider().getRoutineManager().withinDayHours(from.getHour() - GMTOffset);
            byte minuteOn = (byte) from.getMinute();
            hourOff = (byte) new RoutineProvider().getRoutineManager().withinDayHours(until.getHour() - GMTOffset);
            byte minuteOff = (byte) until.getMinute();
            
            // Only the fields the type needs are written: type 7 starts at sunset and keeps just
            // the off time, type 6 ends at sunrise and keeps just the on time, and type 3 sets
            // both sun flags and no times. Flags are only added, never cleared, and an id outside
            // these cases leaves the timer unchanged.
            switch (routineId) {
                case 7:
                    relativeToSunsetOn();
                    hourOff(hourOff);
                    minuteOff(minuteOff);
                    break;
                case 6:
                    relativeToSunriseOff();
                    hourOn(hourOn);
                    minuteOn(minuteOn);
                    break;
                case 4:
                case 5:
                    hourOff(hourOff);
                    minuteOff(minuteOff);
                    hourOn(hourOn);
                    minuteOn(minuteOn);
                    break;
                case 3:
                    relativeToSunsetOn();
                    relativeToSunriseOff();
                    break;
            }
            
            return this;
        }
        
        public Builder flagOutlets(List<LightZone> lightZones) {
            // Starts from zero so zones missing from the list are cleared; an empty list leaves no
            // output set, and ids above 7 fall outside the byte.
            rtcTimer.outletMask = 0;
            for (LightZone zone : lightZones) {
                rtcTimer.flagOutlet(1 << zone.getOutputId());
            }
            return this;
        }
        
        public Builder relativeToSunriseOn() {
            return flagOn(2);
        }
        
        public Builder relativeToSunsetOn() {
            return flagOn(4);
        }
        
        public Builder relativeToSunriseOff() {
            return flagOff(2);
        }
        
        public Builder relativeToSunsetOff() {
            return flagOff(4);
        }
        
        public Builder activate() {
            // Sets bit 0 in both flag bytes; deactivate clears both.
            return flagOn(1).flagOff(1);
        }
        
        public Builder deactivate() {
            return unflagOn(1).unflagOff(1);
        }
        
        /**
         * Zeroes everything except index, so the slot is kept while toPacket yields ten bytes with
         * only the index possibly nonzero.
         */
        public Builder markAsRemoved() {
            rtcTimer.outletMask = 0;
            rtcTimer.daysOfWeekOnMask = 0;
            rtcTimer.hourOn = 0;
            rtcTimer.minuteOn = 0;
            rtcTimer.flagsOn = 0;
            rtcTimer.daysOfWeekOffMask = 0;
            rtcTimer.hourOff = 0;
            rtcTimer.minuteOff = 0;
            rtcTimer.flagsOff = 0;
            rtcTimer.name = "";
            
            return this;
        }
        
        public RTCTimer build() {
            // Returns the held instance itself; further calls on this builder keep changing it.
            return rtcTimer;
        }
    }
}
