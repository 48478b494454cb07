/*
 * Pairs a device id with one LightZoneMode; LightZoneModesUpdateEvent carries a list of modes for
 * one device instead.
 */
package nl.zenrivex.inliteapp.utils.events;

import nl.zenrivex.inliteapp.domain.model.LightZoneMode;

public class LightZoneModeUpdateEvent {
    private final int deviceId;
    private final LightZoneMode lightZoneMode;

    public LightZoneModeUpdateEvent(int deviceId, LightZoneMode lightZoneMode) {
        this.deviceId = deviceId;
        this.lightZoneMode = lightZoneMode;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public LightZoneMode getLightZoneMode() {
        return lightZoneMode;
    }
}
