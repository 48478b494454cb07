/*
 * An AcknowledgedEvent subtype that forwards device id and state to the parent unchanged.
 */
package nl.zenrivex.inliteapp.utils.events;

import nl.zenrivex.inliteapp.domain.model.AcknowledgedState;

public class MotionDetectorSettingsSavedEvent extends AcknowledgedEvent {
    public MotionDetectorSettingsSavedEvent(int deviceId, AcknowledgedState state) {
        super(deviceId, state);
    }
}
