package nl.zenrivex.inliteapp.domain.model

/**
 * Every member but the hardware id (null until the device reports it) is non-null; firmware
 * version is an Int, hardware id a String.
 */
interface Updatable {

    val updateVendorId: Int

    val updateProductId: Int

    val updateDeviceId: Int

    val updateFirmwareVersion: Int

    val updateHardwareId: String?

    val updateDeviceName: String
}
