/*
 * Pairs a device id with a list of LightZoneMode values.
 */
package nl.zenrivex.inliteapp.utils.events;

import java.util.List;

import nl.zenrivex.inliteapp.domain.model.LightZoneMode;

public class LightZoneModesUpdateEvent {

    private final int deviceId;
    private final List<LightZoneMode> lightZoneModes;

    public LightZoneModesUpdateEvent(int deviceId, List<LightZoneMode> lightZoneModes) {
        this.deviceId = deviceId;
        this.lightZoneModes = lightZoneModes;
    }

    public int getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the caller's list itself, not a copy; a null or empty list is kept as given.
     */
    public List<LightZoneMode> getLightZoneModes() {
        return lightZoneModes;
    }
}
