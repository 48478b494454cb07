/*
 * Blocking Room access to transformer_lat_long_timestamp, keyed by a String gardenId and a
 * deviceId.
 */
package nl.zenrivex.inliteapp.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.zenrivex.inliteapp.domain.model.local.TransformerLatLongTimestamp

@Dao
interface TransformerLatLongTimestampDao {
    /**
     * On a key conflict REPLACE deletes the stored row and inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(transformerLatLongTimestamp: TransformerLatLongTimestamp)

    /**
     * Removing a pair that has no row changes nothing.
     */
    @Query("DELETE FROM transformer_lat_long_timestamp WHERE gardenId = :gardenId AND deviceId = :deviceId")
    fun deleteById(gardenId: String, deviceId: Int)

    /**
     * Returns null when no entry matches the pair.
     */
    @Query("SELECT * FROM transformer_lat_long_timestamp WHERE gardenId = :gardenId AND deviceId = :deviceId LIMIT 1")
    fun findById(gardenId: String, deviceId: Int): TransformerLatLongTimestamp?
}
