/*
 * Reads and writes user_profile rows. Only findById is observable; the other calls block the
 * calling thread.
 */
package nl.zenrivex.inliteapp.data.local.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.zenrivex.inliteapp.domain.model.UserProfile

/**
 * Dao to read info about the user's profile.
 */
@Dao
interface UserProfileDao {
    /**
     * Accepts a null userId, but user_id = NULL is never true in SQL, so the LiveData then holds
     * null.
     */
    @Query("SELECT * FROM user_profile  WHERE user_id = :userId LIMIT 1")
    fun findById(userId: String?): LiveData<UserProfile?>

    /**
     * This is not a suspend function, so it blocks the caller. It returns null when no profile
     * matches.
     */
    @Query("SELECT * FROM user_profile  WHERE user_id = :userId LIMIT 1")
    fun findByIdSuspend(userId: String): UserProfile?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(userProfile: UserProfile)

    /**
     * There is no WHERE clause, so the flag is set on every stored profile.
     */
    @Query("UPDATE user_profile SET receive_newsletter = :receiveNewsLetter")
    fun updateReceiveNewsLetter(receiveNewsLetter: Boolean)
}
