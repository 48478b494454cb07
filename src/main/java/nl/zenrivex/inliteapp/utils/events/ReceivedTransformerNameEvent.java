/*
 * Carries only a device id, read through getDeviceId; it holds no name string.
 */
package nl.zenrivex.inliteapp.utils.events;

public class ReceivedTransformerNameEvent {

    private final int deviceId;

    public ReceivedTransformerNameEvent(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceId() {
        return deviceId;
    }
}
