/*
 * Holds a single boolean flag, set at construction and read via isEnabled.
 */
package nl.zenrivex.inliteapp.utils.events;

public class BluetoothStateEvent {
    private final boolean enabled;

    public BluetoothStateEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
