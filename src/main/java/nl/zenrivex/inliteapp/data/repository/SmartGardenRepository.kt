/*
 * Keeps the app's gardens and their devices in step between the local database, the remote garden
 * and user services, and the Bluetooth mesh helper. The currently active garden id is held in
 * memory in activeId. The init block restores it from the database, and switchGarden changes it
 * while also updating the mesh passphrase, the settings and the active flags. Network-backed
 * operations go through performGetOperation or performPostOperation: a remote call whose result is
 * written locally in saveCallResult. getGardens replaces all local gardens, devices, accessories
 * and routines with the user's remote data, then makes sure one garden is active.
 */
package nl.zenrivex.inliteapp.data.repository

import androidx.lifecycle.LiveData
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.local.LocalDatabaseDeviceInfoEventDataSource
import nl.zenrivex.inliteapp.data.local.LocalDiscoverEventDataSource
import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import nl.zenrivex.inliteapp.data.local.LocalSmartGardenDataSource
import nl.zenrivex.inliteapp.data.manager.RoutineManager
import nl.zenrivex.inliteapp.data.network.main_gateway.garden.RemoteSmartGardenDataSource
import nl.zenrivex.inliteapp.data.network.main_gateway.request.ReplaceAccessoriesRequest
import nl.zenrivex.inliteapp.data.network.main_gateway.request.RtcTimerRequest
import nl.zenrivex.inliteapp.data.network.main_gateway.user.RemoteUserDataSource
import nl.zenrivex.inliteapp.data.network.remote_gateway.smart_bridge.RemoteSmartBridgeDataSource
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.domain.model.SmartBridgeResponse
import nl.zenrivex.inliteapp.domain.model.SmartExtender
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.SmartUser
import nl.zenrivex.inliteapp.domain.model.api.APIGarden
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.TransformerUtils
import nl.zenrivex.inliteapp.utils.ext.ensureDefaultName
import nl.zenrivex.inliteapp.utils.performGetOperation
import nl.zenrivex.inliteapp.utils.performPostOperation
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Both deviceInfoEventDataSource and localDeviceInfoEventDataSource have the same type, and the
 * methods below use either one to read and write device records.
 */
@Suppress("HasPlatformType")
class SmartGardenRepository(
    private val localGardenDataSource: LocalSmartGardenDataSource,
    private val remoteSmartGardenDataSource: RemoteSmartGardenDataSource,
    private val remoteUserDataSource: RemoteUserDataSource,
    private val deviceInfoEventDataSource: LocalDatabaseDeviceInfoEventDataSource,
    private val localSettingsDataSource: LocalSettingsDataSource,
    private val myApplication: MyApplication,
    private val localDeviceInfoEventDataSource: LocalDatabaseDeviceInfoEventDataSource,
    private val discoverEventDataSource: LocalDiscoverEventDataSource,
    private val remoteSmartBridgeDataSource: RemoteSmartBridgeDataSource
) : KoinComponent {

    /**
     * Resolved lazily through Koin. Only its internetState and bluetoothState are read, and they
     * are passed along whenever gardens are saved.
     */
    private val connectionStateRepository: ConnectionStateRepository by inject()
    private val userRepository: DefaultUserRepository by inject()


    /**
     * Empty until the init block restores it. It is written by switchGarden and read by
     * getActiveGardenId, and it is passed to every local create and save call.
     */
    @Volatile
    private var activeId: String = ""

    fun isDiscoveringOnDefault(): Boolean {
        return myApplication.meshServiceHelper.isDiscoveringOnDefaultNetwork()
    }

    /**
     * activeId is set before the lookup, so an unknown id still changes activeId but returns
     * before the mesh, settings or active flags are touched.
     */
    suspend fun switchGarden(id: String) {
        activeId = id
        val garden = localGardenDataSource.findByIdSuspend(id) ?: return

        // The mesh uses the garden's password as its passphrase, and commands still queued from
        // the previous garden are dropped.
        myApplication.meshServiceHelper.meshPassphrase = garden.password
        myApplication.meshServiceHelper.mBluetoothCommandStateMachine.clearQueuedCommandList()

        // Clearing every active flag first leaves switchActiveGarden as the only garden flagged
        // active.
        localGardenDataSource.setAllInactive()
        localSettingsDataSource.setActiveGardenId(id)
        localGardenDataSource.switchActiveGarden(id)
    }

    /**
     * The default value is read when the method is called, so it targets whichever garden is
     * active at that moment.
     */
    suspend fun setAllConnecting(id: String = activeId) {
        deviceInfoEventDataSource.setState(id, DeviceInfoEvent.State.IsConnecting)
        discoverEventDataSource.setAllInitial(id)
    }

    fun getAll(): LiveData<List<SmartGarden>> {
        return localGardenDataSource.getAll()
    }

    suspend fun getAllSuspend(): List<SmartGarden> {
        return localGardenDataSource.getAllSuspend()
    }

    suspend fun getAllRemote(): Resource<SmartUser> {
        return remoteUserDataSource.getUser()
    }

    fun getActiveGarden(): LiveData<SmartGarden> {
        return localGardenDataSource.getActiveGarden()
    }

    suspend fun getActiveGardenSuspend(): SmartGarden? {
        return localGardenDataSource.getActiveGardenSuspend()
    }

    fun findById(id: String): LiveData<SmartGarden> {
        return localGardenDataSource.findById(id)
    }

    suspend fun findByIdSuspend(id: String): SmartGarden? {
        return localGardenDataSource.findByIdSuspend(id)
    }

    @Synchronized
    fun getActiveGardenId(): String {
        return activeId
    }

    /**
     * A property getter would compile to getActiveGardenId() and clash with the function above on
     * the JVM, so it gets a different JVM name.
     */
    val activeGardenId: String @JvmName("activeGardenIdProperty") get() = getActiveGardenId()

    /**
     * The joined garden is stored only as an onboarding garden, through
     * createOnBoardingFromSharedGarden. A null response body saves nothing.
     */
    fun joinWithoutAccount(key: String): LiveData<Resource<APIGarden>> {
        return performPostOperation(
            networkCall = {
                remoteSmartGardenDataSource.join(key)
            },
            saveCallResult = {
                it?.let { apiGarden ->
                    runBlocking {
                        createOnBoardingFromSharedGarden(apiGarden)
                    }
                }
            }
        )
    }

    /**
     * Unlike joinWithoutAccount, the joined garden is saved as a regular garden, its devices are
     * stored, and it becomes active.
     */
    fun joinWithAccount(key: String): LiveData<Resource<APIGarden>> {
        return performPostOperation(
            networkCall = {
                remoteSmartGardenDataSource.join(key)
            },
            saveCallResult = {
                it?.let { apiGarden ->
                    val gardens = listOf(apiGarden.toSmartGarden())
                    localGardenDataSource.save(
                        gardens,
                        activeId,
                        connectionStateRepository.internetState,
                        connectionStateRepository.bluetoothState
                    )
                    saveApiGardenDevicesLocal(listOf(apiGarden))
                    switchGarden(apiGarden.id)
                }
            }
        )
    }

    /**
     * Once the remote delete succeeds, the local row is removed and ensureDefaultGarden picks
     * another active garden if any remain.
     */
    fun destroy(garden: SmartGarden): LiveData<Resource<SmartGarden>> {
        return performGetOperation(
            databaseQuery = {
                localGardenDataSource.findById(garden.id)
            },
            networkCall = {
                remoteSmartGardenDataSource.destroy(garden)
            },
            saveCallResult = {
                localGardenDataSource.deleteGarden(garden.id)
                ensureDefaultGarden()
            }
        )
    }

    /**
     * Does nothing when there are no gardens or the one flagged active is already the active one
     * (activeId). A garden flagged active but not switched to yet, as after log-in, is switched to;
     * with none flagged, the first garden in list order becomes active.
     */
    suspend fun ensureDefaultGarden() {
        val allGardens = localGardenDataSource.getAllSuspend()
        val selectedGarden = allGardens.filter { it.active }
        if (allGardens.isNotEmpty() && selectedGarden.isEmpty()) {
            val firstGardenId = allGardens.first().id
            switchGarden(firstGardenId)
        } else if (selectedGarden.isNotEmpty() && selectedGarden.first().id != activeId) {
            switchGarden(selectedGarden.first().id)
        }
    }

    suspend fun updateGardenName(id: String, name: String) {
        localGardenDataSource.updateName(id, name)
    }

    suspend fun updateActiveGarden(id: String? = null): Resource<SmartGarden> {
        val activeGarden = if (id == null) getActiveGardenSuspend() else findByIdSuspend(id)

        // With an id, that garden is sent instead of the active one. No update is sent while the
        // mesh is discovering on the default network or when there is no such garden. The error
        // carries neither data nor message.
        if (isDiscoveringOnDefault() || activeGarden == null) {
            return Resource.error(null, null)
        }

        // Each stored device record is turned into its concrete model and split by type. Records
        // of any other type are not sent.
        val devices = deviceInfoEventDataSource.getAllSuspended(activeGarden.id)
            .map { it.concrete }

        val hubs = devices.filterIsInstance<SmartHub>()
        val lamps = devices.filterIsInstance<SmartLamp>()
        val extenders = devices.filterIsInstance<SmartExtender>()
        val detectors = devices.filterIsInstance<MotionDetector>()

        hubs.ensureDefaultName(myApplication)

        val garden = APIGarden(
            id = activeGarden.id,
            name = activeGarden.name,
            smartHubs = hubs,
            smartLamps = lamps,
            smartExtenders = extenders,
            smartMoves = detectors,
            password = activeGarden.password
        )

        // The settings flag is cleared before the remote update, whatever the update's outcome.
        // That outcome is returned to the caller as is.
        localSettingsDataSource.setDestructiveMigrationsHappen(false)
        return remoteSmartGardenDataSource.update(garden)
    }

    /**
     * The garden keeps the remote id and password but is marked as onboarding. Its devices are
     * stored before the garden row, and then it is switched to.
     */
    internal suspend fun createOnBoardingFromSharedGarden(apiGarden: APIGarden) {
        val name = apiGarden.name
        val password = apiGarden.password
        val smartGarden = SmartGarden(
            id = apiGarden.id,
            password = password,
            name = name,
            isOnboarding = true
        )
        saveApiGardenDevicesLocal(listOf(apiGarden))

        localGardenDataSource.create(smartGarden, activeId)
        switchGarden(smartGarden.id)
    }

    /**
     * A fresh password is generated and the id comes from SmartGarden's own default. Nothing is
     * sent remotely here.
     */
    suspend fun createOnBoarding(name: String) {
        val password = TransformerUtils.generateTransformerPassword()
        val smartGarden = SmartGarden(
            password = password,
            name = name,
            isOnboarding = true
        )
        localGardenDataSource.create(smartGarden, activeId)
        switchGarden(smartGarden.id)
    }

    /**
     * The local garden is observed while the remote create runs. On success it is stored, its
     * onboarding flag is removed and it becomes active.
     */
    fun create(garden: SmartGarden): LiveData<Resource<SmartGarden>> {
        return performGetOperation(
            databaseQuery = {
                localGardenDataSource.findById(id = garden.id)
            },
            networkCall = {
                createGardenRemote(garden)
            },
            saveCallResult = {
                afterCreateGardenRemote(garden)
            }
        )
    }

    /**
     * Only hubs are read from the local device records. Each hub's position in the list is passed
     * to ensureDefaultName, so the first hub gets index 0, the second index 1, and so on.
     */
    private suspend fun createGardenRemote(garden: SmartGarden): Resource<SmartGarden> {
        val gardenId = garden.id

        val hubs = localDeviceInfoEventDataSource.getAllSuspended(gardenId)
            .map { it.concrete }
            .filterIsInstance<SmartHub>()
            .mapIndexed { index, hub -> hub.ensureDefaultName(myApplication, index) }
            .toCollection(ArrayList())

        val convertedGardenToAPIModel = garden.toApiModel(hubs)

        return remoteSmartGardenDataSource.create(convertedGardenToAPIModel)
    }

    private suspend fun afterCreateGardenRemote(garden: SmartGarden) {
        localGardenDataSource.create(garden, activeId)
        localGardenDataSource.removeOnboarding(garden.id)
        switchGarden(garden.id)
    }

    /**
     * On success the remote user replaces all local data. The order is: save the user; wipe
     * gardens, device records and discover events; rebuild the accessories map and routines; save
     * gardens and devices; then make sure one garden is active.
     */
    fun getGardens(): LiveData<Resource<List<SmartGarden>>> {
        return performGetOperation(
            databaseQuery = {
                localGardenDataSource.getAll()
            },
            networkCall = {
                remoteUserDataSource.getUser()
            },
            saveCallResult = {
                if (it == null) {
                    // With no user in the response, all local data is left as it was.
                    return@performGetOperation
                }

                userRepository.saveUser(it)

                localGardenDataSource.deleteAll()
                deviceInfoEventDataSource.deleteAll()
                discoverEventDataSource.deleteAll()

                val smartBridges = remoteSmartBridgeDataSource.getAll()

                val activeGardenId = localSettingsDataSource.getActiveGardenId()

                val smartApiGardens = it.gardens
                val smartGardens = smartApiGardens
                    .map(APIGarden::toSmartGarden)
                    .map {
                        // Active flags come from the id stored in settings. For example, with
                        // settings holding "g2" and remote gardens g1 and g2, only g2 is flagged
                        // active.
                        val activeState = activeGardenId == it.id
                        it.active = activeState
                        it
                    }

                accessories.clear()
                for (garden in smartApiGardens) {
                    garden.smartHubs.forEach {
                        accessories[it.deviceId] = it.accessories
                        it.rtcTimers?.let { routines ->
                            RoutineManager.getBy(garden.id)
                                .addFromApi(it.deviceId, routines)
                        }
                    }
                }

                localGardenDataSource.save(
                    smartGardens,
                    activeId,
                    connectionStateRepository.internetState,
                    connectionStateRepository.bluetoothState
                )

                saveApiGardenDevicesLocal(smartApiGardens, smartBridges.data)
                ensureDefaultGarden()
            }
        )
    }

    /**
     * Every device is stored in its byte form with state IsConnecting. Bridges are filed under
     * their own gardenId, and all other devices under their garden's id.
     */
    internal suspend fun saveApiGardenDevicesLocal(
        apiGardens: List<APIGarden>,
        smartBridges: List<SmartBridgeResponse>? = null
    ) {
        smartBridges?.forEach {
            localDeviceInfoEventDataSource.save(
                it.gardenId,
                it.deviceId,
                it.toByteArray(),
                DeviceInfoEvent.State.IsConnecting,
                it.hardwareId
            )
        }

        for (apiGarden in apiGardens) {

            apiGarden.smartExtenders?.forEach {
                // An empty hardware id is stored as null
                val hardwareID = it.hardwareId.takeUnless { hardwareId -> hardwareId?.isEmpty() ?: false }
                localDeviceInfoEventDataSource.save(
                    apiGarden.id,
                    it.deviceId,
                    it.toByteArray(),
                    DeviceInfoEvent.State.IsConnecting,
                    hardwareID
                )
            }
            apiGarden.smartLamps?.forEach {
                // Lamps whose byte form is null are skipped, and the rest of the list is still
                // saved.
                val byteArray = it.toByteArray() ?: return@forEach
                localDeviceInfoEventDataSource.save(
                    apiGarden.id,
                    it.deviceId,
                    byteArray,
                    DeviceInfoEvent.State.IsConnecting,
                    it.hardwareId
                )
            }
            // smartHubs is iterated without a null check, while the other device lists may be
            // null.
            apiGarden.smartHubs.forEach {
                localDeviceInfoEventDataSource.save(
                    apiGarden.id,
                    it.deviceId,
                    it.toByteArray(),
                    DeviceInfoEvent.State.IsConnecting,
                    it.hardwareId
                )
            }
            apiGarden.smartMoves?.forEach {
                localDeviceInfoEventDataSource.save(
                    apiGarden.id,
                    it.deviceId,
                    it.toByteArray(),
                    DeviceInfoEvent.State.IsConnecting,
                    it.hardwareId
                )
            }
        }
    }

    /**
     * Only the settings and the garden rows are cleared here, and activeId keeps its value.
     */
    suspend fun destroyAll() {
        localSettingsDataSource.clear()
        localGardenDataSource.deleteAll()
    }

    /**
     * Each onboarding garden is created remotely in turn. Only successful ones are stored as
     * regular gardens and switched to; failed ones stay onboarding. A null list does nothing.
     */
    suspend fun syncAndDeleteOnboardingGardens() {
        localGardenDataSource.getOnboardingGardensSuspend()?.let { onboardingGardens ->
            for (onboardingGarden in onboardingGardens) {
                val response = createGardenRemote(onboardingGarden)
                if (response.status== Resource.Status.SUCCESS) {
                    afterCreateGardenRemote(onboardingGarden)
                }
            }
        }
    }

    /**
     * The garden id comes from the active garden rather than a parameter. The cached accessories
     * are replaced after the remote call, and that call's result is not checked.
     */
    suspend fun sendAccessories(
        deviceIdInt: Int,
        deviceId: String,
        request: List<ReplaceAccessoriesRequest>,
        accessories: List<MotionDetector>
    ) {
        val gardenId = getActiveGardenId()
        remoteSmartGardenDataSource.sendAccessories(
            gardenId,
            deviceId,
            request
        )
        this.accessories[deviceIdInt] = accessories
    }

    /**
     * Both the remote call and the RoutineManager update use the active garden id.
     */
    suspend fun sendRtcTimers(
        gardenId: String,
        deviceIdInt: Int,
        deviceId: String,
        request: List<RtcTimerRequest>,
        rtcTimers: List<RTCTimer>
    ) {
        val activeGardenId = getActiveGardenId()
        remoteSmartGardenDataSource.sendRtcTimers(
            activeGardenId,
            deviceId,
            request
        )
        // The routines held for this device are replaced with rtcTimers.
        RoutineManager.getBy(activeGardenId).replace(deviceIdInt, rtcTimers)
    }

    /**
     * Integer hub deviceId mapped to that hub's motion detectors. It is filled by getGardens and
     * updated by sendAccessories.
     */
    var accessories = mutableMapOf<Int, List<MotionDetector>?>()

    init {
        // Restore the active garden id from the local database
        runBlocking {
            // runBlocking holds the constructing thread until the query returns. With no active
            // garden, the id stays empty.
            activeId = localGardenDataSource
                .getActiveGardenSuspend()?.id
                .orEmpty()
        }
    }
}
