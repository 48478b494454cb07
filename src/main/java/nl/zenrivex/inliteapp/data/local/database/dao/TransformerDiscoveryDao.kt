/*
 * Blocking Room access to transformer_discovery, addressed by the gardenId and deviceId pair.
 * Every call holds the calling thread until SQLite finishes.
 */
package nl.zenrivex.inliteapp.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.zenrivex.inliteapp.domain.model.local.TransformerDiscovery

/**
 * Dao to store transformer discoveries in the local database.
 */
@Dao
interface TransformerDiscoveryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(transformerDiscovery: TransformerDiscovery)

    /**
     * gardenId is an Int here, while the other daos take String garden ids.
     */
    @Query("DELETE FROM transformer_discovery WHERE gardenId = :gardenId AND deviceId = :deviceId")
    fun deleteById(gardenId: Int, deviceId: Int)

    /**
     * Returns null when no discovery is stored for the pair.
     */
    @Query("SELECT * FROM transformer_discovery WHERE gardenId = :gardenId AND deviceId = :deviceId LIMIT 1")
    fun findById(gardenId: Int, deviceId: Int): TransformerDiscovery?
}
