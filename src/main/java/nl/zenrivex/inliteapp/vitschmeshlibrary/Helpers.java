/*
 * Static helpers for gated, formatted logging and hex conversion, plus small holder classes used
 * by the mesh code.
 */
package nl.zenrivex.inliteapp.vitschmeshlibrary;

import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.Semaphore;

public class Helpers {
    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static boolean enableLogFmt = true;
    public static boolean generate_debug_logs = true;


    /**
     * Levels 'd' and 'a' both log at debug, but only 'd' is muted by generate_debug_logs. An
     * unrecognised level is formatted and then not logged.
     */
    public static void LogFmt(char lvl, String tag, String format, Object... args) {
        // skip formatting entirely when logging is disabled
        if (!enableLogFmt) {
            return;
        }

        if (lvl == 'd' && !generate_debug_logs) {
            return;
        }
        // String.format throws if args do not fit the format specifiers.
        String msg = String.format(format, args);
        if (lvl == 'd')
            Log.d(tag, msg);
        if (lvl == 'a')
            Log.d(tag, msg);
        if (lvl == 'e')
            Log.e(tag, msg);
        if (lvl == 'i')
            Log.i(tag, msg);
        if (lvl == 'w')
            Log.w(tag, msg);
        if (lvl == 'v')
            Log.v(tag, msg);
    }

    /**
     * Returns a new array of equal length; a null input throws.
     */
    public static byte[] deepCopy(byte[] data) {
        return Arrays.copyOf(data, data.length);
    }

    /**
     * Uppercase, two characters per byte: {0x0a, 0xff} gives "0AFF".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Mutable int holder, letting a callee hand a value back through a parameter.
     */
    public static class RefInt {
        public int val;
    }

    /**
     * A Semaphore that also carries two ints; the setters and getters touch only those fields,
     * never the permit count.
     */
    public static class VeSemaphore extends Semaphore {
        private int mResult;
        private int mConnState;

        public VeSemaphore(int count) {
            super(count);
        }

        public void setGattResult(int result) {
            mResult = result;
        }

        public int getGattResult() {
            return mResult;
        }

        public void setGattConnState(int connState) {
            mConnState = connState;
        }

        public int getGattConnState() {
            return mConnState;
        }
    }
}
