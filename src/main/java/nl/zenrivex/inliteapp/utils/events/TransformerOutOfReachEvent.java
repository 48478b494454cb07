/*
 * Holds one final device id, set by the constructor and read by getDeviceId.
 */
package nl.zenrivex.inliteapp.utils.events;

public class TransformerOutOfReachEvent {
    private final int deviceId;

    public TransformerOutOfReachEvent(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceId() {
        return deviceId;
    }
}
