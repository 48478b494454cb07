/*
 * Intent extra keys shared by SmartHubAddActivity's launcher and onCreate.
 */
@file:JvmName("SmartHubAddActivityKt")

package nl.zenrivex.inliteapp.presentation.ui.smart_hub.add

internal const val BUNDLE_DEVICE_ID = "bundle_device_id"
internal const val BUNDLE_SMART_HUB_TYPE = "bundle_smart_hub_type"
