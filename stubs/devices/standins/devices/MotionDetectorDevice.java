/*
 * Stand-in mesh devices (see StandInGarden): a motion detector (smart move). It is found, associated
 * and asked for its info and hardware id like the other devices; the hubs keep its settings (the
 * accessories of SmartHubDevice). detectMotion() plays a detection: every hub that has it as an
 * accessory switches the outputs in its outlet mask on (motion state) and reports them.
 */
package standins.devices;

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

    public void setCapabilityMask(int capabilityMask) {
        this.capabilityMask = capabilityMask;
    }

    /** [vendor, product, firmware, 0, 0], as MotionDetector.toByteArray lays it out. */
    @Override
    byte[] deviceInfo() {
        return new byte[]{VENDOR_ID, (byte) productId, (byte) getFirmware(), 0, 0};
    }

    /** Motion seen: the hubs that know this detector switch its outputs on. */
    public void detectMotion() {
        garden.run(() -> {
            for (MeshDevice device : garden.getDevices()) {
                if (device instanceof SmartHubDevice && device.isPowered()) {
                    SmartHubDevice.Accessory accessory = ((SmartHubDevice) device).accessory(meshId);
                    if (accessory != null) {
                        ((SmartHubDevice) device).motion(accessory);
                    }
                }
            }
        });
    }
}
