/*
 * Wraps a single final device id, read back through getDeviceId.
 */
package nl.zenrivex.inliteapp.utils.events;

public class DeviceAssociatedEvent {
    private final int deviceId;

    public DeviceAssociatedEvent(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceId() {
        return deviceId;
    }

}
