/*
 * Naming and firmware-range checks over smart hubs.
 */
package nl.zenrivex.inliteapp.utils.ext

import android.content.Context

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartHubType

/**
 * The result of mapIndexed is discarded; it serves only to visit each hub with its position, so
 * blank names are filled in place.
 */
fun List<SmartHub>.ensureDefaultName(context: Context) {
    mapIndexed { index, smartHub ->
        smartHub.ensureDefaultName(context, index)
    }
}

/**
 * True when any hub has firmware outside 33..99 and 133..199 and is not of type SMART_HUB_300.
 * Firmware 120 on another type gives true, and an empty list gives false.
 */
fun List<SmartHub>.hasRgbIncompatibleSmartHubs() =
    map { smartHub ->
        val firmwareRangeSmarthub300 = 33..99
        val firmwareRangeSmarthub300RGB = 133..199
        smartHub.firmwareVersion in firmwareRangeSmarthub300 ||
            smartHub.firmwareVersion in firmwareRangeSmarthub300RGB ||
            smartHub.type == SmartHubType.SMART_HUB_300
    }.any { !it }

/**
 * True only when every hub has firmware in 38..99 or 138..199, so firmware 37 fails; an empty list
 * gives true.
 */
fun List<SmartHub>.isRoutineDaysCompatible() =
    map { smartHub ->
        val firmwareRangeSmarthub300 = 38..99
        val firmwareRangeSmarthub300RGB = 138..199
        smartHub.firmwareVersion in firmwareRangeSmarthub300 ||
            smartHub.firmwareVersion in firmwareRangeSmarthub300RGB
    }.all { it }

fun SmartHub.ensureDefaultName(context: Context, index: Int) = also {
    if (name.isBlank()) {
        // The format uses a 1-based number, so the hub at index 2 gets 3.
        name = String.format(
            context.getString(R.string.smart_hub_default_name),
            index + 1
        )
    }
}
