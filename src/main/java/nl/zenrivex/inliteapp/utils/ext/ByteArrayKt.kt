/*
 * Overwrites every byte with zero in place, leaving the array's length unchanged.
 */
package nl.zenrivex.inliteapp.utils.ext

fun ByteArray.removeAll() {
    this.fill(0)
}
