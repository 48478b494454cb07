package nl.zenrivex.inliteapp.presentation.services.mesh

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import android.util.Log
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.utils.mesh.BluetoothCommandExecutor
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.Keys
import nl.zenrivex.inliteapp.utils.mesh.MeshHandler
import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi

/**
 * Bluetooth side of the mesh: routes the mesh API's messages to [MeshHandler], holds the network
 * passphrase, scans for a bridge advertising the mesh service and connects the command executor
 * to it. Must be created on the main thread (the executor and the handler bind to its Looper).
 */
@SuppressLint("MissingPermission")
class MeshServiceHelper(
    private val application: MyApplication,
    private val veDataModelApi: VeDataModelApi,
    meshHandler: MeshHandler,
    private val smartGardenRepository: SmartGardenRepository,
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
    dataModelSender: DataModelSender,
    connectionStateRepository: ConnectionStateRepository
) {

    val mBluetoothCommandStateMachine = BluetoothCommandExecutor(veDataModelApi, connectionStateRepository)

    /**
     * Tx passphrase and sole Rx passphrase of the mesh API.
     */
    var meshPassphrase: String = Keys.DEFAULT_NETWORK_KEY
        set(value) {
            field = value
            veDataModelApi.setSoleNetworkPassPhrase(value)
        }

    val isConnected: Boolean
        get() = mBluetoothCommandStateMachine.isConnected()

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            Log.i(TAG, "Found bridge ${result.device.address}")
            stopScan()
            mBluetoothCommandStateMachine.connect(result.device, application) { isConnected }
        }

        override fun onScanFailed(errorCode: Int) {
            Log.e(TAG, "Bridge scan failed: $errorCode")
        }
    }

    init {
        veDataModelApi.setCallbackHandler(meshHandler)
        veDataModelApi.setSoleNetworkPassPhrase(meshPassphrase)
        mBluetoothCommandStateMachine.start()

        CoroutineScope(Dispatchers.IO).launch {
            smartGardenRepository.getActiveGardenSuspend()?.let { meshPassphrase = it.password }
        }
    }

    fun isDiscoveringOnDefaultNetwork(): Boolean = meshPassphrase == Keys.DEFAULT_NETWORK_KEY

    /**
     * The bridge is gone, so the devices of the active garden are no longer known to be reachable.
     */
    fun removeDevices() {
        CoroutineScope(Dispatchers.IO).launch {
            deviceInfoEventRepository.setAllConnecting()
        }
    }

    /**
     * Asks the device to join the network of [password]; MeshHandler posts DeviceAssociatedEvent.
     */
    fun associate(deviceId: Int, password: String?) {
        veDataModelApi.sendAssociationRequest(deviceId, password, ASSOCIATION_AIR_TYPE)
    }

    fun startBluetoothListener() {
        val scanner = bluetoothManager().adapter?.bluetoothLeScanner ?: return
        val filters = listOf(ScanFilter.Builder().setServiceUuid(ParcelUuid(MESH_SERVICE_UUID)).build())
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        scanner.startScan(filters, settings, scanCallback)
    }

    fun stopBluetoothListener() {
        stopScan()
        mBluetoothCommandStateMachine.resetCommandStateMachine()
    }

    private fun stopScan() {
        bluetoothManager().adapter?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    private fun bluetoothManager() =
        application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    companion object {
        private const val TAG = "MeshServiceHelper"

        const val CONTROLLER_ADDRESS = 0x8000

        private const val ASSOCIATION_AIR_TYPE: Byte = 0

        private val MESH_SERVICE_UUID: UUID = UUID.fromString("0000fef1-0000-1000-8000-00805f9b34fb")
    }
}
