/*
 * Adds nothing to AcknowledgedEvent; the device id and state pass straight to the parent.
 */
package nl.zenrivex.inliteapp.utils.events;

import nl.zenrivex.inliteapp.domain.model.AcknowledgedState;

public class DeviceNameAcknowledgedEvent extends AcknowledgedEvent {

    public DeviceNameAcknowledgedEvent(int deviceId, AcknowledgedState state) {
        super(deviceId, state);
    }

}
