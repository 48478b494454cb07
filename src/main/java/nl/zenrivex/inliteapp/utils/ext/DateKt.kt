package nl.zenrivex.inliteapp.utils.ext

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Whole seconds from earlier to later; negative when earlier is after later.
 */
fun differenceInSeconds(later: Date, earlier: Date): Long =
    TimeUnit.MILLISECONDS.toSeconds(later.time - earlier.time)
