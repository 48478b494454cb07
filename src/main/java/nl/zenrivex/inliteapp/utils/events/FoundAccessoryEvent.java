/*
 * Wraps one MotionDetector reference, stored as given and returned by the getter without copying.
 */
package nl.zenrivex.inliteapp.utils.events;

import nl.zenrivex.inliteapp.domain.model.MotionDetector;

public class FoundAccessoryEvent {
    private final MotionDetector motionDetector;
    public FoundAccessoryEvent(MotionDetector motionDetector)
    {
        this.motionDetector = motionDetector;
    }
    public MotionDetector getMotionDetector() { return motionDetector; }
}
