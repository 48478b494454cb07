/*
 * Keeps local smart-garden data by passing most calls straight to SmartGardenDao, while create and
 * save also write a ConnectionState row for each garden through ConnectionStateDao. Those rows
 * copy connection states from the active garden's existing row, falling back to INITIAL when it
 * has none. Both methods write connection states before the gardens themselves.
 */
package nl.zenrivex.inliteapp.data.local

import androidx.lifecycle.LiveData
import nl.zenrivex.inliteapp.data.local.database.dao.ConnectionStateDao
import nl.zenrivex.inliteapp.data.local.database.dao.SmartGardenDao
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState

class LocalSmartGardenDataSource(
    private val smartGardenDao: SmartGardenDao,
    private val connectionStateDao: ConnectionStateDao,
) {

    fun getActiveGarden(): LiveData<SmartGarden> = smartGardenDao.getActiveGarden()

    fun findById(id: String): LiveData<SmartGarden> = smartGardenDao.findById(id)

    suspend fun findByIdSuspend(id: String): SmartGarden? = smartGardenDao.findByIdSuspend(id)

    suspend fun getAllSuspend(): List<SmartGarden> = smartGardenDao.getAllSuspend()

    suspend fun getOnboardingGardensSuspend(): List<SmartGarden> = smartGardenDao.getAllSuspend(true)

    fun getAll(): LiveData<List<SmartGarden>> = smartGardenDao.getAll()

    suspend fun getActiveGardenSuspend(): SmartGarden? = smartGardenDao.getActiveGardenSuspend()

    suspend fun switchActiveGarden(id: String) = smartGardenDao.switchGarden(id)

    suspend fun removeOnboarding(id: String) = smartGardenDao.removeOnboarding(id)

    suspend fun setAllInactive() = smartGardenDao.setAllInactive()

    suspend fun deleteGarden(id: String) = smartGardenDao.deleteById(id)

    suspend fun deleteAll() = smartGardenDao.deleteAll()

    suspend fun create(
        smartGarden: SmartGarden,
        activeGardenId: String,
    ) {
        // Only the mesh network state comes from the active garden's row; every other field keeps
        // what the ConnectionState constructor sets.
        val connectionState = ConnectionState(gardenId = smartGarden.id).apply {
            val oldConnectionState = connectionStateDao.findByGardenIdSuspend(activeGardenId)
            meshNetworkConnectionState = oldConnectionState?.meshNetworkConnectionState ?: ConnectionState.State.INITIAL
        }
        connectionStateDao.save(connectionState)
        smartGardenDao.save(smartGarden)
    }

    suspend fun save(
        smartGardens: List<SmartGarden>,
        activeGardenId: String,
        internetState: ConnectionState.HardwareState,
        bluetoothState: ConnectionState.HardwareState
    ) {
        // Read once outside the map, so every garden gets the same copied values: saving three
        // gardens yields three ConnectionState rows, each with the active garden's bridge and mesh
        // states and the passed hardware states.
        val oldConnectionState = connectionStateDao.findByGardenIdSuspend(activeGardenId)
        val connectionStates = smartGardens.map { smartGarden ->
            ConnectionState(gardenId = smartGarden.id).apply {
                // A missing active-garden row, for example when activeGardenId matches no row,
                // resets both copied states to INITIAL.
                smartBridgeConnectionState = oldConnectionState?.smartBridgeConnectionState ?: ConnectionState.State.INITIAL
                meshNetworkConnectionState = oldConnectionState?.meshNetworkConnectionState ?: ConnectionState.State.INITIAL
                internetHardwareState = internetState
                bluetoothHardwareState = bluetoothState
            }
        }
        // An empty smartGardens list still reaches both DAOs, as two empty lists.
        connectionStateDao.save(connectionStates)
        smartGardenDao.save(smartGardens)
    }

    suspend fun updateName(id: String, name: String) = smartGardenDao.updateName(id, name)
}
