package nl.zenrivex.inliteapp.data.manager

import java.util.Calendar
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.LightZone
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.domain.model.Routine
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.utils.events.RefreshRoutinesEvent
import nl.zenrivex.inliteapp.utils.ext.getUtcOffset
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import org.greenrobot.eventbus.EventBus

/**
 * Manager containing local copies of routines on the SGC. The first key in this map is the ID of the SGC.
 */
class GardenRoutineManager {

    /**
     * A Map that has a list of all RTCTimers for each SGC. Per SGC there can be X amount of timers.
     */
    private val ROUTINES: MutableMap<Int, MutableList<RTCTimer>> = HashMap()

    fun add(deviceId: Int, rtcTimer: RTCTimer) {
        val rtcTimers = ROUTINES.getOrPut(deviceId) { mutableListOf() }

        // A second timer with an already stored number is dropped, so the first one added wins.
        if (!contains(rtcTimers, rtcTimer)) {
            rtcTimers.add(rtcTimer)
        }
    }

    /**
     * <p>Add all RTCTimers based on past or present routines.</p>
     *
     *
     * <p>Previous entries are removed.
     * If the device already has a timer with the same RTCTimer number, the entry is not added to the store.
     * This is to make sure there are no ambiguous entries.</p>
     */
    fun addFromApi(deviceId: Int, rtcTimers: List<RTCTimer>) {
        // Empty the current RTCTimers
        clear()

        for (rtcTimer in rtcTimers) {
            add(deviceId, rtcTimer)
        }
    }

    private fun contains(rtcTimers: List<RTCTimer>, rtcTimer: RTCTimer): Boolean {
        return rtcTimers.any { it.index == rtcTimer.index }
    }

    /**
     * Retrieve the stored timer equal to the given timer, searching all devices.
     */
    operator fun get(rtcTimer: RTCTimer): RTCTimer? {
        for (deviceId in ROUTINES.keys) {
            val rtcTimers = ROUTINES[deviceId] ?: continue
            // This uses equality, unlike add(), which compares only the timer number. HashMap key
            // order is unspecified, so with several equal timers the device that answers is
            // arbitrary.
            val index = rtcTimers.indexOf(rtcTimer)
            if (index != -1) {
                return rtcTimers[index]
            }
        }
        return null
    }

    operator fun get(deviceId: Int): List<RTCTimer> {
        return ROUTINES[deviceId] ?: listOf()
    }

    operator fun get(deviceId: Int, rtcTimer: RTCTimer): RTCTimer? {
        return ROUTINES[deviceId]?.firstOrNull { it == rtcTimer }
    }

    private fun exists(deviceId: Int, rtcTimer: RTCTimer): Boolean {
        return get(deviceId, rtcTimer) != null
    }

    /**
     * Deletes all entries equal to rtcTimer from every device. These entries are not sent to the mesh device,
     * only the local store is updated.
     */
    fun delete(rtcTimer: RTCTimer) {
        for (deviceId in ROUTINES.keys) {
            val rtcTimers = ROUTINES[deviceId] ?: continue

            val iterator: MutableIterator<RTCTimer> = rtcTimers.iterator()

            // Removing through the iterator avoids a ConcurrentModificationException while the
            // list is being walked.
            while (iterator.hasNext()) {
                if (iterator.next() == rtcTimer) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Synchronizes RTC timer numbers and timer properties for a given device.
     *
     * @param deviceId the ID of the device to synchronize timers for
     * @param oobTimer the RTC timer with updated properties
     */
    @Synchronized
    fun sync(deviceId: Int, oobTimer: RTCTimer) {
        var rtcTimers: MutableList<RTCTimer>? = ROUTINES[deviceId]

        // If no timers are found for the host, we add the timer to an empty list
        if (rtcTimers == null) {
            add(deviceId, oobTimer)
        } else {
            // For an empty list lastIndex is -1 and the range 0..-1 is empty, so index stays -1.
            val lastIndex = rtcTimers.size - 1

            // Find the current index of the timer
            var index = -1
            for (i in 0..lastIndex) {
                val current = rtcTimers[i]
                // Matching is by timer number (index), not by equality. An incoming timer
                // therefore replaces whatever stored timer holds the same number.
                if (current.index == oobTimer.index) {
                    index = i
                    break
                }
            }

            // An outlet mask of 0, or 128 (stored as the byte -128), means this timer is removed
            // rather than stored.
            val remove = oobTimer.outletMask == 0.toByte() || oobTimer.outletMask == 128.toByte()

            // When the timer is not in our store yet, add it when the timer is not marked as removed.
            // Otherwise remove the stored timer when it is marked as removed, or replace it.
            if (index == -1) {
                if (!remove) {
                    rtcTimers.add(oobTimer)
                }
            } else {
                if (remove) {
                    rtcTimers.removeAt(index)
                } else {
                    rtcTimers[index] = oobTimer
                }
            }
        }

        // Notify other components that ROUTINES has been updated
        EventBus.getDefault().post(RefreshRoutinesEvent())
    }

    /**
     * Check if the stored timer of the light zone's device has the light zone's output flagged.
     */
    fun isLightZoneActive(lightZone: LightZone, rtcTimer: RTCTimer?): Boolean {
        if (rtcTimer != null) {
            // The lookup uses equality and checks only the light zone's own device.
            val timer = get(lightZone.deviceId, rtcTimer) ?: return false
            return timer.isLightZoneFlagged(lightZone.outputId)
        }
        return false
    }

    /**
     * Clears the entire map of RTCTimers
     */
    fun clear() {
        ROUTINES.clear()
    }

    fun getActiveUniqueRoutines(): List<RTCTimer> {
        val rtcTimers = mutableListOf<RTCTimer>()

        for (deviceId in ROUTINES.keys) {
            val deviceRoutines = ROUTINES[deviceId] ?: continue

            for (rtcTimer in deviceRoutines) {
                // Equality is used here, so a timer stored on several devices is listed once.
                // Inactive timers are skipped.
                if (!rtcTimers.contains(rtcTimer) && rtcTimer.isActive) {
                    rtcTimers.add(rtcTimer)
                }
            }
        }

        return rtcTimers
    }

    /**
     * Find a timer whose string representation equals the given name.
     */
    fun findByObjectId(name: String): RTCTimer? =
            ROUTINES.values
                    .flatten()
                    .firstOrNull { it.toString() == name }

    fun remove(rtcTimer: RTCTimer, dataModelSender: DataModelSender) {
        for (deviceId in ROUTINES.keys) {
            val deviceRoutines = ROUTINES[deviceId] ?: continue
            val iterator: MutableIterator<RTCTimer> = deviceRoutines.iterator()

            while (iterator.hasNext()) {
                if (iterator.next() == rtcTimer) {
                    val delete = RTCTimer.Builder()
                            .copyAll(rtcTimer)
                            .markAsRemoved()
                            .build()

                    // The removal is sent for each device that holds an equal timer, before it
                    // leaves the local store.
                    dataModelSender.sendRTCTimer(deviceId, delete)

                    iterator.remove()
                }
            }
        }
    }

    fun send(oldRTCTimer: RTCTimer,
             newRTCTimer: RTCTimer,
             lightZones: List<LightZone>,
             dataModelSender: DataModelSender,
             firmwareVersion: Int) {
        // All equality checks below compare against this rebuilt copy, not against oldRTCTimer
        // itself.
        val cleansedOldRTCTimer = RTCTimer.Builder()
                .copy(oldRTCTimer)
                .build()

        val deviceIds: MutableList<Int> = mutableListOf()

        // Each device ID is kept once, in first-seen order, so each device is handled once.
        for (lightZone in lightZones) {
            if (deviceIds.contains(lightZone.deviceId)) continue
            deviceIds.add(lightZone.deviceId)
        }

        // If there are any timers related to the light zones
        for (deviceId in deviceIds) {
            val rtcTimers = ROUTINES[deviceId]
            if (rtcTimers != null && exists(deviceId, cleansedOldRTCTimer)) {
                for (rtcTimer in rtcTimers) {
                    if (rtcTimer == cleansedOldRTCTimer) {
                        val lights = intersect(lightZones, deviceId)
                        RTCTimer.Builder(rtcTimer)
                                .copy(newRTCTimer)
                                .flagOutlets(lights)

                        dataModelSender.sendRTCTimer(deviceId, rtcTimer)
                    }
                }

            } else {
                val rtcTimers = this.ROUTINES.getOrPut(deviceId) { mutableListOf() }

                val lights = intersect(lightZones, deviceId)
                // The free number is found before the new timer is added, so the new timer never
                // counts its own slot as occupied.
                val new: RTCTimer =
                        RTCTimer.Builder(newRTCTimer)
                                .index(findEmptyIndex(deviceId, firmwareVersion))
                                .copy(newRTCTimer)
                                .flagOutlets(lights)
                                .build()

                rtcTimers.add(new)

                dataModelSender.sendRTCTimer(deviceId, new)
            }
        }

        // If there are rtcTimers related to a routine, but not related to any light zone
        for (deviceId in ROUTINES.keys) {
            val rtcTimers = ROUTINES[deviceId] ?: continue
            val lights = intersect(lightZones, deviceId)

            if (rtcTimers.contains(newRTCTimer) && lights.isEmpty()) {
                val routine = rtcTimers[rtcTimers.indexOf(newRTCTimer)]
                RTCTimer.Builder(routine)
                        .markAsRemoved()

                rtcTimers.remove(routine)

                dataModelSender.sendRTCTimer(deviceId, routine)
            }
        }
    }

    /**
     * Returns the light zones that belong to the given SGC.
     */
    private fun intersect(lightZones: List<LightZone>, deviceId: Int): List<LightZone> {
        val sharedLightZones: MutableList<LightZone> = ArrayList(lightZones.size)

        for (lightZone in lightZones) {
            if (lightZone.deviceId == deviceId) {
                sharedLightZones.add(lightZone)
            }
        }

        return sharedLightZones
    }

    fun getSmartHubsToUpdate(
            gardenRepository: SmartGardenRepository,
            deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
            lightZones: List<LightZone>,
            routine: Routine
    ): List<SmartHub> {
        // runBlocking blocks the calling thread until the repository returns.
        val activeGarden: SmartGarden? = runBlocking { gardenRepository.getActiveGardenSuspend() }

        val smartHubs = mutableListOf<SmartHub>()

        for (lightZone in lightZones) {
            // Find a Smart Hub based on this light zone
            val smartHub = runBlocking {
                // Without an active garden no device info is looked up, so no hubs are found.
                val deviceInfoEvent = activeGarden?.let {
                    deviceInfoEventRepository.findByIdSuspended(it.id, lightZone.deviceId)
                }
                deviceInfoEvent?.concrete
            }

            // This check also skips null and non-SmartHub results.
            if (smartHub is SmartHub) {
                // Check if the list of smart hubs to update already contains the smart hub found
                if (!smartHubs.contains(smartHub)) {
                    smartHubs.add(smartHub)
                }
            }
        }

        // Also include smart hubs that hold this timer but have none of the given light zones
        if (routine.isRTCTimer()) {
            for (deviceId in ROUTINES.keys) {
                // If there are no routines for this device, skip
                val rtcTimers = ROUTINES[deviceId] ?: continue

                val smartHub = runBlocking {
                    val deviceInfoEvent = activeGarden?.let {
                        deviceInfoEventRepository.findByIdSuspended(
                                activeGarden.id, deviceId
                        )
                    }
                    deviceInfoEvent?.concrete
                }

                val sharedLightZones = intersect(lightZones, deviceId)

                // Hubs that hold this timer but own none of the given light zones are included
                // too, so they get the change.
                if (rtcTimers.contains(routine.asRTCTimer()) && sharedLightZones.isEmpty() && !smartHubs.contains(smartHub) && smartHub is SmartHub) {
                    smartHubs.add(smartHub)
                }
            }
        }

        return smartHubs
    }

    fun findEmptyIndex(deviceId: Int, firmwareVersion: Int): Byte {
        // A device with no list yet always gets number 0.
        val rtcTimers = ROUTINES[deviceId] ?: return 0

        val preferredRTCIndexes = listOf(0, 5, 10, 15, 16, 21, 26, 31)
        val occupiedRTCIndex: MutableList<Byte> = ArrayList(rtcTimers.size)

        val forFirmwareSixThreeAndAbove: List<Int> = (0..31).toMutableList()
        // The union keeps the preferred numbers first and then appends the rest of 0..31 in
        // ascending order, giving 0, 5, 10, 15, 16, 21, 26, 31, 1, 2, 3 and so on. With 0 and 5
        // occupied, this order yields 10, while the plain range yields 1.
        val forFirmwareSixThreeAndAboveAndOneThirtySevenAndAbove = preferredRTCIndexes.union((0..31).toMutableList())

        val availableRTCIndexes: Collection<Int> =
                if (supportsAllRTCTimerNumbers(firmwareVersion))
                    forFirmwareSixThreeAndAbove
                else
                    forFirmwareSixThreeAndAboveAndOneThirtySevenAndAbove

        for (rtcTimer in rtcTimers) {
            occupiedRTCIndex.add(rtcTimer.index)
        }

        for(i in availableRTCIndexes) {
            if (!occupiedRTCIndex.contains(i.toByte())) {
                return i.toByte()
            }
        }

        // All 32 numbers are taken, so 0xFF is returned, which is -1 as a signed Byte.
        return 0xFF.toByte()
    }

    fun getSmartHubsToUpdateForRemove(
            gardenRepository: SmartGardenRepository,
            deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
            rtcTimer: RTCTimer
    ): List<SmartHub> {
        val hubs: MutableList<SmartHub> = ArrayList()
        val activeGarden: SmartGarden? = runBlocking { gardenRepository.getActiveGardenSuspend() }

        for (deviceId in ROUTINES.keys) {
            val currentRTCTimers = ROUTINES[deviceId] ?: continue

            for (currentRTCTimer in currentRTCTimers) {
                // A hub is added once per equal timer it holds, so the list can contain the same
                // hub more than once.
                if (currentRTCTimer == rtcTimer) {
                    val smartHub = runBlocking {
                        val deviceInfoEvent = activeGarden?.let {
                            deviceInfoEventRepository.findByIdSuspended(it.id, deviceId)
                        }
                        deviceInfoEvent?.concrete
                    }

                    if (smartHub is SmartHub) {
                        hubs.add(smartHub)
                    }
                }
            }
        }

        return hubs
    }

    val uTCHourDifference: Int
        get() {
            // The offset is read from the current default time zone on every access.
            val calendar = Calendar.getInstance()

            return calendar.getUtcOffset()
        }

    fun withinDayHours(hours: Int): Int = when {
        // Negative hours are shifted once, so -3 gives 21 and 27 gives 3. Values below -24 stay
        // negative, for example -30 gives -6.
        hours < 0 -> hours + 24
        else -> hours % 24
    }

    fun displayHours(hours: Int): Int {
        var h = hours

        // Only one shift of 24 is applied, so 25 gives 1 but 50 gives 26.
        if (h < 0) {
            h += 24
        } else if (h >= 24) {
            h -= 24
        }
        return h
    }

    fun replace(deviceId: Int, rtcTimers: List<RTCTimer>) {
        // The list is copied, so later changes to the caller's list do not reach the store. Any
        // previous list for the device is dropped.
        ROUTINES[deviceId] = rtcTimers.toMutableList()
    }

    private fun supportsAllRTCTimerNumbers(firmwareVersion: Int): Boolean =
            firmwareVersion in 37..99 || firmwareVersion >= 137 || firmwareVersion == -1
}
