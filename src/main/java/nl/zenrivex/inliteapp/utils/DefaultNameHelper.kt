/*
 * Gives each light zone of a hub that has no name a numbered default name from a string resource,
 * skipping numbers whose formatted name already belongs to a zone. It passes the hub's device id,
 * the zone's output id, the name and the LIGHT icon ordinal to the callback.
 */
package nl.zenrivex.inliteapp.utils

import android.content.Context
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.Icon
import nl.zenrivex.inliteapp.domain.model.SmartHub

fun SmartHub.setDefaultOutputNames(
    context: Context,
    setLightZoneName: (Int, Int, String, Int) -> Unit,
) {
    var index = 1
    // Names are captured once, so names given in this loop are kept apart by the index++ below;
    // e.g. with names for 1 and 2 taken, two unnamed zones get 3 and 4.
    val lightZoneNames = lightZones?.map { it.name }
    lightZones?.forEach { lightZone ->
        if (lightZone.name.isNullOrEmpty()) {
            while (lightZoneNames?.contains(
                    context.getString(
                        R.string.light_zone_default_name,
                        index.toString(),
                    )
                ) == true
            ) {
                // Make sure the number is not already used.
                index++
            }
            setLightZoneName(
                deviceId,
                lightZone.outputId.toInt(),
                context.getString(
                    R.string.light_zone_default_name,
                    index.toString(),
                ),
                Icon.LIGHT.ordinal,
            )
            index++
        }
    }
}
