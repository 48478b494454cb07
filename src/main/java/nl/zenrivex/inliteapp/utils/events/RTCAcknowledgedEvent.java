/*
 * Another AcknowledgedEvent subtype with no extra fields; only its class sets it apart.
 */
package nl.zenrivex.inliteapp.utils.events;

import nl.zenrivex.inliteapp.domain.model.AcknowledgedState;

public class RTCAcknowledgedEvent extends AcknowledgedEvent {

    public RTCAcknowledgedEvent(int deviceId, AcknowledgedState state) {
        super(deviceId, state);
    }

}
