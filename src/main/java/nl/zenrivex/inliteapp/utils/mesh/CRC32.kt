/*
 * Computes a standard reflected CRC-32 over the first size bytes of an array, deriving each table
 * entry on the fly instead of storing a table. Passing a previous result as initialValue continues
 * that checksum, and 0 starts a fresh one.
 */
package nl.zenrivex.inliteapp.utils.mesh

class CRC32 {
    companion object {
        private fun calculateTableEntry(unsignedByte: Byte): Int {
            var crc = 0
            val unsignedCrc = unsignedByte.toInt() and 0xFF

            crc = unsignedCrc
            for (i in 0 until 8) {
                if (crc and 1 != 0) {
                    crc = ((crc ushr  1) xor 0xedb88320.toInt())
                } else {
                    crc = (crc ushr 1)
                }
            }

            return (crc)
        }

        fun crc32FromByteArray(
            initialValue: Int,
            input: ByteArray,
            size: Int
        ): Int {
            var computedCrc = initialValue
            // Inverting here and again at the end means a zero size returns initialValue
            // unchanged.
            computedCrc = computedCrc.inv()

            var i = 0
            var s = size

            while (s-- != 0) {
                computedCrc = computedCrc ushr  8 xor
                        calculateTableEntry(
                            (computedCrc and 0xFF xor (input[i].toInt() and 0xFF)).toByte()
                        )
                i++
            }

            return computedCrc.inv()
        }

    }
}
