/*
 * Private constants: a log tag, bundle keys for device id and smart hub type, and a 10-second
 * device info timeout.
 */
package nl.zenrivex.inliteapp.presentation.ui.update

private const val TAG = "RemoteUpdateActivity"
private const val BUNDLE_DEVICE_ID = "bundle_device_id"
private const val BUNDLE_SMART_HUB_TYPE = "bundle_smart_hub_type"
private const val DEVICE_INFO_TIMEOUT_IN_SECONDS = 10L
