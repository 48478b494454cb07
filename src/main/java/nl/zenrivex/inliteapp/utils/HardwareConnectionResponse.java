/*
 * Outcome of the bridge-detection check: success or the first missing precondition.
 */
package nl.zenrivex.inliteapp.utils;

public enum HardwareConnectionResponse {
    SUCCESS,
    NO_PERMISSION,
    LOCATION_TURNED_OFF,
    BLUETOOTH_TURNED_OFF,
    UNKNOWN_ERROR
}
