/*
 * Holds a garden as Gson decodes it from JSON, with the JSON keys given in each annotation, and
 * turns it into the app's SmartGarden model.
 */
package nl.zenrivex.inliteapp.domain.model.api

import com.google.gson.annotations.SerializedName
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.SmartExtender
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp

data class APIGarden(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("password") val password: String,
    @SerializedName("transformers") var smartHubs: List<SmartHub>,
    @SerializedName("smartLamps") val smartLamps: List<SmartLamp>?,
    @SerializedName("smartExtenders") val smartExtenders: List<SmartExtender>?,
    @SerializedName("smartMoves") val smartMoves: List<MotionDetector>?
) {

    /**
     * Copies only id, password and name, so the hub, lamp, extender and motion lists are dropped,
     * and isOnboarding and active are always false.
     */
    fun toSmartGarden(): SmartGarden {
        return SmartGarden(
            id = id,
            password = password,
            name = name,
            isOnboarding = false,
            active = false
        )
    }
}
