/*
 * Stand-in mesh devices (see StandInGarden): a smart extender, a mesh repeater with no outputs of
 * its own. It answers the commands every device answers (discover, blink, device info, name,
 * hardware id, association, firmware).
 */
package standins.devices;

public final class SmartExtenderDevice extends MeshDevice {

    public static final int PRODUCT_ID = 5;
    static final int DISCOVER_CODE = 0x05;

    public SmartExtenderDevice(int meshId, int firmware) {
        super(meshId, PRODUCT_ID, DISCOVER_CODE, firmware);
    }

    /** [vendor, product, firmware, 0, 0], as SmartExtender.fromDeviceInfo reads it. */
    @Override
    byte[] deviceInfo() {
        return new byte[]{VENDOR_ID, (byte) productId, (byte) getFirmware(), 0, 0};
    }
}
