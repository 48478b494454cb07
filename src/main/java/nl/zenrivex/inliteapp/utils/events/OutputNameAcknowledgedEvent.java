/*
 * Forwards its device id and state to AcknowledgedEvent and adds nothing of its own.
 */
package nl.zenrivex.inliteapp.utils.events;

import nl.zenrivex.inliteapp.domain.model.AcknowledgedState;

public class OutputNameAcknowledgedEvent extends AcknowledgedEvent {

    public OutputNameAcknowledgedEvent(int deviceId, AcknowledgedState state) {
        super(deviceId, state);
    }

}
