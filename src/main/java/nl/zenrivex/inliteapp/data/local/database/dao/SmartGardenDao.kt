/*
 * Manages smart_garden rows. Listings are filtered by the is_onboarding flag, and single gardens
 * are found by id. The active flag marks the current garden. Neither update enforces a single
 * active row on its own. Switching therefore needs setAllInactive first and switchGarden second.
 * The active readers then return the first row with active = 1.
 */
package nl.zenrivex.inliteapp.data.local.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.zenrivex.inliteapp.domain.model.SmartGarden

/**
 * Dao to read info about user's smart garden.
 */
@Dao
interface SmartGardenDao {

    /**
     * Observable list. The default false lists gardens that finished onboarding, while true lists
     * those still onboarding.
     */
    @Query("SELECT * FROM smart_garden where is_onboarding = :isOnboarding")
    fun getAll(isOnboarding: Boolean = false): LiveData<List<SmartGarden>>

    /**
     * Returns the gardens whose onboarding flag equals isOnboarding: by default the finished ones.
     */
    @Query("SELECT * FROM smart_garden where is_onboarding = :isOnboarding")
    suspend fun getAllSuspend(isOnboarding: Boolean = false): List<SmartGarden>

    /**
     * Observable single garden. It holds null while no row has this id.
     */
    @Query("SELECT * FROM smart_garden WHERE id = :id LIMIT 1")
    fun findById(id: String): LiveData<SmartGarden>

    /**
     * One-shot read that returns null for an unknown id.
     */
    @Query("SELECT * FROM smart_garden WHERE id = :id LIMIT 1")
    suspend fun findByIdSuspend(id: String): SmartGarden?

    @Query("SELECT * FROM smart_garden where active = 1 LIMIT 1")
    fun getActiveGarden(active: Boolean = true): LiveData<SmartGarden>

    /**
     * Returns the first row with active = 1, or null when no garden is active. LIMIT 1 hides any
     * further active rows.
     */
    @Query("SELECT * FROM smart_garden where active = 1 LIMIT 1")
    suspend fun getActiveGardenSuspend(active: Boolean = true): SmartGarden?

    @Query("UPDATE smart_garden SET active = :active WHERE id = :id")
    suspend fun switchGarden(
        id: String,
        active: Boolean = true
    )

    /**
     * Changes only the name; all other columns stay as stored.
     */
    @Query("UPDATE smart_garden SET name = :name WHERE id = :id")
    suspend fun updateName(id: String, name: String)

    /**
     * There is no WHERE clause, so with the default false every garden becomes inactive, including
     * the one about to be chosen.
     */
    @Query("UPDATE smart_garden SET active = :active")
    suspend fun setAllInactive(active: Boolean = false)

    /**
     * Save one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(smartGarden: SmartGarden)

    /**
     * Save many.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(smartGardens: List<SmartGarden>)

    /**
     * Deleting an id that has no row changes nothing.
     */
    @Query("DELETE FROM smart_garden WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * Clearing the flag moves the garden from getAllSuspend(true)'s results to getAllSuspend()'s.
     */
    @Query("UPDATE smart_garden SET is_onboarding = 0 WHERE id = :id")
    suspend fun removeOnboarding(id: String)

    /**
     * Removes every garden, whether onboarding or not.
     */
    @Query("DELETE FROM smart_garden")
    suspend fun deleteAll()
}
