/*
 * Parses raw status bytes from the mesh into LightZoneMode objects and routine name maps, and
 * reads the source device id from a response Bundle. Each parser skips a three-byte header. The
 * mode parsers read fixed offsets, while the name parser walks variable-length records and keeps
 * running state across its loop.
 */
package nl.zenrivex.inliteapp.utils.mesh;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;

import nl.zenrivex.inliteapp.domain.model.LightZoneMode;

public class TranslateBytesToObjectsUtils {
    private static final String TAG = "TranslateBytes";

    /*
     * Constants specifically for routines.
     */
    private static final int REQUEST_COMMAND_LENGTH = 3;
    /**
     * Two header bytes counted as already consumed, so the completion test in toNameLineNames
     * lines up with each record's offset.
     */
    private static final int LINE_PREFIX = REQUEST_COMMAND_LENGTH - 1;
    /**
     * Marks a routine number or name length not yet read in the current record.
     */
    private static final int UNSET = -1;

    private static final int LINE_MODE_LENGTH = 6; //length without RTC timer byte
    private static final int LINE_MODE_AMOUNT_OF_BYTES = 4;
    private static final int LINE_MODE_OUTLET_NUMBER_INDEX = 3;
    private static final int LINE_MODE_OUTPUT_MODE_INDEX = 4;
    private static final int LINE_MODE_OUTPUT_STATE_INDEX = 5;
    private static final int LINE_MODE_RTC_TIMER_INDEX = 6;

    /**
     * Reads one mode from offsets 3 to 5. A 6-byte array has no timer byte, so 0 is used; any
     * other length reads the timer from index 6 and needs at least 7 bytes.
     */
    public static LightZoneMode toLineMode(byte[] status) {
        if (status.length == LINE_MODE_LENGTH) {
            return new LightZoneMode(status[LINE_MODE_OUTLET_NUMBER_INDEX], status[LINE_MODE_OUTPUT_MODE_INDEX],
                    status[LINE_MODE_OUTPUT_STATE_INDEX], (byte) 00);
        } else{
            return new LightZoneMode(status[LINE_MODE_OUTLET_NUMBER_INDEX], status[LINE_MODE_OUTPUT_MODE_INDEX],
                    status[LINE_MODE_OUTPUT_STATE_INDEX], status[LINE_MODE_RTC_TIMER_INDEX]);
        }
    }

    public static ArrayList<LightZoneMode> toAllLineModes(byte[] status) {
        //In case of commandCharacteristic:
        ArrayList<LightZoneMode> lineModeStatuses = new ArrayList<>();
        // Each mode takes four bytes from index 3 on, and the count is length / 4; an 11-byte
        // array gives 2 modes, read from indices 3-6 and 7-10.
        for (int i = 0; i < status.length / LINE_MODE_AMOUNT_OF_BYTES; i++) {
            lineModeStatuses.add(new LightZoneMode(status[LINE_MODE_OUTLET_NUMBER_INDEX + (i * LINE_MODE_AMOUNT_OF_BYTES)],
                    status[LINE_MODE_OUTPUT_MODE_INDEX + (i * LINE_MODE_AMOUNT_OF_BYTES)],
                    status[LINE_MODE_OUTPUT_STATE_INDEX + (i * LINE_MODE_AMOUNT_OF_BYTES)],
                    status[LINE_MODE_RTC_TIMER_INDEX + (i * LINE_MODE_AMOUNT_OF_BYTES)]));
        }
        return lineModeStatuses;
    }

    /**
     * Returns device id that's attached to the bundle.
     *
     * @param response indication
     * @return device id
     */
    public static int getDeviceId(Bundle response) {
        // Bundle.getInt returns 0 when the DeviceIdSrc key is absent.
        return response.getInt("DeviceIdSrc");
    }

    /**
     * Walks records after the header: a routine number byte, a name length byte, then that many
     * name bytes, mapping each number to its name bytes. A record still incomplete at the end of
     * the array is not added, and a repeated number replaces the earlier entry.
     */
    public static SparseArray<ArrayList<Byte>> toNameLineNames(byte[] responseArray) {
        SparseArray<ArrayList<Byte>> routineNames = new SparseArray<>();
        //in case of commandCharacteristic, with binary 1st byte containing information type,
        //2nd byte containing routine number and 3rd byte containing routine name length, followed by the actual ascii-formatted name

        //routine naming code
        byte routineNumber = (byte) UNSET;
        byte routineNameLength = (byte) UNSET;
        ArrayList<Byte> bytes = new ArrayList<>();
        int bytesProcessed = LINE_PREFIX; //starts with bytes consumed because the initial bits are for header information
        try {
            for (int i = REQUEST_COMMAND_LENGTH; i < responseArray.length; i++) {
                if (routineNumber == (byte) UNSET) {
                    routineNumber = responseArray[i];
                } else if (routineNameLength == (byte) UNSET) {
                    routineNameLength = responseArray[i];
                } else {
                    bytes.add(responseArray[i]);
                }
                // Example: after the header, bytes 5, 2, 'A', 'B' sit at indices 3 to 6; with
                // bytesProcessed 2 the test is 1 <= i - 5, first true at i = 6, so key 5 maps to
                // A, B.
                if (routineNumber != (byte) UNSET && routineNameLength == (byte) 0 || routineNumber != (byte) UNSET && routineNameLength != (byte) UNSET && routineNameLength - 1 <= i - bytesProcessed - REQUEST_COMMAND_LENGTH) {
                    //routine name complete, or routine hasn't been given a name
                    routineNames.put(routineNumber, bytes);
                    // Adds the number and length bytes plus the name; in the example
                    // bytesProcessed becomes 6, so the next name starts at index 9.
                    bytesProcessed = bytesProcessed + 2  + bytes.size();
                    // A fresh list, because the stored one now belongs to the map.
                    bytes = new ArrayList<>();

                    routineNumber = (byte) UNSET;
                    routineNameLength = (byte) UNSET;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e)
        {
            Log.w(TAG, "Couldn't translate bytes to line name info.");
        }
        Log.i(TAG, "Found: " + routineNames.size() + " names.");
        return routineNames;
    }

    public static byte[] toPrimitives(Byte[] oBytes) {
        byte[] primBytes = new byte[oBytes.length];

        for (int i = 0; i < oBytes.length; i++) {
            // Each element is unboxed, so a null entry throws NullPointerException.
            primBytes[i] = oBytes[i];
        }
        return primBytes;
    }
}
