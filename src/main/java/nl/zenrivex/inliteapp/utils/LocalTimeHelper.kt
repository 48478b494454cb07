package nl.zenrivex.inliteapp.utils

/**
 * A local time of day as picked on the routine time slider: hour 0..23 and minute 0..59.
 */
class LocalTimeHelper(val hour: Int, val minute: Int)
