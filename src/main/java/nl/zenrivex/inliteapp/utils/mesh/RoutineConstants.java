/*
 * Defines shared integer codes for routines: name length bounds, a cap on routine count and the
 * routine type ids.
 */
package nl.zenrivex.inliteapp.utils.mesh;

/**
 * Keeps routine constants for easy reference throughout an app.
 */

public class RoutineConstants {
    /**
     * Lower and upper bounds for a routine name length, 1 and 16.
     */
    public static final int MIN_NAME_LENGTH = 1;
    public static final int MAX_NAME_LENGTH = 16;
    public static final int MAX_ROUTINES = 32;
    /**
     * Routine type ids; OutputMode.isOutputModeOn maps only ids 0 to 2 onto a flag.
     */
    public static final int MOTION_SENSOR = 0;
    public static final int DUSK_TO_DAWN_OLD = 1;
    public static final int TIMER_OLD = 2;

    public static final int DUSK_TO_DAWN = 3;
    public static final int SUNRISE = 4;
    public static final int SUNSET = 5;
    public static final int SUNRISE_AUTO = 6;
    public static final int SUNSET_AUTO = 7;
}
