/*
 * Models one row of a device list, which is either a title row or a content row for a device with
 * its firmware, update state and progress.
 */
package nl.zenrivex.inliteapp.domain.model

import nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState

data class DeviceOverview(
    val deviceId: Int? = null,
    var firmwareVersion: Int? = null,
    val title: Int? = null,
    val iconResourceId: Int? = null,
    val deviceName: String? = null,
    val viewType: DeviceViewType,
    var device: Updatable? = null,
    val deviceType: DeviceType? = null,
    var updateState: RemoteUpdateState,
    var progress: Int
){

    enum class DeviceViewType {
        CONTENT,
        TITLE
    }

    enum class DeviceType {
        SMART_HUB,
        SMART_MOVE,
        SMART_LAMP,
        SMART_EXTENDER
    }
    companion object {
        /**
         * A title row carries only its title, and its update state and progress are preset to
         * SUCCESS and 0.
         */
        fun createTitleDeviceOverview(title: Int)= DeviceOverview(title = title, viewType = DeviceViewType.TITLE, updateState = RemoteUpdateState.SUCCESS, progress = 0)
    }
}
