package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover.discovery

/**
 * 5000 ms, i.e. 5 seconds.
 */
const val DELAY_IN_MILLISECONDS = 5000L
/**
 * 2 minutes, i.e. 120 seconds.
 */
private const val DISCOVERY_TIMEOUT_IN_MINUTES = 2L
