package nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery

private const val DISCOVERY_TIMEOUT_IN_MINUTES: Long = 2
/**
 * Public so other files can read it; the timeout stays private.
 */
const val DELAY_IN_MILLISECONDS: Long = 5000
