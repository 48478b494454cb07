/*
 * Turns a MeshCommand into a request that can be sent as JSON. The constructor is private, so
 * initFrom is the only way to create one, and toJsonObject then serializes it through Gson.
 */
package nl.zenrivex.inliteapp.domain.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import nl.zenrivex.inliteapp.utils.mesh.MeshCommand
import org.json.JSONException
import org.json.JSONObject

data class MeshMessageRequest private constructor(
    @SerializedName("isAcknowledged")
    val isAcknowledged: Boolean,

    @SerializedName("isHighPriority")
    val isHighPriority: Boolean,

    @SerializedName("data")
    val data: List<Int>,

    @SerializedName("deviceId")
    val deviceId: Int
) {
    companion object {
        fun initFrom(meshCommand: MeshCommand): MeshMessageRequest =
            MeshMessageRequest(
                isAcknowledged = meshCommand.isAcknowledged,
                isHighPriority = meshCommand.isHighPriority(),
                data = meshCommand.data.map { it.toUByte().toInt() },
                deviceId = meshCommand.deviceId
            )
    }
    
    /**
     * Gives null rather than throwing when the Gson output cannot be parsed.
     */
    fun toJsonObject(gson: Gson): JSONObject? = try {
        JSONObject(gson.toJson(this))
    } catch (e: JSONException) {
        null
    }
}
