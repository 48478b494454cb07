/*
 * Tracks whether each device in the active garden is reachable, using last-seen timestamps, and
 * keeps out-of-reach counters in local storage. deviceBecameReachable stamps the time, resets the
 * stored count and publishes IsConnected. A periodic job calls deviceBecameUnreachable for any
 * device silent longer than the threshold. onGardenSwitched clears the in-memory maps, reloads the
 * garden's devices and counts, then restarts the periodic check. Within one garden, the stored
 * count is raised at most once per device, as tracked in countsUppedThisSession.
 */
package nl.zenrivex.inliteapp.data.manager

import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.data.local.LocalOutOfReachDataSource
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.utils.ext.differenceInSeconds
import nl.zenrivex.inliteapp.utils.ext.launchPeriodicAsync

/**
 * A device silent for more than this many seconds is treated as out of reach by the periodic
 * check.
 */
private const val DEVICE_UNREACHABLE_AMOUNT_IN_SECONDS = 30L
/**
 * Period of the check; it is converted to milliseconds below.
 */
private const val DEVICE_UNREACHABLE_CHECK_AMOUNT_IN_SECONDS = 5L
private const val MAX_UNREACHABLE_COUNT = 3

class DeviceReachabilityManager(
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
    private val smartGardenRepository: SmartGardenRepository,
    private val outOfReachDataSource: LocalOutOfReachDataSource,
) {
    /**
     * Last-seen time per device id. The periodic check iterates its keys, and resetValues seeds
     * entries for every device that has a stored count.
     */
    private val deviceConnectionDates = ConcurrentHashMap<Int, Date>()
    /**
     * Cache of the count returned by the data source after each increment or reset.
     */
    private val unreachableCounts = mutableMapOf<Int, Int>()
    /**
     * A null entry means the device is known but not yet decided, as set in resetValues.
     * isDeviceReachable treats null and missing entries as not reachable.
     */
    private val reachabilityStates = mutableMapOf<Int, ReachableState?>()
    /**
     * Maps a garden id to the device ids whose stored count has already been raised.
     * onGardenSwitched does not clear it.
     */
    private val countsUppedThisSession = mutableMapOf<String, MutableList<Int>>()
    private var checkReachabilityJob: Job? = null

    // Interval of the periodic reachability check, in milliseconds
    private var amountInSeconds = TimeUnit.SECONDS.toMillis(DEVICE_UNREACHABLE_CHECK_AMOUNT_IN_SECONDS)

    enum class ReachableState {
        REACHABLE,
        UNREACHABLE,
    }

    private val now: Date
        get() = Calendar.getInstance().time

    /**
     * Read fresh on every access, so each use sees the garden active at that moment.
     */
    private val activeGardenId: String
        get() = smartGardenRepository.getActiveGardenId()

    /**
     * Refreshing the timestamp stops the check from flagging the device until another 30 s pass.
     * The device stays in countsUppedThisSession, so a later loss in the same garden does not
     * raise its count again.
     */
    fun deviceBecameReachable(deviceId: Int) {
        deviceConnectionDates[deviceId] = now
        resetReachability(deviceId)
        reachabilityStates[deviceId] = ReachableState.REACHABLE
        
        CoroutineScope(Dispatchers.IO).launch {
            deviceInfoEventRepository.setState(deviceId, DeviceInfoEvent.State.IsConnected)
        }
    }

    /**
     * Example: device 7 in garden G. The first call raises its count and records 7; later calls
     * skip the increment but still mark it UNREACHABLE and publish IsOutOfReach. While its
     * timestamp stays stale, the periodic check repeats this call every 5 s.
     */
    fun deviceBecameUnreachable(deviceId: Int) {
        if (countsUppedThisSession[activeGardenId] != null) {
            if (countsUppedThisSession[activeGardenId]?.contains(deviceId) == false) {
                incrementOutOfReachCount(deviceId)
            }
        } else {
            incrementOutOfReachCount(deviceId)
        }
        reachabilityStates[deviceId] = ReachableState.UNREACHABLE
        
        CoroutineScope(Dispatchers.IO).launch {
            deviceInfoEventRepository.setState(deviceId, DeviceInfoEvent.State.IsOutOfReach)
        }
    }

    /**
     * The garden id is captured before launching, so the increment targets the garden active at
     * call time. The session list is updated at once, before the stored increment completes. A
     * device that was never seen passes now as its connection date.
     */
    private fun incrementOutOfReachCount(deviceId: Int) {
        val gardenId = activeGardenId
        CoroutineScope(Dispatchers.IO).launch {
            val count = outOfReachDataSource.incrementOutOfReachCount(
                gardenId = gardenId,
                deviceId = deviceId,
                deviceConnectionDate = deviceConnectionDates[deviceId] ?: now
            )
            unreachableCounts[deviceId] = count
        }
        if (countsUppedThisSession[activeGardenId] == null) {
            countsUppedThisSession[activeGardenId] = mutableListOf(deviceId)
        } else {
            countsUppedThisSession[activeGardenId]?.add(deviceId)
        }
    }

    private fun resetReachability(deviceId: Int) {
        val gardenId = activeGardenId
        CoroutineScope(Dispatchers.IO).launch {
            val count = outOfReachDataSource.resetOutOfReachCount(gardenId, deviceId)
            unreachableCounts[deviceId] = count
        }
    }

    /**
     * Example: stamped at 10:00:00 and checked at 10:00:31. If differenceInSeconds yields 31, then
     * 31 > 30 marks the device unreachable.
     */
    private fun checkReachabilityDates() {
        for (deviceId in deviceConnectionDates.keys) {
            val lastUpdateDate = deviceConnectionDates[deviceId] ?: continue
            val diff = differenceInSeconds(now, lastUpdateDate)
            if (diff > DEVICE_UNREACHABLE_AMOUNT_IN_SECONDS) {
                deviceBecameUnreachable(deviceId)
            }
        }
    }

    fun onGardenSwitched() {
        deviceConnectionDates.clear()
        unreachableCounts.clear()
        reachabilityStates.clear()
        // Cancelling first makes isActive false, so the startReachabilityCheck reached through
        // resetValues launches a fresh job.
        checkReachabilityJob?.cancel()
        resetValues()
    }

    /**
     * Devices are marked connecting and set to undecided before counts are ensured and loaded.
     * Each device with a stored count is stamped now, which gives it a full 30 s before the check
     * can flag it.
     */
    private fun resetValues() {
        CoroutineScope(Dispatchers.IO).launch {
            val devices = deviceInfoEventRepository.getAllInGardenSuspended(activeGardenId)
            
            deviceInfoEventRepository.setAllConnecting()
            devices.forEach { reachabilityStates[it.deviceId] = null }
            outOfReachDataSource.ensureOutOfReach(activeGardenId, devices.map { it.deviceId })
            val currentOutOfReach = outOfReachDataSource.findByGardenId(activeGardenId)
            currentOutOfReach?.forEach {
                unreachableCounts[it.deviceId] = it.outOfReachCount
                deviceConnectionDates[it.deviceId] = now
            }
            startReachabilityCheck()
        }
    }

    private fun startReachabilityCheck() {
        // The guard prevents a second periodic job while one is still running.
        if (checkReachabilityJob?.isActive == true) {
            return
        }
        checkReachabilityJob?.cancel()
        checkReachabilityJob = CoroutineScope(Dispatchers.IO).launchPeriodicAsync(amountInSeconds) {
            checkReachabilityDates()
        }
    }

    /**
     * Only sets all devices to connecting in the repository on IO; checkReachabilityJob is left as
     * it is.
     */
    fun stopReachabilityCheck() {
        CoroutineScope(Dispatchers.IO).launch {
            deviceInfoEventRepository.setAllConnecting()
        }
    }

    fun isDeviceReachable(deviceId: Int): Boolean {
        return reachabilityStates[deviceId] == ReachableState.REACHABLE
    }
    
    /**
     * Publishes IsOutOfReach for every device that has a timestamp. reachabilityStates is left as
     * it is, so isDeviceReachable keeps its previous answer.
     */
    fun setAllUnreachable() {
        CoroutineScope(Dispatchers.IO).launch {
            deviceConnectionDates.keys.forEach {
                deviceInfoEventRepository.setState(it, DeviceInfoEvent.State.IsOutOfReach)
            }
        }
    }
}
