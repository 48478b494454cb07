/*
 * Carries one device id, fixed at construction, with no other state or behavior.
 */
package nl.zenrivex.inliteapp.utils.events;

public class DeviceAssociateConfirmedEvent {

    private final int deviceId;

    public DeviceAssociateConfirmedEvent(int deviceId) {

        this.deviceId = deviceId;
    }

    public int getDeviceId() {
        return deviceId;
    }

}
