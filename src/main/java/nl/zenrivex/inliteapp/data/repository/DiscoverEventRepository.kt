/*
 * Passes smart hub discover events, looked up by garden id and device id, straight to the local
 * data source as suspend calls, adding no logic of its own.
 */
package nl.zenrivex.inliteapp.data.repository

import nl.zenrivex.inliteapp.data.local.LocalDiscoverEventDataSource
import nl.zenrivex.inliteapp.domain.model.local.SmartHubDiscoverEvent

class DiscoverEventRepository(private val localDataSource: LocalDiscoverEventDataSource) {

    suspend fun findById(gardenId: String, deviceId: Int): SmartHubDiscoverEvent? =
        localDataSource.findById(gardenId, deviceId)

    suspend fun save(smartHubDiscoverEvent: SmartHubDiscoverEvent) =
        localDataSource.save(smartHubDiscoverEvent)

    suspend fun setAllInitial(gardenId: String) = localDataSource.setAllInitial(gardenId)
}
