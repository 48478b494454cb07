/*
 * Holds eight flags of an output mode plus eight matching mask flags, and packs either set into
 * one byte. Values come from a parsed byte or from chained setters. Each setter also raises its
 * mask, so toModeMaskByte reports which flags were set explicitly, while the byte constructor
 * fills values only and leaves every mask false. isOutputModeOn maps routine type ids onto three
 * of the flags.
 */
package nl.zenrivex.inliteapp.utils.mesh.domain;

import android.util.Log;

import nl.zenrivex.inliteapp.utils.mesh.ByteUtils;
import nl.zenrivex.inliteapp.utils.mesh.RoutineConstants;

public class OutputMode {

    private static final String TAG = "OutputMode";

    /**
     * Value flags, one per bit of the mode byte.
     */
    private boolean on = false;
    private boolean motionDetect = false;
    private boolean duskToDawn = false;
    private boolean timer = false;
    private boolean output = false;
    private boolean forceOnOff = false;
    private boolean reservedSixthBit = false;
    private boolean reservedSeventhBit = false;

    /**
     * Masks start false and only the setters turn them on; nothing in this class turns one off
     * again.
     */
    private boolean onMask = false;
    private boolean motionDetectMask = false;
    private boolean duskToDawnMask = false;
    private boolean timerMask = false;
    private boolean outputMask = false;
    private boolean forceOnOffMask = false;
    private boolean reservedSixthBitMask = false;
    private boolean reservedSeventhBitMask = false;

    /**
     * Sets every value flag to false; the masks keep their false initial values, so both bytes are
     * 0.
     */
    public OutputMode() {
        this.on = false;
        this.motionDetect = false;
        this.duskToDawn = false;
        this.timer = false;
        this.output = false;
        this.forceOnOff = false;
        this.reservedSixthBit = false;
        this.reservedSeventhBit = false;
    }

    /**
     * Reads the eight flags by position 0 to 7 through ByteUtils. Masks stay false, so a mode
     * parsed and sent back unchanged has a mask byte of 0.
     */
    public OutputMode(byte modeParser){
        this.on = ByteUtils.getBooleanOfByte(modeParser, 0);
        this.motionDetect = ByteUtils.getBooleanOfByte(modeParser, 1);
        this.duskToDawn = ByteUtils.getBooleanOfByte(modeParser, 2);
        this.timer = ByteUtils.getBooleanOfByte(modeParser, 3);
        this.output = ByteUtils.getBooleanOfByte(modeParser, 4);
        this.forceOnOff = ByteUtils.getBooleanOfByte(modeParser, 5);
        this.reservedSixthBit = ByteUtils.getBooleanOfByte(modeParser, 6);
        this.reservedSeventhBit = ByteUtils.getBooleanOfByte(modeParser, 7);
    }

    /**
     * Builds a binary string with the seventh reserved bit first and on last, so on is the lowest
     * bit. Example: on and timer set gives 00001001, which is 9.
     */
    public byte toModeByte(){
        int on = ByteUtils.toInt(this.on);
        int motionDetect = ByteUtils.toInt(this.motionDetect);
        int duskToDawn = ByteUtils.toInt(this.duskToDawn);
        int timer = ByteUtils.toInt(this.timer);
        int output = ByteUtils.toInt(this.output);
        int forceOnOff = ByteUtils.toInt(this.forceOnOff);
        int reservedSixthBit = ByteUtils.toInt(this.reservedSixthBit);
        int reservedSeventhBit = ByteUtils.toInt(this.reservedSeventhBit);

        //I/O mode:
        //1st bit -> on/off
        //2nd bit -> motion detect
        //3rd bit -> dusk to dawn
        //4th bit -> timer
        //5th bit -> output
        //6th bit -> force on/off
        //7th bit -> reserved
        //8th bit -> reserved

        String finalByteString = "" + reservedSeventhBit + reservedSixthBit + forceOnOff + output + timer + duskToDawn + motionDetect + on;
        // Parsed as an int and narrowed to a byte, so with the seventh reserved bit set the
        // value 128 or more ("10000000" is 128) becomes a negative byte with the same bits.
        return (byte) Integer.parseInt(finalByteString, 2);
    }

    /**
     * Same layout as toModeByte but over the masks. Example: after setOn(false) and setTimer(true)
     * the mode byte is 8 and the mask byte is 9, since both flags were set.
     */
    public byte toModeMaskByte(){
        int on = ByteUtils.toInt(this.onMask);
        int motionDetect = ByteUtils.toInt(this.motionDetectMask);
        int duskToDawn = ByteUtils.toInt(this.duskToDawnMask);
        int timer = ByteUtils.toInt(this.timerMask);
        int output = ByteUtils.toInt(this.outputMask);
        int forceOnOff = ByteUtils.toInt(this.forceOnOffMask);
        int reservedSixthBit = ByteUtils.toInt(this.reservedSixthBitMask);
        int reservedSeventhBit = ByteUtils.toInt(this.reservedSeventhBitMask);

        //I/O mode:
        //1st bit -> on/off
        //2nd bit -> motion detect
        //3rd bit -> dusk to dawn
        //4th bit -> timer
        //5th bit -> output
        //6th bit -> force on/off
        //7th bit -> reserved
        //8th bit -> reserved

        String finalByteString = "" + reservedSeventhBit + reservedSixthBit + forceOnOff + output + timer + duskToDawn + motionDetect + on;
        // Same narrowing: a set seventh reserved mask gives a value over 127, which becomes a
        // negative byte with the same bits.
        return (byte) Integer.parseInt(finalByteString, 2);
    }

    public boolean isOn() {
        return on;
    }

    public boolean isMotionDetect() {
        return motionDetect;
    }

    public boolean isDuskToDawn() {
        return duskToDawn;
    }

    public boolean isTimer() {
        return timer;
    }

    public boolean isOutput() {
        return output;
    }

    public boolean isForceOnOff() {
        return forceOnOff;
    }

    public boolean isReservedSixthBit() {
        return reservedSixthBit;
    }

    public boolean isReservedSeventhBit() {
        return reservedSeventhBit;
    }


    /**
     * Each setter stores the value, raises its mask and returns this for chaining.
     */
    public OutputMode setOn(boolean on) {
        this.on = on;
        this.onMask = true;
        return this;
    }

    public OutputMode setMotionDetect(boolean motionDetect) {
        this.motionDetect = motionDetect;
        this.motionDetectMask = true;
        return this;
    }

    public OutputMode setDuskToDawn(boolean duskToDawn) {
        this.duskToDawn = duskToDawn;
        this.duskToDawnMask = true;
        return this;
    }

    public OutputMode setTimer(boolean timer) {
        this.timer = timer;
        this.timerMask = true;
        return this;
    }

    public OutputMode setOutput(boolean output) {
        this.output = output;
        this.outputMask = true;
        return this;
    }

    public OutputMode setForceOnOff(boolean forceOnOff) {
        this.forceOnOff = forceOnOff;
        this.forceOnOffMask = true;
        return this;
    }

    public OutputMode setReservedSixthBit(boolean reservedSixthBit) {
        this.reservedSixthBit = reservedSixthBit;
        this.reservedSixthBitMask = true;
        return this;
    }

    public OutputMode setReservedSeventhBit(boolean reservedSeventhBit) {
        this.reservedSeventhBit = reservedSeventhBit;
        this.reservedSeventhBitMask = true;
        return this;
    }

    /**
     * Ids 0, 1 and 2 select motion detect, dusk to dawn and timer; any other id, including routine
     * types 3 to 7, logs an error and gives false.
     */
    public boolean isOutputModeOn(int routineId) {
        boolean isModeOn;
        switch (routineId) {
            case RoutineConstants.MOTION_SENSOR:
                isModeOn = isMotionDetect();
                break;
            case RoutineConstants.DUSK_TO_DAWN_OLD:
                isModeOn = isDuskToDawn();
                break;
            case RoutineConstants.TIMER_OLD:
                isModeOn = isTimer();
                break;
            default:
                Log.e(TAG, "RoutineType id not supported yet, can't determine what checkbox state should be.");
                isModeOn = false;
        }

        return isModeOn;
    }
}
