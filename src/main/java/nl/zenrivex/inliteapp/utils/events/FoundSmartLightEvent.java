/*
 * Passes the id to FoundDeviceEvent and also keeps its own copy, which the getDeviceId override
 * returns.
 */
package nl.zenrivex.inliteapp.utils.events;

public class FoundSmartLightEvent extends FoundDeviceEvent {

    private final int deviceId;

    public FoundSmartLightEvent(int deviceId) {
        super(deviceId);
        this.deviceId = deviceId;
    }

    @Override
    public int getDeviceId() {
        return deviceId;
    }
}
