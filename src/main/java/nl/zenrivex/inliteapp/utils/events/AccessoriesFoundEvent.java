/*
 * Pairs a device id with a MotionDetector list, both set once in the constructor.
 */
package nl.zenrivex.inliteapp.utils.events;

import java.util.ArrayList;

import nl.zenrivex.inliteapp.domain.model.MotionDetector;

public class AccessoriesFoundEvent {
    private final int device_id;
    private final ArrayList<MotionDetector> accessories;

    public AccessoriesFoundEvent(int device_id, ArrayList<MotionDetector> accessories)
    {
        this.device_id = device_id;
        this.accessories = accessories;
    }

    public int getDeviceId() {
        return device_id;
    }

    /**
     * Returns the constructor's list itself, not a copy, so any edit to it is seen by every
     * holder.
     */
    public ArrayList<MotionDetector> getAccessories() { return accessories; }

}
