/*
 * Pairs a device id with a Routine array taken as varargs.
 */
package nl.zenrivex.inliteapp.utils.events;

import nl.zenrivex.inliteapp.domain.model.MotionDetector;
import nl.zenrivex.inliteapp.domain.model.RTCTimer;
import nl.zenrivex.inliteapp.domain.model.Routine;

public class RoutineReceivedEvent {

    private final int deviceId;
    private final Routine[] routines;

    public RoutineReceivedEvent(int deviceId, Routine... routines) {
        this.deviceId = deviceId;
        this.routines = routines;
    }

    /**
     * Checks the array's runtime type, not its elements: separate varargs arguments build a
     * Routine[] and give false; only a passed RTCTimer[] gives true.
     */
    public boolean isRTCTimers() {
        return routines instanceof RTCTimer[];
    }

    /**
     * Same rule for an array created as MotionDetector[].
     */
    public boolean isAccessories() {
        return routines instanceof MotionDetector[];
    }

    public int getDeviceId() {
        return deviceId;
    }

    public Routine[] getRoutines() {
        return routines;
    }
}
