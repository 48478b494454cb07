/*
 * Stores the latest info event per garden and device through the DAO. save merges new data into an
 * existing row or creates one, and update writes data with a fresh timestamp. The other calls pass
 * straight through to the DAO, with state enums stored by their ordinal.
 */
package nl.zenrivex.inliteapp.data.local

import androidx.lifecycle.LiveData
import java.util.Calendar
import nl.zenrivex.inliteapp.data.local.database.dao.DeviceInfoEventDao
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent

class LocalDatabaseDeviceInfoEventDataSource(private val deviceInfoEventDao: DeviceInfoEventDao) {
    /**
     * The state argument is used only when no row exists yet, so an existing row keeps its stored
     * state. The lookup uses the DAO's blocking finder.
     */
    suspend fun save(gardenId: String, deviceId: Int, data: ByteArray, state: DeviceInfoEvent.State = DeviceInfoEvent.State.IsConnected, hardwareId: String? = null) {
        val now = Calendar.getInstance().timeInMillis
        // New events start with both timestamps set to now
        val entity = deviceInfoEventDao.findOneBlocking(gardenId, deviceId) ?: DeviceInfoEvent(
            gardenId, deviceId, data, state, now, now
        )

        entity.updatedAt = now
        // A null hardwareId leaves the stored value unchanged instead of clearing it.
        if (hardwareId != null) entity.hardwareId = hardwareId
        entity.data = data

        deviceInfoEventDao.save(entity)
    }

    fun get(gardenId: String, deviceId: Int): LiveData<DeviceInfoEvent> = deviceInfoEventDao.findOne(gardenId, deviceId)

    fun getAll(gardenId: String): LiveData<List<DeviceInfoEvent>> = deviceInfoEventDao.findByGardenId(gardenId)

    suspend fun updateHardwareId(deviceId: Int, hardwareId: String) = deviceInfoEventDao.updateHardwareId(deviceId, hardwareId)

    suspend fun updateSmarthubData(deviceId: Int, data: ByteArray) = deviceInfoEventDao.updateSmarthubData(deviceId, data)

    suspend fun getAllSuspended(gardenId: String) = deviceInfoEventDao.findByGardenIdSuspend(gardenId)

    suspend fun delete(gardenId: String, deviceIds: List<Int>) = deviceInfoEventDao.deleteByIds(gardenId, deviceIds)

    suspend fun deleteAll() = deviceInfoEventDao.deleteAll()

    /**
     * The state is written as its enum ordinal, so reordering the State constants would change the
     * meaning of rows already stored.
     */
    suspend fun setState(gardenId: String, deviceIds: List<Int>, state: DeviceInfoEvent.State) = deviceInfoEventDao.updateState(gardenId, state.ordinal, deviceIds)

    suspend fun setState(gardenId: String, state: DeviceInfoEvent.State) = deviceInfoEventDao.updateState(gardenId, state.ordinal)

    /**
     * Unlike save, this never creates a row; it only asks the DAO to write data and the current
     * time for this garden and device.
     */
    suspend fun update(gardenId: String, deviceId: Int, data: ByteArray) {
        val now = Calendar.getInstance().timeInMillis

        deviceInfoEventDao.updateData(gardenId, deviceId, data, now)
    }

    suspend fun findOneSuspended(gardenId: String, deviceId: Int) = deviceInfoEventDao.findOneSuspend(gardenId, deviceId)
}
