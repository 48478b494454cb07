/*
 * Keeps smart hub discover events keyed by garden and device. Writes replace any conflicting row.
 * State changes are applied garden-wide rather than per device.
 */
package nl.zenrivex.inliteapp.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.zenrivex.inliteapp.domain.model.local.SmartHubDiscoverEvent

/**
 * Dao to store smart hub discover events in the local database.
 */
@Dao
interface SmartHubDiscoverEventDao {

    /**
     * Returns null when no event is stored for that garden and device pair.
     */
    @Query("SELECT * FROM smart_hub_discover_event WHERE garden_id = :gardenId AND device_id = :deviceId LIMIT 1")
    suspend fun findById(gardenId: String, deviceId: Int): SmartHubDiscoverEvent?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(smartHubDiscoverEvent: SmartHubDiscoverEvent)

    /**
     * Applies one state value to all of the garden's events, whatever their device.
     */
    @Query("UPDATE smart_hub_discover_event SET state = :state WHERE garden_id = :gardenId")
    suspend fun setState(gardenId: String, state: Int)

    /**
     * Clears the events of every garden.
     */
    @Query("DELETE FROM smart_hub_discover_event")
    suspend fun deleteAll()
}
