/*
 * Cycles a text view through string resources.
 */
package nl.zenrivex.inliteapp.utils.ext

import android.widget.TextView

/**
 * Shows the array entries in turn, starting at once and then every time ms, wrapping back to index
 * 0. The array must be non-empty, and the returned runnable keeps reposting itself until removed
 * with removeCallbacks.
 */
fun TextView.alternateBetweenTwoTexts(time: Long, array: IntArray): Runnable {
    val runnable = object : Runnable {
        var i = 0
        override fun run() {
            setText(array[i])
            i++
            if (i == array.size) {
                i = 0
            }
            postDelayed(this, time)
        }
    }
    post(runnable)
    return runnable
}
