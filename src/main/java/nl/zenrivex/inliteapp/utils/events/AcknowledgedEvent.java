/*
 * Pairs a device id with an AcknowledgedState, both set once; subclasses here pass both through
 * unchanged and differ only by type.
 */
package nl.zenrivex.inliteapp.utils.events;

import nl.zenrivex.inliteapp.domain.model.AcknowledgedState;

public class AcknowledgedEvent {

    private final int deviceId;
    private final AcknowledgedState state;


    public AcknowledgedEvent(int deviceId, AcknowledgedState state) {
        this.deviceId = deviceId;
        this.state = state;
    }

    public int getDeviceId() { return deviceId; }

    public AcknowledgedState getState() {return state;}
}
