/*
 * Declares ASSOCIATE_TIMEOUT, a public top-level constant holding the value 2 as a Long.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate

const val ASSOCIATE_TIMEOUT = 2L
