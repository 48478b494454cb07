/*
 * Returns small HTML string fragments for bold text, line breaks and non-breaking spaces, with
 * tab() being four spaces.
 */
@file:JvmName("UtilKt")

package nl.zenrivex.inliteapp.utils

fun bold(text: String): String {
    return "<b>$text</b>"
}

const val TAB_SPACE_COUNT = 4

fun tab(): String {
    return "${space()}".repeat(TAB_SPACE_COUNT)
}

fun br(): String {
    return "<br/>"
}

fun space(): String {
    return "&nbsp;"
}
