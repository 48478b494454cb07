/*
 * Declares a file-private debounce interval of five milliseconds.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgb

private const val DEBOUNCE_RATE_IN_MILLISECONDS = 5L
