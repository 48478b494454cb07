/*
 * Room data-access interface for the connection_state table. Rows are looked up by garden_id,
 * either as observable LiveData or as a one-shot suspend read. Bulk updates overwrite the state
 * columns on every row at once.
 */
package nl.zenrivex.inliteapp.data.local.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState

@Dao
interface ConnectionStateDao {

    /**
     * LIMIT 1 yields the first matching row. The LiveData re-emits whenever the table changes and
     * holds null while no row matches.
     */
    @Query("SELECT * FROM connection_state WHERE garden_id = :gardenId LIMIT 1")
    fun findByGardenId(gardenId: String): LiveData<ConnectionState>

    /**
     * One-shot read of the same row. It returns null when the garden has no row yet.
     */
    @Query("SELECT * FROM connection_state WHERE garden_id = :gardenId LIMIT 1")
    suspend fun findByGardenIdSuspend(gardenId: String): ConnectionState?

    @Query("SELECT * FROM connection_state WHERE state = 1 OR state = 2 LIMIT 1")
    fun findConnected(): ConnectionState?

    @Query("UPDATE connection_state SET smart_bridge_state = :smartBridgeConnectionState, mesh_network_state = :meshNetworkConnectionState")
    fun resetAll(smartBridgeConnectionState: Int, meshNetworkConnectionState: Int)

    /**
     * Save one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(connectionState: ConnectionState)

    /**
     * Save many.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(connectionStates: List<ConnectionState>)

    /**
     * There is no WHERE clause, so every garden's row gets the same mesh value.
     */
    @Query("UPDATE connection_state SET mesh_network_state = :meshState")
    fun updateMeshStateForAll(meshState: Int)
}
