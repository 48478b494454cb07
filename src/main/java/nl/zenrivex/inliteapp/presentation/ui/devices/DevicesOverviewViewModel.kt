package nl.zenrivex.inliteapp.presentation.ui.devices

/**
 * KClass.simpleName is nullable, so this tag is a String?.
 */
private val TAG = DevicesOverviewViewModel::class.simpleName
