/*
 * Keeps the stored device records of a garden, smart hubs and smart lamps held as raw bytes by the
 * local data source, in step with what devices report and what the user changes. Most updates
 * follow one path: resolve the active garden id, load the record, take its concrete typed form,
 * change it, serialize it with toByteArray and write it back. Each hub read-change-write here
 * holds hubChanges for its whole run, while lamp changes, saves and deletes run without it. After
 * outlet mode changes, lamps wired to zones that are now off are reported to the reachability
 * manager.
 */
package nl.zenrivex.inliteapp.data.repository

import androidx.lifecycle.LiveData
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import nl.zenrivex.inliteapp.data.local.LocalDatabaseDeviceInfoEventDataSource
import nl.zenrivex.inliteapp.data.manager.DeviceReachabilityManager
import nl.zenrivex.inliteapp.domain.model.Capability
import nl.zenrivex.inliteapp.domain.model.Group
import nl.zenrivex.inliteapp.domain.model.Icon
import nl.zenrivex.inliteapp.domain.model.LightZone
import nl.zenrivex.inliteapp.domain.model.LightZoneMode
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.domain.model.local.SmartHubDiscoverEvent
import nl.zenrivex.inliteapp.utils.mesh.domain.Rgbwi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DefaultDeviceInfoEventRepository(
    private val deviceInfoEventDataSource: LocalDatabaseDeviceInfoEventDataSource,
    private val smartGardenRepository: SmartGardenRepository
) : KoinComponent {
    /**
     * Resolved through Koin on first use rather than passed in; only updateSmartLampState reads
     * it.
     */
    private val reachabilityManager : DeviceReachabilityManager by inject()
    /**
     * A stored hub is read, changed and written back whole: changes run one at a time, or a change
     * read before another one is written undoes it (names stored from the OOB reports were lost).
     */
    private val hubChanges = Mutex()
    /**
     * Observable query for the garden's records; the suspended variant below returns a one-time
     * list instead.
     */
    fun getAllInGarden(gardenId: String): LiveData<List<DeviceInfoEvent>> = deviceInfoEventDataSource.getAll(gardenId)
    suspend fun getAllInGardenSuspended(gardenId: String) = deviceInfoEventDataSource.getAllSuspended(gardenId)
    fun findById(gardenId: String, deviceId: Int): LiveData<DeviceInfoEvent> = deviceInfoEventDataSource.get(gardenId, deviceId)
    suspend fun findByIdSuspended(gardenId: String, deviceId: Int) = deviceInfoEventDataSource.findOneSuspended(gardenId, deviceId)
    /**
     * Looks the device up in the active garden; a missing record or one that is not a SmartHub
     * gives false.
     */
    suspend fun isDeviceRealTimeClockCompatible(deviceId: Int): Boolean {
        val gardenId = smartGardenRepository.getActiveGardenId()
        return when(val smartHub = findByIdSuspended(gardenId, deviceId)?.concrete){
            is SmartHub -> smartHub.isRealTimeClockCompatible
            else -> false
        }
    }

    suspend fun save(gardenId: String, deviceId: Int, data: ByteArray) = deviceInfoEventDataSource.save(gardenId, deviceId, data)
    suspend fun delete(gardenId: String, deviceIds: List<Int>) = deviceInfoEventDataSource.delete(gardenId, deviceIds)
    suspend fun deleteAll() = deviceInfoEventDataSource.deleteAll()
    /**
     * Runs under hubChanges. If the record is not a hub nothing is written, and if
     * moduleInformation is null the hub is written back unchanged; either way lamp reachability is
     * rechecked afterwards, still inside the lock.
     */
    suspend fun updateOutletMode(deviceId: Int, lightZoneMode: LightZoneMode): Unit = hubChanges.withLock {
        val gardenId = smartGardenRepository.getActiveGardenId()
        val event = deviceInfoEventDataSource.findOneSuspended(gardenId, deviceId)
        val smartHub = event?.concrete
        if (smartHub is SmartHub) {
            smartHub.moduleInformation?.updateOutletMode(lightZoneMode)
            deviceInfoEventDataSource.update(gardenId, deviceId, smartHub.toByteArray())
        }
        updateSmartLampState(deviceId)
    }

    /**
     * Same steps as the overload above, but switches the single output given by outputId on or
     * off.
     */
    suspend fun updateOutletMode(deviceId: Int, outputId: Int, isOn: Boolean): Unit = hubChanges.withLock {
        val gardenId = smartGardenRepository.getActiveGardenId()
        val event = deviceInfoEventDataSource.findOneSuspended(gardenId, deviceId)
        val smartHub = event?.concrete
        if (smartHub is SmartHub) {
            smartHub.moduleInformation?.updateOutletMode(outputId, isOn)
            deviceInfoEventDataSource.update(gardenId, deviceId, smartHub.toByteArray())
        }

        updateSmartLampState(deviceId)
    }

    /**
     * Not wrapped in hubChanges: the coroutine Mutex is not reentrant and each updateOutletMode
     * call takes it itself, so an outer lock would suspend forever. Modes are applied one by one,
     * each with its own read and write, and reachability is checked once more at the end.
     */
    suspend fun updateAllOutletMode(deviceId: Int, lightZoneModes: List<LightZoneMode>) {
        lightZoneModes.forEach { updateOutletMode(deviceId, it) }
        updateSmartLampState(deviceId)
    }

    /**
     * Reads every record of the active garden, not just the hub, because lamps are matched to the
     * hub by smartHubId and outputId. Nothing is reported when the hub is missing, and no lamp is
     * marked reachable here.
     */
    private suspend fun updateSmartLampState(smartHubId: Int){
        val gardenId = smartGardenRepository.getActiveGardenId()
        val events = deviceInfoEventDataSource
            .getAllSuspended(gardenId)
            .map { it.concrete }

        val smartHub = events.filterIsInstance<SmartHub>().firstOrNull { it.deviceId == smartHubId }
        val smartLamps = events.filterIsInstance<SmartLamp>()
        val unreachable = smartHub?.let { hub -> hub.lightZones?.getUnreachable(smartHub = hub, smartLamps = smartLamps) }

        unreachable?.forEach {
            reachabilityManager.deviceBecameUnreachable(it.deviceId)
        }
    }

    /**
     * Example: zones with outputId 0 on and 1 off, lamps A (output 1, hub 7), B (output 1, hub 8)
     * and C (output 0, hub 7); for hub 7 the result is [A].
     */
    private fun List<LightZone>.getUnreachable(smartHub: SmartHub, smartLamps: List<SmartLamp>): List<SmartLamp> {
        return this.filter { !it.isStateOn }
            .flatMap { unreachableLightZone ->
                smartLamps.filter { smartLamp ->
                    smartLamp.outputId == unreachableLightZone.outputId.toInt() && smartLamp.smartHubId == smartHub.deviceId
                }
            }
    }

    /**
     * Message layout: byte 3 is the outputId, byte 4 the icon, bytes 5 to the end the UTF-8 name,
     * so the array needs at least four bytes. A four-byte message stores icon 0 and an empty name.
     * If no zone has that outputId the hub is still written back unchanged.
     */
    suspend fun updateOutletName(deviceId: Int, data: ByteArray): Unit = hubChanges.withLock {
        val gardenId = smartGardenRepository.getActiveGardenId()
        val event = deviceInfoEventDataSource.findOneSuspended(gardenId, deviceId)
        val smartHub = event?.concrete ?: return
        if(smartHub !is SmartHub) {
            return
        }

        val outputId = data[3]
        // toUByte keeps icons 128 to 255 positive; a plain toInt on 0x80 would give -128.
        val icon = if (data.size > 4) data[4].toUByte().toInt() else 0
        val name = if (data.size > 5) String(data.copyOfRange(5, data.size), StandardCharsets.UTF_8) else ""
        val lightZone = smartHub.lightZones.firstOrNull { it.outputId == outputId }

        lightZone?.name = name
        lightZone?.iconId = icon
        deviceInfoEventDataSource.update(gardenId, deviceId, smartHub.toByteArray())
    }

    suspend fun updateOutletNames(deviceId: Int, data: ByteArray): Unit = hubChanges.withLock {
        val gardenId = smartGardenRepository.getActiveGardenId()
        val event = deviceInfoEventDataSource.findOneSuspended(gardenId, deviceId)
        val smartHub = event?.concrete
        val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        // Entries start after a three-byte header. Each is an outputId byte, then a size byte that
        // counts the icon byte plus the name bytes.
        buffer.position(3)
        if(smartHub !is SmartHub) {
            return
        }

        // Example entry 02 04 05 41 42 43: output 2, size 4, icon 5, then three name bytes. Size 0
        // means no icon byte, so the icon falls back to Icon.LIGHT.ordinal, and no name; size 1
        // means an icon byte and an empty name.
        while (buffer.hasRemaining()) {
            val outputId = buffer.get()
            val size = buffer.get()
            val iconId = if (size == 0x00.toByte()) Icon.LIGHT.ordinal else buffer.get().toUByte().toInt()
            val nameLength = if (size == 0x01.toByte()) 0x00.toByte() else size
            // Reads nameLength - 1 bytes because the icon byte is counted in the size; a size
            // above 127 is negative as a byte, so the range is empty and no name bytes are read.
            val name = (1 until nameLength)
                .map { buffer.get() }
                .toByteArray()
                .let { String(it, StandardCharsets.UTF_8) }

            // An entry whose outputId has no zone is still read through, so the next entry starts
            // at the right place.
            val lightZone = smartHub.lightZones.firstOrNull { it.outputId == outputId }
            lightZone?.name = name
            lightZone?.iconId = iconId
        }
        // All entries are applied to the in-memory hub first and then stored in one update.
        deviceInfoEventDataSource.update(gardenId, deviceId, smartHub.toByteArray())
    }

    /**
     * Each of the three optional output states goes to the zone with outputId 0, 1 or 2; a null
     * state or a missing zone leaves that zone as it was. The firmware version is overwritten
     * whenever the record is a hub.
     */
    suspend fun updateFromDiscover(discoverEvent: SmartHubDiscoverEvent): Unit = hubChanges.withLock {
        val gardenId = smartGardenRepository.getActiveGardenId()
        val event = deviceInfoEventDataSource.findOneSuspended(gardenId, discoverEvent.deviceId)
        val smartHub = event?.concrete
        if(smartHub !is SmartHub) {
            return
        }

        discoverEvent.outputStateLightZoneOne?.toByte()?.let { data ->
            smartHub.lightZones.firstOrNull { it.outputId == 0.toByte() }?.let {
                it.outputState = data
            }
        }

        discoverEvent.outputStateLightZoneTwo?.toByte()?.let { data ->
            smartHub.lightZones.firstOrNull { it.outputId == 1.toByte() }?.let {
                it.outputState = data
            }
        }

        discoverEvent.outputStateLightZoneThree?.toByte()?.let { data ->
            smartHub.lightZones.firstOrNull { it.outputId == 2.toByte() }?.let {
                it.outputState = data
            }
        }
        smartHub.firmwareVersion = discoverEvent.firmwareVersion
        deviceInfoEventDataSource.update(gardenId, smartHub.deviceId, smartHub.toByteArray())
    }

    /*
        Simply update the 'name' field for the currently selected transformer.
        @param deviceId
        @param data: The raw message; the name starts at offset 3
     */
    suspend fun updateTransformerName(deviceId: Int, data: ByteArray): Unit = hubChanges.withLock {
        val gardenId = smartGardenRepository.getActiveGardenId()
        val event = deviceInfoEventDataSource.findOneSuspended(gardenId, deviceId)
        val concrete = event?.concrete
        if(concrete !is SmartHub){
            return
        }
        // The name runs from offset 3 to the end: a three-byte message stores an empty name, and a
        // shorter array makes copyOfRange throw.
        concrete.name = String(data.copyOfRange(3, data.size), StandardCharsets.UTF_8)
        deviceInfoEventDataSource.update(gardenId, deviceId, concrete.toByteArray())
    }

    /*
        Simply update the 'name' field for the currently selected smartlamp.
        @param deviceId
        @param name: The new name; nothing happens when it is null
     */
    suspend fun updateSmartLampName(deviceId: Int, name: String?){
        // Runs without hubChanges, as only lamp records change here. A record that is missing or
        // not a SmartLamp is left alone, and if toByteArray returns null nothing is written.
        name?.let {
            val gardenId = smartGardenRepository.getActiveGardenId()
            val event = deviceInfoEventDataSource.findOneSuspended(gardenId, deviceId)
            val concrete = event?.concrete ?: return

            if(concrete is SmartLamp){
                concrete.name = it
                concrete.toByteArray()?.let { data ->
                    deviceInfoEventDataSource.update(gardenId, deviceId, data)
                }
            }
        }
    }

    /**
     * Unlike updateSmartLampName, the name here is never null, so it is always stored.
     */
    suspend fun updateTransformerName(deviceId: Int, name: String): Unit = hubChanges.withLock {
        // Locked like the raw-message overload, since both rewrite the whole hub record.
        val gardenId = smartGardenRepository.getActiveGardenId()
        val event = deviceInfoEventDataSource.findOneSuspended(gardenId, deviceId)
        val smartHub = event?.concrete
        if(smartHub !is SmartHub) {
            return
        }
        smartHub.name = name
        deviceInfoEventDataSource.update(gardenId, deviceId, smartHub.toByteArray())
    }

    /*
        Store new device info for a transformer, keeping its stored name and
        the names and icons of its light zones.
        @param gardenId
        @param deviceId
        @param data: The device info in ByteArray
     */
    suspend fun updateTransformerDeviceInfo(gardenId: String, deviceId: Int, data: ByteArray): Unit = hubChanges.withLock {
        // Uses the gardenId passed in, not the active garden.
        val event = deviceInfoEventDataSource.findOneSuspended(gardenId, deviceId)

        // With no stored record the raw data is saved as is, as there is nothing to carry over.
        if(event == null){
            deviceInfoEventDataSource.save(gardenId, deviceId, data)
            return
        }
        val concrete = event.concrete
        if(concrete !is SmartHub){
            return
        }

        // The hub is rebuilt from the new data, keeping the stored hardwareId, and stored values
        // are then copied on by matching outputId. A zone name is kept only when the old one is
        // non-null, while the icon id is copied from any matching zone; zones only in the new data
        // keep what the data gave them.
        val updateInformation = SmartHub(deviceId, concrete.hardwareId, data)
        updateInformation.name = concrete.name
        updateInformation.lightZones.forEach { lightZone ->
            val oldLightZone = concrete.lightZones.firstOrNull { it.outputId == lightZone.outputId }
            oldLightZone?.name?.let { lightZone.name = it }
            oldLightZone?.let { lightZone.iconId = it.iconId }
        }
        // Written with save, the same call used for a new record, rather than update.
        deviceInfoEventDataSource.save(gardenId, deviceId, updateInformation.toByteArray())
    }

    /**
     * Not under hubChanges, since only a lamp record changes.
     */
    suspend fun updateRgbwi(deviceId: Int, rgbwi: Rgbwi) {
        val gardenId = smartGardenRepository.getActiveGardenId()
        val event = deviceInfoEventDataSource.findOneSuspended(gardenId, deviceId)?: return
        val oldSmartLamp = event.concrete
        if(oldSmartLamp !is SmartLamp){
            return
        }

        // A fresh SmartLamp is built from the stored bytes and only its rgbwi is replaced; the
        // concrete object serves just the type check. If toByteArray returns null nothing is
        // written.
        val updateInformation = SmartLamp(event.deviceId, event.hardwareId, event.data)
        updateInformation.rgbwi = rgbwi

        updateInformation.toByteArray()?.let { data ->
            deviceInfoEventDataSource.update(gardenId, deviceId, data)
        }
    }

    suspend fun updateCapability(deviceId: Int, capability: Capability) {
        val gardenId = smartGardenRepository.getActiveGardenId()
        val event = deviceInfoEventDataSource.findOneSuspended(gardenId, deviceId)?: return
        val oldSmartLamp = event.concrete
        if(oldSmartLamp !is SmartLamp){
            return
        }

        // Same rebuild as updateRgbwi, replacing only capability.
        val updateInformation = SmartLamp(event.deviceId, event.hardwareId, event.data)
        updateInformation.capability = capability

        updateInformation.toByteArray()?.let { data ->
            deviceInfoEventDataSource.update(gardenId, deviceId, data)
        }
    }

    /**
     * The hardware id is updated by deviceId alone, without a garden id, before the active garden
     * is refreshed.
     */
    suspend fun updateHardwareId(deviceId: Int, hardwareId: String){
        deviceInfoEventDataSource.updateHardwareId(deviceId, hardwareId)
        smartGardenRepository.updateActiveGarden()
    }
    suspend fun updateSmarthubData(deviceId: Int, data: ByteArray) = deviceInfoEventDataSource.updateSmarthubData(deviceId, data)

    /**
     * Sets the state of one device in the active garden, passed as a one-element list.
     */
    suspend fun setState(deviceId: Int, state: DeviceInfoEvent.State) = deviceInfoEventDataSource.setState(smartGardenRepository.getActiveGardenId(), listOf(deviceId), state)

    // Marks the devices of the active garden as connecting
    suspend fun setAllConnecting() = deviceInfoEventDataSource.setState(smartGardenRepository.getActiveGardenId(), DeviceInfoEvent.State.IsConnecting)

    /**
     * Runs on the IO dispatcher. Only SmartLamp records of the active garden are deleted and hubs
     * stay; with no lamps, delete gets an empty list.
     */
    suspend fun deleteAllSmartLamps(){
        withContext(Dispatchers.IO){
            val gardenId = smartGardenRepository.getActiveGardenId()
            val events = deviceInfoEventDataSource
                .getAllSuspended(gardenId)
                .map { it.concrete }
            val lamps = events.filterIsInstance<SmartLamp>()
            val ids = lamps.map { it.deviceId }
            deviceInfoEventDataSource.delete(gardenId, ids)
        }
    }

    /**
     * A null list leaves the lamp as it was, while an empty list replaces its groups with none.
     * Runs without hubChanges, like the other lamp changes.
     */
    suspend fun updateSmartLampGroup(deviceId: Int, groups: MutableList<Group>?) {
        if(groups == null) {
            return
        }
        val gardenId = smartGardenRepository.getActiveGardenId()
        val event = deviceInfoEventDataSource.findOneSuspended(gardenId, deviceId)
        val concrete = event?.concrete ?: return

        if(concrete is SmartLamp){
            concrete.groups = groups
            concrete.toByteArray()?.let { data ->
                deviceInfoEventDataSource.update(gardenId, deviceId, data)
            }
        }
    }
}
