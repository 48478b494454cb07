/*
 * Pairs a device id with an integer opcode, both final and returned unchanged by their getters.
 */
package nl.zenrivex.inliteapp.utils.events;

public class MessageTimeOutEvent {

    private final int deviceId;
    private final int opcode;

    public MessageTimeOutEvent(int deviceId, int opcode) {
        this.deviceId = deviceId;
        this.opcode = opcode;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getOpcode() {
        return opcode;
    }

}
