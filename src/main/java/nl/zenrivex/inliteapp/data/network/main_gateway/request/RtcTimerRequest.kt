package nl.zenrivex.inliteapp.data.network.main_gateway.request

import com.google.gson.annotations.SerializedName

/**
 * Data class for RTC Timer config.
 * */
data class RtcTimerRequest(
   @SerializedName("name") val name: String?,
   @SerializedName("nameLength") val nameLength: Int?,
   @SerializedName("index") val index: Int?,
   @SerializedName("outletMask") val outletMask: Int?,
   @SerializedName("daysOfWeekOnMask") val daysOfWeekOnMask: Int?,
   @SerializedName("hourOn") val hourOn: Int?,
   @SerializedName("minuteOn") val minuteOn: Int?,
   @SerializedName("flagsOn") val flagsOn: Int?,
   @SerializedName("daysOfWeekOffMask") val daysOfWeekOffMask: Int?,
   @SerializedName("hourOff") val hourOff: Int?,
   @SerializedName("minuteOff") val minuteOff: Int?,
   @SerializedName("flagsOff") val flagsOff: Int?
)
