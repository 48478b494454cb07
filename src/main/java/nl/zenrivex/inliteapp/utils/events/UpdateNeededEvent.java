/*
 * Wraps a single device id; no version or other detail is stored.
 */
package nl.zenrivex.inliteapp.utils.events;

public class UpdateNeededEvent {

    private final int deviceId;

    public UpdateNeededEvent(int deviceId) {
        this.deviceId = deviceId;

    }

    public int getDeviceId() {
        return deviceId;
    }
}
