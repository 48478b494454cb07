package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.overview

/**
 * Twelve seconds, expressed in milliseconds.
 */
private const val NOT_DISCOVERED_LIMIT_IN_MILLISECONDS = 12000
