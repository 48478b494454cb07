/*
 * String helpers for fixed-size byte encoding, email input checks and bold formatting.
 */
package nl.zenrivex.inliteapp.utils.ext

import android.text.Editable
import android.util.Patterns
import nl.zenrivex.inliteapp.utils.bold

/**
 * Always returns exactly size bytes. Null gives all zeros, a shorter string is zero-padded, and a
 * longer one is cut where the out-of-bounds write ends the copy, so "abcdef" with size 4 keeps
 * four bytes.
 */
fun String?.toFixedByteArray(size: Int): ByteArray {
    return when (this) {
        null -> ByteArray(size)
        else -> {
            ByteArray(size).also {
                text -> try {
                    this.toByteArray().forEachIndexed { index, byte ->
                        text[index] = byte
                    }
                } catch (ex: ArrayIndexOutOfBoundsException) { }
            }
        }
    }
}

fun Editable.invalidEmail(): Boolean {
    val input = toString()
    // Input is invalid when empty, longer than 255 characters, or not matching Android's email
    // pattern.
    return input.isEmpty() || input.length > 255 || !Patterns.EMAIL_ADDRESS.matcher(input).matches()
}

fun String.bold(): String = bold(this)
