/*
 * Public string constant naming the acceptance build variant.
 */
package nl.zenrivex.inliteapp.utils

const val Acceptance = "acceptance"
