/*
 * Holds a garden's id, password, name and flags, and converts the garden into a UI model or an API
 * model. The API conversion sorts a mixed device list by concrete class.
 */
package nl.zenrivex.inliteapp.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.bson.types.ObjectId

import nl.zenrivex.inliteapp.domain.model.api.APIGarden
import nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenUiModel

data class SmartGarden(
    @Expose
    @SerializedName("_id")
    var id: String = ObjectId().toHexString(),
    val password: String,
    var name: String = "",
    var active: Boolean = false,
    val isOnboarding: Boolean = false,
) {
    fun toUiModel(connectionState: String = "") = GardenUiModel(
        id,
        name,
        active,
        connectionState
    )

    fun toApiModel(
        devices: List<SmartDevice> = emptyList()
    ): APIGarden {
        // Devices that match none of the four classes are dropped, and an empty list gives four
        // empty lists.
        val hubs = devices.filterIsInstance(SmartHub::class.java)
        val lamps = devices.filterIsInstance(SmartLamp::class.java)
        val extenders = devices.filterIsInstance(SmartExtender::class.java)
        val motionDetectors = devices.filterIsInstance(MotionDetector::class.java)
        return APIGarden(id, name, password, hubs, lamps, extenders, motionDetectors)
    }
}
