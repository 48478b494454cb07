/*
 * Gson-mapped description of which devices need a firmware update and which socket endpoint serves
 * them. findRegime scans the device regimes in array order and returns the first one whose
 * needUpdate accepts the device. The outer needUpdate only checks whether such a regime exists.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update

import com.google.gson.annotations.SerializedName

import nl.zenrivex.inliteapp.domain.model.Updatable

class UpdateRegime {
    @SerializedName("devices")
    private var devicesRegimes: Array<DeviceUpdateRegime>? = null

    interface BaseUpdateRegime {
        val endpoint: String?
    }

    inner class DeviceUpdateRegime : BaseUpdateRegime {
        @SerializedName("ws_endpoint")
        override var endpoint: String? = null
            private set

        @SerializedName("product_id")
        private var productId = 0

        @SerializedName("firmware_version")
        private var firmwareVersion = 0

        @SerializedName("min_firmware_version")
        private var minFirmwareVersion = 0

        @SerializedName("max_firmware_version")
        private var maxFirmwareVersion = 0

        @SerializedName("available_since")
        private val availableSince: String? = ""
        /**
         * Product ids must match. After that, an exact firmware match counts, and otherwise the
         * version must lie in the inclusive min..max range. For example, with min 10, max 20 and
         * firmware 25, versions 15 and 25 pass and 30 fails.
         */
        fun needUpdate(updatable: Updatable): Boolean {
            if (updatable.updateProductId != productId) return false
            return if (updatable.updateFirmwareVersion == firmwareVersion) true else minFirmwareVersion <= updatable.updateFirmwareVersion && updatable.updateFirmwareVersion <= maxFirmwareVersion
        }
    }

    /**
     * Returns null for a null device, a missing devices array, or when no regime matches.
     */
    fun findRegime(device: Updatable?): BaseUpdateRegime? {
        devicesRegimes?.forEach {
            if(device != null) {
                if (it.needUpdate(device)) return it
            }
        }
        return null
    }

    fun needUpdate(updatable: Updatable?): Boolean {
        return findRegime(updatable) != null
    }
}
