package nl.zenrivex.inliteapp.presentation.ui.home.garden

/**
 * Log tag; resolves to "GardenViewModel".
 */
private val TAG = GardenViewModel::class.simpleName
