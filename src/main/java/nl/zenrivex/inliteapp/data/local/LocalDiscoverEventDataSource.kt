/*
 * Passes SmartHub discover event lookups, saves and deletes to the DAO, and can reset every event
 * of a garden to the initial state.
 */
package nl.zenrivex.inliteapp.data.local

import nl.zenrivex.inliteapp.data.local.database.dao.SmartHubDiscoverEventDao
import nl.zenrivex.inliteapp.domain.model.local.SmartHubDiscoverEvent

class LocalDiscoverEventDataSource(private val localDataSource: SmartHubDiscoverEventDao) {
    suspend fun findById(gardenId: String, deviceId: Int) = localDataSource.findById(gardenId, deviceId)

    suspend fun save(smartHubDiscoverEvent: SmartHubDiscoverEvent) = localDataSource.save(smartHubDiscoverEvent)

    /**
     * The state is stored as its enum ordinal, so this relies on INITIAL keeping its position in
     * State.
     */
    suspend fun setAllInitial(gardenId: String) = localDataSource.setState(gardenId, SmartHubDiscoverEvent.State.INITIAL.ordinal)

    suspend fun deleteAll() = localDataSource.deleteAll()
}
