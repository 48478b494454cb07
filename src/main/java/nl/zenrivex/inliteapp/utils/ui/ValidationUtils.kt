package nl.zenrivex.inliteapp.utils.ui

import java.nio.charset.StandardCharsets

open class ValidationUtils {

    companion object {
        /**
         * Indicates whether the specified text is valid for the specified limit.
         * The text must conform to 1..limit UTF-8 bytes.
         */
        @JvmStatic
        fun validBytesLength(text: CharSequence, bytesLimit: Int): Boolean {
            // Counts bytes, not chars: "é" takes 2, so "éé" fails a limit of 3; empty always
            // fails.
            return text.toString().toByteArray(StandardCharsets.UTF_8).size in 1..bytesLimit
        }
    }
}
