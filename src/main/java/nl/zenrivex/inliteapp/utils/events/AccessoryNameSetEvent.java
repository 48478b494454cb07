/*
 * Carries only a device id, fixed at construction and read through getDevice_id.
 */
package nl.zenrivex.inliteapp.utils.events;

public class AccessoryNameSetEvent {
    private final int device_id;

    public AccessoryNameSetEvent(int device_id)
    {
        this.device_id = device_id;
    }

    public int getDevice_id() {
        return device_id;
    }
}
