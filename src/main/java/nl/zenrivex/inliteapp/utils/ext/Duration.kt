package nl.zenrivex.inliteapp.utils.ext

import java.util.concurrent.TimeUnit

/**
 * An amount of time in a given unit, as Rx operators take it.
 */
data class Duration(val duration: Long, val timeUnit: TimeUnit)
