/*
 * Stand-in mesh devices (see StandInGarden): a motion detector (smart move). It is found, associated
 * and asked for its info and hardware id like the other devices; the hubs keep its settings (the
 * accessories of SmartHubDevice). Its button, held until the light flashes, takes it off its
 * network onto the default one, where the app finds and associates it again (holdButton()).
 */
package standins.devices;

import nl.zenrivex.inliteapp.utils.mesh.Keys;

public final class MotionDetectorDevice extends MeshDevice {

    public static final int PRODUCT_ID = 2;
    static final int DISCOVER_CODE = 0x15;
    /** The firmware a hub assumes for a detector it doesn't hear (MotionDetector.FALLBACK_FIRMWARE_VERSION). */
    static final int FALLBACK_FIRMWARE = 3;

    private volatile int capabilityMask;

    public MotionDetectorDevice(int meshId, int firmware) {
        super(meshId, PRODUCT_ID, DISCOVER_CODE, firmware);
    }

    public int getCapabilityMask() {
        return capabilityMask;
    }

    /** [vendor, product, firmware, 0, 0], as MotionDetector.toByteArray lays it out. */
    @Override
    byte[] deviceInfo() {
        return new byte[]{VENDOR_ID, (byte) productId, (byte) getFirmware(), 0, 0};
    }

    /** The user holds the button until the light flashes: the detector listens on the default network. */
    public void holdButton() {
        garden.run(() -> joinNetwork(Keys.DEFAULT_NETWORK_KEY));
    }
}
