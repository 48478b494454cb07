/*
 * Keeps a per-garden, per-device out-of-reach counter in devices_out_of_reach. A row must exist
 * before it can be counted. Counting happens in bulk across a device list, and a reset removes the
 * row instead of zeroing it.
 */
package nl.zenrivex.inliteapp.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.zenrivex.inliteapp.domain.model.local.OutOfReach

/**
 * Dao to keep track of how often devices were out of reach.
 */
@Dao
interface OutOfReachDao {

    /**
     * Resetting deletes the row, so findByDeviceId afterwards returns null rather than a zero
     * count.
     */
    @Query("DELETE FROM devices_out_of_reach WHERE gardenId = :gardenId AND hardwareId = :deviceId")
    suspend fun resetOutOfReachCount(
        gardenId: String,
        deviceId: Int
    )

    /**
     * Increments existing rows only; a device with no row stays without one. For example, a stored
     * count of 2 becomes 3.
     */
    @Query("UPDATE devices_out_of_reach SET outOfReachCount = outOfReachCount + 1 WHERE gardenId = :gardenId AND hardwareId in (:deviceIds)")
    suspend fun incrementOutOfReachCount(
        gardenId: String,
        deviceIds: List<Int>
    )

    /**
     * On a key conflict REPLACE drops the stored row, including its current count.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(connectionState: OutOfReach)

    @Query("SELECT * FROM devices_out_of_reach WHERE gardenId = :gardenId")
    suspend fun findByGardenId(gardenId: String): List<OutOfReach>

    /**
     * Has no garden filter. If several gardens hold the device number, the first row found is
     * returned.
     */
    @Query("SELECT * FROM devices_out_of_reach WHERE hardwareId = :deviceId")
    suspend fun findByDeviceId(deviceId: Int): OutOfReach?

}
