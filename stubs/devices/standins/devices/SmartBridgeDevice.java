/*
 * Stand-in mesh devices (see StandInGarden): a smart bridge, the garden's link to the cloud. It
 * keeps the login key and server environment the app gives it (SET_SMART_BRIDGE_LOGIN_KEY); its
 * discover answer and device info carry its hardware state (bit 0: LAN up) at byte 6.
 */
package standins.devices;

import java.nio.charset.StandardCharsets;

public final class SmartBridgeDevice extends MeshDevice {

    public static final int PRODUCT_ID = 23;
    static final int DISCOVER_CODE = 0x17;
    static final int OP_SET_LOGIN_KEY = 0x2100;

    /** Bit 0 LAN up; bit 3 (the cloud refused the login key) and bit 5 (login failed) stay clear. */
    static final int HARDWARE_STATE = 1;

    private volatile int serverEnvironment = -1;
    private volatile String loginKey;

    public SmartBridgeDevice(int meshId, int firmware) {
        super(meshId, PRODUCT_ID, DISCOVER_CODE, firmware);
    }

    public String getLoginKey() {
        return loginKey;
    }

    /** The environment byte of the last login key (release = 3), or -1. */
    public int getServerEnvironment() {
        return serverEnvironment;
    }

    @Override
    byte[] deviceInfo() {
        return new byte[]{VENDOR_ID, (byte) productId, (byte) getFirmware(), HARDWARE_STATE};
    }

    @Override
    byte[] discoverReply() {
        byte[] base = super.discoverReply();
        byte[] reply = new byte[base.length + 1];
        System.arraycopy(base, 0, reply, 0, base.length);
        reply[base.length] = HARDWARE_STATE;
        return reply;
    }

    /** [server environment, utf-8 login key] */
    @Override
    Reply command(int opcode, byte[] params, boolean acknowledged) {
        if (opcode != OP_SET_LOGIN_KEY) {
            return Reply.UNKNOWN;
        }
        if (params.length < 2) {
            return Reply.FAILED;
        }
        serverEnvironment = params[0] & 0xff;
        loginKey = new String(params, 1, params.length - 1, StandardCharsets.UTF_8);
        return Reply.ok();
    }
}
