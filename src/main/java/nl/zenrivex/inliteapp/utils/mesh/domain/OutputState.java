/*
 * Holds the eight flags of an output state byte and converts between byte and flags. It uses the
 * same bit layout as OutputMode but keeps no masks and is only built from a byte, so toByte
 * reflects every flag, parsed or set.
 */
package nl.zenrivex.inliteapp.utils.mesh.domain;

import nl.zenrivex.inliteapp.utils.mesh.ByteUtils;

public class OutputState {
    private boolean on;
    private boolean motionDetect;
    private boolean duskToDawn;
    private boolean timer;
    private boolean output;
    private boolean forceOnOff;
    private boolean reservedSixthBit;
    private boolean reservedSeventhBit;

    /**
     * Reads flags by position 0 to 7 through ByteUtils, on first and the seventh reserved flag
     * last, the reverse of the string order toByte builds.
     */
    public OutputState(byte outputStateParser){
        this.on = ByteUtils.getBooleanOfByte(outputStateParser, 0);
        this.motionDetect = ByteUtils.getBooleanOfByte(outputStateParser, 1);
        this.duskToDawn = ByteUtils.getBooleanOfByte(outputStateParser, 2);
        this.timer = ByteUtils.getBooleanOfByte(outputStateParser, 3);
        this.output = ByteUtils.getBooleanOfByte(outputStateParser, 4);
        this.forceOnOff = ByteUtils.getBooleanOfByte(outputStateParser, 5);
        this.reservedSixthBit = ByteUtils.getBooleanOfByte(outputStateParser, 6);
        this.reservedSeventhBit = ByteUtils.getBooleanOfByte(outputStateParser, 7);
    }

    /**
     * Concatenates the flags highest bit first; for example motion detect and output set give
     * 00010010, which is 18.
     */
    public byte toByte(){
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
        // Integer.parseInt reads the full 0 to 255 range; the cast keeps the low eight bits, so a
        // set seventh reserved bit gives a negative byte.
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
     * Setters change only the value, as there are no masks here, and return this so calls can
     * chain.
     */
    public OutputState setOn(boolean on) {
        this.on = on;
        return this;
    }

    public OutputState setMotionDetect(boolean motionDetect) {
        this.motionDetect = motionDetect;
        return this;
    }

    public OutputState setDuskToDawn(boolean duskToDawn) {
        this.duskToDawn = duskToDawn;
        return this;
    }

    public OutputState setTimer(boolean timer) {
        this.timer = timer;
        return this;
    }

    public OutputState setOutput(boolean output) {
        this.output = output;
        return this;
    }

    public OutputState setForceOnOff(boolean forceOnOff) {
        this.forceOnOff = forceOnOff;
        return this;
    }

    public OutputState setReservedSixthBit(boolean reservedSixthBit) {
        this.reservedSixthBit = reservedSixthBit;
        return this;
    }

    public OutputState setReservedSeventhBit(boolean reservedSeventhBit) {
        this.reservedSeventhBit = reservedSeventhBit;
        return this;
    }
}
