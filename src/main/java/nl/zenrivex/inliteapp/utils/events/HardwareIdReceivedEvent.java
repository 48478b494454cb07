/*
 * Pairs a numeric device id with a hardware id string, both final; the string is stored as given
 * with no null or format check.
 */
package nl.zenrivex.inliteapp.utils.events;

public class HardwareIdReceivedEvent {
    private final int deviceId;
    private final String hardwareId;

    public HardwareIdReceivedEvent(int deviceId, String hardwareId) {
        this.deviceId = deviceId;
        this.hardwareId = hardwareId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getHardwareId() {
        return hardwareId;
    }
}
