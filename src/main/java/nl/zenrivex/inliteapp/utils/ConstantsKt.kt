package nl.zenrivex.inliteapp.utils

internal const val IS_RELEASE = true
/**
 * The value -1 marks that no free slot is left for a new routine.
 */
internal const val DEFAULT_NO_SPACE_FOR_A_NEW_ROUTINE = -1
internal const val DEFAULT_SMART_HUB_FIRMWARE_VERSION = -1 // If the firmware version is not available somehow

/** Alternation routine has few lighting steps (SCENES) and device goes from the one SCENE to another
 * with intervals defined by this value. */
internal const val DEFAULT_ALTERNATION_DURATION_IN_MS = 3000L

/**
 * If the value of progress in SeekBar is bigger than this value, we show some select percents to Alternation.
 * Such as: 10%, 20%, 40%. */
const val PROGRESS_VALUE_FROM_WHICH_WE_SHOW_PILL_ALTERNATION_TEXT = 94
