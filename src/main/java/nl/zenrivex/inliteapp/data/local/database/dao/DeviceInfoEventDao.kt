/*
 * Stores per-device records in device_info_discovery, found by garden_id plus the integer
 * hardware_id. Reads come as LiveData, suspend or blocking variants of the same queries. Updates
 * change single columns (state, data with updated_at, and the separate hardwareId column) without
 * loading the entity. Deletes go by a device list, by garden, or across the whole table. The
 * hardware_id filter that updateSmarthubData, updateHardwareId and findByDeviceId use ignores the
 * garden, so they reach matching rows in every garden.
 */
package nl.zenrivex.inliteapp.data.local.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent

/**
 * Dao to store the devices received from Smarthub when the App was asking for complete set of devices.
 */
@Dao
interface DeviceInfoEventDao {

    /**
     * Observable list of the garden's devices. Room emits an empty list, not null, when none are
     * stored, and re-emits after any change to the table.
     */
    @Query("SELECT * FROM device_info_discovery WHERE garden_id = :gardenId")
    fun findByGardenId(gardenId: String): LiveData<List<DeviceInfoEvent>>

    /**
     * One-shot read of the same list. It is empty when the garden has no devices.
     */
    @Query("SELECT * FROM device_info_discovery WHERE garden_id = :gardenId")
    suspend fun findByGardenIdSuspend(gardenId: String): List<DeviceInfoEvent>

    /**
     * Filters on hardware_id only, so if the same device number exists in two gardens, the row
     * returned is whichever SQLite finds first.
     */
    @Query("SELECT * FROM device_info_discovery WHERE hardware_id = :deviceId LIMIT 1")
    suspend fun findByDeviceId(deviceId: Int): DeviceInfoEvent?

    @Query("SELECT * FROM device_info_discovery WHERE garden_id = :gardenId AND hardware_id = :deviceId LIMIT 1")
    fun findOne(gardenId: String, deviceId: Int): LiveData<DeviceInfoEvent>

    /**
     * Garden-scoped lookup that returns null when absent. findOneBlocking runs the same query
     * without suspending, so it holds the calling thread until the read ends.
     */
    @Query("SELECT * FROM device_info_discovery WHERE garden_id = :gardenId AND hardware_id = :deviceId LIMIT 1")
    suspend fun findOneSuspend(gardenId: String, deviceId: Int): DeviceInfoEvent?

    @Query("SELECT * FROM device_info_discovery WHERE garden_id = :gardenId AND hardware_id = :deviceId LIMIT 1")
    fun findOneBlocking(gardenId: String, deviceId: Int): DeviceInfoEvent?

    @Query("UPDATE device_info_discovery SET state = :state WHERE garden_id = :gardenId AND hardware_id IN (:deviceIds)")
    suspend fun updateState(
        gardenId: String,
        state: Int,
        deviceIds: List<Int>
    )

    /**
     * This overload has no device list and sets the state on every device of the garden. The
     * overload above expands deviceIds into an IN clause, so an empty list there changes nothing.
     */
    @Query("UPDATE device_info_discovery SET state = :state WHERE garden_id = :gardenId")
    suspend fun updateState(
        gardenId: String,
        state: Int
    )

    /**
     * Used to update data received from smarthub.
     */
    @Query("UPDATE device_info_discovery SET data = :data WHERE hardware_id = :deviceId")
    suspend fun updateSmarthubData(
        deviceId: Int,
        data: ByteArray
    )

    /**
     * Used to update data received from smarthub.
     */
    @Query("UPDATE device_info_discovery SET data = :data, updated_at = :updatedAt WHERE garden_id = :gardenId AND hardware_id=:deviceId")
    suspend fun updateData(
        gardenId: String,
        deviceId: Int,
        data: ByteArray,
        updatedAt: Long
    )

    /**
     * Used to update data received from smarthub.
     */
    @Query("UPDATE device_info_discovery SET hardwareId = :hardwareId WHERE hardware_id = :deviceId")
    suspend fun updateHardwareId(
        deviceId: Int,
        hardwareId: String
    )

    /**
     * Save one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(deviceInfoEvent: DeviceInfoEvent)

    /**
     * Removes only the listed devices of one garden. An empty list deletes nothing.
     */
    @Query("DELETE FROM device_info_discovery WHERE garden_id = :gardenId AND hardware_id IN (:deviceIds)")
    suspend fun deleteByIds(gardenId: String, deviceIds: List<Int>)

    /**
     * Clears one garden's devices and leaves other gardens untouched.
     */
    @Query("DELETE FROM device_info_discovery WHERE garden_id = :gardenId")
    suspend fun deleteByGardenId(gardenId: String)

    /**
     * Empties the table for all gardens.
     */
    @Query("DELETE FROM device_info_discovery")
    suspend fun deleteAll()
}
