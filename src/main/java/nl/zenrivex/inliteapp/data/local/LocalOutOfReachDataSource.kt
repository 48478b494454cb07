/*
 * Keeps a per-device count of out-of-reach events in the local database through OutOfReachDao.
 * Increment and reset both look up the device's row, change its count in place or build a new row
 * for the garden, save it and return the resulting count. ensureOutOfReach seeds zero-count rows
 * for a garden's devices that have none.
 */
package nl.zenrivex.inliteapp.data.local

import java.util.Date
import nl.zenrivex.inliteapp.data.local.database.dao.OutOfReachDao
import nl.zenrivex.inliteapp.domain.model.local.OutOfReach

class LocalOutOfReachDataSource(private val outOfReachDao: OutOfReachDao) {

    suspend fun incrementOutOfReachCount(gardenId: String, deviceId: Int, deviceConnectionDate: Date): Int {
        // The lookup is by device id alone, so gardenId only matters when no row exists and a new
        // one is created with count 1.
        val outOfReach = outOfReachDao.findByDeviceId(deviceId)?.apply {
            outOfReachCount++
        } ?: OutOfReach(gardenId, deviceId, 1)

        outOfReachDao.save(outOfReach)

        return outOfReach.outOfReachCount
    }

    suspend fun resetOutOfReachCount(gardenId: String, deviceId: Int): Int {
        val outOfReach = outOfReachDao.findByDeviceId(deviceId)?.apply {
            outOfReachCount = 0
        } ?: OutOfReach(gardenId, deviceId, 0)

        outOfReachDao.save(outOfReach)

        return outOfReach.outOfReachCount
    }

    // Stores a zero-count entry for every device of the garden that has no entry yet
    suspend fun ensureOutOfReach(gardenId: String, deviceIds: List<Int>) {
        val existingOutOfReach = outOfReachDao.findByGardenId(gardenId)
        val existingDeviceIds = existingOutOfReach?.map { it.deviceId }
        // If the garden has no rows (null result), no id counts as existing and every id is saved.
        // Example: ids [1, 2, 3] with only device 2 stored saves rows for 1 and 3.
        val notExistingDeviceIds = deviceIds.filterNot { existingDeviceIds?.contains(it) ?: false }
        for (id in notExistingDeviceIds) {
            val outOfReach = OutOfReach(gardenId, id, 0)
            outOfReachDao.save(outOfReach)
        }
    }

    suspend fun findByGardenId(gardenId: String) = outOfReachDao.findByGardenId(gardenId)
}
