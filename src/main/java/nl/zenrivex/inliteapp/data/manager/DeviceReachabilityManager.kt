package nl.zenrivex.inliteapp.data.manager

/**
 * The values are in seconds, as their names state.
 */
private const val DEVICE_UNREACHABLE_AMOUNT_IN_SECONDS = 30L
private const val DEVICE_UNREACHABLE_CHECK_AMOUNT_IN_SECONDS = 5L
private const val MAX_UNREACHABLE_COUNT = 3
