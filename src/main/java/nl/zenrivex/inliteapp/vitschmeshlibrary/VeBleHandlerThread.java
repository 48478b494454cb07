/*
 * Runs BLE GATT operations for one device on a dedicated handler thread, turning both public
 * requests and GATT callbacks into messages that a single worker callback handles in order. Public
 * methods only pack their arguments into a Bundle and post them; the worker starts the GATT
 * operation and sets a pending flag. When the matching GATT callback arrives it is reposted to the
 * worker, which clears the flag and releases the connect or write semaphore with the GATT status
 * and connection state, so a caller waiting on it gets the outcome. prepareHandler must run after
 * the thread has started and before any request, and setCallbackHandler must supply the bridge
 * that receives disconnects and notifications. The flags, cache, mGatt and mConnectionState are
 * written only inside worker message handling.
 */
package nl.zenrivex.inliteapp.vitschmeshlibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.LinkedHashMap;
import java.util.UUID;

import nl.zenrivex.inliteapp.vitschmeshlibrary.Helpers.VeSemaphore;

import static nl.zenrivex.inliteapp.vitschmeshlibrary.Helpers.LogFmt;
import static nl.zenrivex.inliteapp.vitschmeshlibrary.Helpers.bytesToHex;
import static nl.zenrivex.inliteapp.vitschmeshlibrary.Helpers.deepCopy;

/**
 * Extends HandlerThread so its Looper can back mWorkerHandler; every GATT call except notification
 * delivery is serialised on that one thread.
 */
public class VeBleHandlerThread extends HandlerThread {

    /**
     * Keys for the Bundles passed between the public methods, the GATT callbacks and the worker
     * handlers.
     */
    public static final String BLE_DEVICE="BLE_DEVICE";
    public static final String NEW_STATE="NEW_STATE";
    public static final String STATUS="STATUS";
    public static final String OLD_WHAT="OLD_WHAT";
    public static final String DESC_UUID="DESC_UUID";
    public static final String CHAR_UUID="CHAR_UUID";
    public static final String SERVICE_UUID="SERVICE_UUID";
    public static final String VALUE="VALUE";

    /**
     * Changed only by CONNECTION_STATE_CHANGE messages. It starts as disconnected so the first
     * connect proceeds, and it stays disconnected while a connect is still in progress.
     */
    private int mConnectionState=BluetoothProfile.STATE_DISCONNECTED;

    private VeBridgeThread mVeBridgeThread;

    private final String TAG="VeBleHandlerThread";
    /**
     * Set by a requested disconnect so that the following state change releases mConnectSem.
     */
    private boolean disconnectRequested=false;
    /**
     * Marks a pending connect, discovery or descriptor write whose callback must release
     * mConnectSem. It is cleared on the first matching callback so that a second callback cannot
     * release again.
     */
    private boolean bleActionRequested=false;
    /**
     * Marks a pending characteristic write, which is ended either by the write callback or by a
     * state change.
     */
    private boolean writeRequested = false;


    // user case Msgs to Ble worker Thread
    public final static int CONNECT_DEVICE = 0;
    /**
     * Codes 0 to 4 are requests from callers; codes 5 to 8 are GATT callbacks reposted to the
     * worker. All values must stay distinct because one switch dispatches them.
     */
    public final static int DISCONNECT_DEVICE = 1;
    public final static int WRITE_CHARACTERISTIC = 2;
    public final static int DISCOVER_SERVICES = 3;
    public final static int ENABLE_NOTIFICATION = 4;

    private final static int CHARACTERISTIC_WRITE = 6;

    // ble server callback -> server stack Msgs to Ble worker Thread
    private final static int CONNECTION_STATE_CHANGE = 5;
    private final static int DESCRIPTOR_WRITE = 7;
    private final static int SERVICES_DISCOVERED = 8;

    // errors
    public static final int DISCONNECTED = 0;

    /**
     * Negative so they cannot collide with BluetoothGatt status codes, which are non-negative,
     * when stored as a semaphore result.
     */
    public static final int ERR_ALREADY_CONNECTED = -1;
    public static final int ERR_CANNOT_CONNECT = -2;
    public static final int ERR_DEVICE_CONNECTION_LIMIT_REACHED = -3;
    public static final int ERR_CANNOT_WRITE_CHARACTERISTIC = -4;

    public static final int ERR_NOT_CONNECTED = -6;
    public static final int ERR_DISCOVER_SERVICES = -7;
    public static final int ERR_SERVICE_NOT_FOUND = -9;
    public static final int ERR_CHAR_NOT_FOUND = -10;
    public static final int ERR_DESC_NOT_FOUND = -11;
    public static final int ERR_ENABLE_NOTIFY_CHAR = -12;
    public static final int ERR_SET_DESC_VALUE = -13;
    public static final int ERR_WRITE_DESC = -14;


    /**
     * Reset to 0 on every successful write and after the forced disconnect.
     */
    private int consecutive_gatt_wr_failures = 0;
    // no of write tries > this condition -> disconnect gatt
    private static final int MAX_CONSECUTIVE_GATT_WR_FAILURES = 10;

    // look up table of characteristics
    private LinkedHashMap<String, BluetoothGattCharacteristic> char_cache= new LinkedHashMap<>();

    /**
     * The single GATT connection, replaced on each connect and closed when a disconnected state
     * arrives, but never set back to null.
     */
    private BluetoothGatt mGatt;

    private final int LS_ERR_CONN_LIMIT = 9;


    private Context mActivityContext;
    private Handler mWorkerHandler;

    // set by prepareHandler, released when the requested ble actions complete or fail
    private VeSemaphore mConnectSem;
    private VeSemaphore mWriteSem;


    /**
     * getLooper needs the thread to be started. Until this runs, mWorkerHandler is null and
     * postWorkerMsg silently drops every request.
     */
    public void prepareHandler(Context activityContext, VeSemaphore connect_sem, VeSemaphore write_sem) {
        mWorkerHandler = new Handler(getLooper(), mWorkerCallback);

        mActivityContext = activityContext;
        mConnectSem = connect_sem;
        mWriteSem = write_sem;
    }

    public void setCallbackHandler(VeBridgeThread handler) {
        mVeBridgeThread = handler;
    }


    /**
     * Both checks are needed: mGatt stays non-null after a disconnect, and it is set before the
     * connection completes, while mConnectionState is still disconnected.
     */
    private boolean isConnected() {
        if (mGatt == null) {
            LogFmt('e', TAG, "ERR_NOT_CONNECTED");
            return false;
        } else if (mConnectionState == BluetoothProfile.STATE_DISCONNECTED) {
            LogFmt('e', TAG, "ERR_NOT_CONNECTED");
            return false;
        } else
            return true;
    }

    public VeBleHandlerThread(String name, int priority) {
        super(name, priority);
    }

    // main worker task handler
    private Handler.Callback mWorkerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // For requests, a false return means no GATT callback will follow, so the semaphore is
            // released here with GATT_FAILURE. A true return leaves the release to the matching
            // callback message.
            switch (msg.what) {
                case CONNECT_DEVICE:
                    LogFmt('d',"thread_working", "ble CONNECT_DEVICE");

                    if (!handleWorkerConnect(msg)) {
                        // call back (we have a semaphore blocked api )
                        postReleaseSem(mConnectSem, BluetoothGatt.GATT_FAILURE, mConnectionState);
                    }

                    break;
                case DISCONNECT_DEVICE:
                    LogFmt('d',"thread_working", "ble DISCONNECT_DEVICE");
                    // The disconnect handler releases the semaphore itself or leaves it to the
                    // state change, so no failure release is done here.
                    handleWorkerDisconnect(msg);
                    break;
                case WRITE_CHARACTERISTIC:
                    LogFmt('d',"thread_working", "ble WRITE_CHARACTERISTIC");
                    LogFmt('d',TAG, "handleWorkerWriteCharacteristic msgnr %d", msg.getData().getInt("MESSAGE_NR"));
                    if (!handleWorkerWriteCharacteristic(msg)) {
                        LogFmt('d',TAG, "handleWorkerWriteCharacteristic failed, release sem.");
                        postReleaseSem(mWriteSem, BluetoothGatt.GATT_FAILURE, mConnectionState);

                    }
                    break;
                case DISCOVER_SERVICES:
                    LogFmt('d',"thread_working", "ble DISCOVER_SERVICES");
                    if(!handleWorkerDiscoverServices(msg)) {
                        LogFmt('d',TAG, "!handleWorkerDiscoverServicesrelease mConnectSem");
                        postReleaseSem(mConnectSem, BluetoothGatt.GATT_FAILURE, mConnectionState);
                    }
                    break;
                case ENABLE_NOTIFICATION:
                    LogFmt('d',"thread_working", "ble ENABLE_NOTIFICATION");
                    if(!handleWorkerEnableNotification(msg)) {
                        LogFmt('d',TAG, "!handleWorkerEnableNotificationrelease mConnectSem");
                        postReleaseSem(mConnectSem, BluetoothGatt.GATT_FAILURE, mConnectionState);
                    }
                    break;

                // Callback messages release a semaphore only when a flag shows that a matching
                // request is pending.
                case CONNECTION_STATE_CHANGE:
                    LogFmt('d',"thread_working", "ble CONNECTION_STATE_CHANGE");

                    handleWorkerConnectionStateChange(msg);
                    break;
                case CHARACTERISTIC_WRITE:
                    LogFmt('d',"thread_working", "ble CHARACTERISTIC_WRITE");

                    handleWorkerCharacteristicWrite(msg);
                    break;
                case DESCRIPTOR_WRITE:
                    LogFmt('d',"thread_working", "ble DESCRIPTOR_WRITE");

                    handleWorkerDescriptorWrite(msg);
                    break;
                case SERVICES_DISCOVERED:
                    LogFmt('d',"thread_working", "ble SERVICES_DISCOVERED");

                   handleWorkerServicesDiscovered(msg);
                    break;
            }

            // Returning true marks the message as consumed, so the Handler does no further
            // dispatch.
            return true;
        }
    };

    // worker message construction and posting methods

    // the input parameter msg is prepared by callers of these methods
    private void postWorkerMsg(Message msg, boolean prioritize) {
        // Prioritised messages jump the queue. Connection state changes use this so that, for
        // example, a disconnect is recorded before queued writes run, and those writes then fail
        // quickly in isConnected.
        LogFmt('d',TAG, "postWorkerMsg to worker what = %d, prioritize %b", msg.what, prioritize);
        if(mWorkerHandler==null) return;

        if (prioritize)
            mWorkerHandler.sendMessageAtFrontOfQueue(msg);
        else {
            mWorkerHandler.sendMessage(msg);
        }
    }

    /**
     * The overloads default to an empty Bundle and normal queue order.
     */
    private void sendWorkerMsg(int what) {
    sendWorkerMsg(what, new Bundle());
    }
    private void sendWorkerMsg(int what, Bundle values) {
        sendWorkerMsg(what,values,false);
    }
    private void sendWorkerMsg(int what, Bundle values, boolean prioritize)
    {
        Message msg = new Message();
        msg.what = what;
        msg.setData(values);
        postWorkerMsg(msg,prioritize);
    }

    // ble control methods only post messages on the worker handler
    public void connect(String addr) {
        Bundle bund = new Bundle();
        bund.putString(BLE_DEVICE, addr);
        sendWorkerMsg(CONNECT_DEVICE, bund);
    }

    private boolean handleWorkerConnect(Message msg) {

        // If a connection is already connecting or connected, the semaphore is released with
        // ERR_ALREADY_CONNECTED. It returns true so the switch does not release a second time.
        if (mConnectionState!= BluetoothProfile.STATE_DISCONNECTED) {
            postReleaseSem(mConnectSem, ERR_ALREADY_CONNECTED, mConnectionState);
            return true;
        }

        String addr = msg.getData().getString(BLE_DEVICE);
        // checkBluetoothAddress accepts only the uppercase colon-separated form and rejects null.
        // The false return lets the switch release with GATT_FAILURE.
        if (!BluetoothAdapter.checkBluetoothAddress(addr)) {
            LogFmt('e', TAG, "Invalid ble address.");
            return false;
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(addr);

        // auto_connect false: scanning needed ?
        LogFmt('i',TAG, "Connect to BluetoothDevice.");
        // Set before connectGatt so that the first state change callback releases mConnectSem with
        // its status.
        bleActionRequested = true;

        // From API 23 on, TRANSPORT_LE forces an LE link for dual-mode devices; older APIs have no
        // transport parameter. autoConnect false makes a direct connection attempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mGatt = bluetoothDevice.connectGatt(mActivityContext, false, mGattCb, BluetoothDevice.TRANSPORT_LE);
        } else {
            mGatt = bluetoothDevice.connectGatt(mActivityContext, false, mGattCb);
        }
        // The outcome of the connection arrives later through onConnectionStateChange, not through
        // this return value.
        return true;
    }


    public void disconnect()  {

        sendWorkerMsg(DISCONNECT_DEVICE);
    }

    private void handleWorkerDisconnect(Message msg) {


        // A null mGatt means connect never ran, so no callback will come. The semaphore is
        // released at once with result 0.
        if(mGatt == null)
        {
            LogFmt('i', TAG, "Never disconnected / connected, releasing semaphore.");
            mConnectSem.setGattResult(0); // disconnect is a non-error (no error code anyway; success)
            mConnectSem.release();
            return;
        }

        if(mConnectionState == BluetoothProfile.STATE_DISCONNECTED) {
            LogFmt('d',TAG,"Already disconnected while disconnect requestedrelease mConnectSem");
            mConnectSem.setGattResult(0); // disconnect is a non-error (no error code anyway; success)
            mConnectSem.release();
            return;
        }

        // The flag makes the coming disconnected state change release mConnectSem with the
        // disconnect status.
        disconnectRequested = true;
        LogFmt('i', TAG, "call mGatt.disconnect().");
        mGatt.disconnect();
    }

    public void discoverServices() {

        sendWorkerMsg(DISCOVER_SERVICES);
    }

    private boolean handleWorkerDiscoverServices(Message msg) {

        if (!isConnected()) return false;

        // Set before the call so that the callback is accounted for, and cleared again if
        // discovery refuses to start, since no callback will then arrive.
        bleActionRequested = true;
        if (!mGatt.discoverServices()) {
            LogFmt('e', TAG, "ERR_DISCOVER_SERVICES");
            bleActionRequested = false;
            return false;
        }
        LogFmt('i', TAG, "discoverServices() called");

        return true;
    }

    public void enableNotification(String svc_id, String char_id, String desc_id) {

        Bundle bund = new Bundle();
        bund.putString(SERVICE_UUID, svc_id);
        bund.putString(CHAR_UUID, char_id);
        bund.putString(DESC_UUID, desc_id);
        sendWorkerMsg(ENABLE_NOTIFICATION, bund);
    }

    /**
     * The cache is keyed by the characteristic UUID string alone, so a characteristic with the
     * same UUID under another service returns the cached object. A malformed UUID string throws
     * from UUID.fromString instead of returning null.
     */
    private BluetoothGattCharacteristic get_char_by_uuid(String svc_id, String char_id)
    {
        // find the characteristic
        BluetoothGattCharacteristic ch = char_cache.get(char_id);
        if (null != ch) {
            LogFmt('d',TAG, "Use cached characteristic.");
            return ch;
        }
        LogFmt('d',TAG, "Going to get characteristic.");

        // get the service
        BluetoothGattService service = mGatt.getService(UUID.fromString(svc_id));
        if (service == null) {
            LogFmt('e', TAG, "ERR_SERVICE_NOT_FOUND '%s'", (svc_id));
            return null;
        }
        // get characteristic
        ch = service.getCharacteristic(UUID.fromString(char_id));

        if (ch == null) {
            LogFmt('e', TAG, "ERR_CHAR_NOT_FOUND '%s'", (char_id));
            return null;
        }

        // The cache is cleared on every connection state change, so objects from an earlier
        // connection are not reused.
        char_cache.put(char_id, ch);
        return ch;
    };

    // notifications are enabled in this thread, similar like the discover services method

    private boolean handleWorkerEnableNotification(Message msg) {
        // Enabling takes two steps. setCharacteristicNotification routes notifications locally to
        // onCharacteristicChanged, and the descriptor write tells the peripheral. Only the
        // descriptor write produces a callback.
        Bundle data = msg.getData();

        if (!isConnected()) return false;


        BluetoothGattCharacteristic ch = get_char_by_uuid(data.getString(SERVICE_UUID),data.getString(CHAR_UUID));
        if(ch == null) {
            LogFmt('e',TAG,"Failed to get char descriptor");
            return false;
        }

        BluetoothGattDescriptor descriptor = ch.getDescriptor(UUID.fromString(data.getString(DESC_UUID)));

        if (descriptor == null) {

            LogFmt('e', TAG, "ERR_DESC_NOT_FOUND");
            return false;
        }

        if (mGatt.setCharacteristicNotification(ch, true) == false) {
            LogFmt('e', TAG, "ERR_ENABLE_NOTIFY_CHAR");
            return false;
        }

        if (descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == false) {
            LogFmt('e', TAG, "ERR_SET_DESC_VALUE");
            return false;
        }

        // The flag wraps only the descriptor write, because that is the one step answered by a
        // callback. It is cleared if the write is refused.
        bleActionRequested = true;
        boolean res = mGatt.writeDescriptor(descriptor);
        if (res == false) {
            LogFmt('e', TAG, "ERR_WRITE_DESC");
            bleActionRequested = false;
            return false;
        }
        return true;
    }

    public void writeCharacteristic(byte[] value, String svc_id, String char_id) {
        Bundle bund = new Bundle();

        bund.putByteArray(VALUE, deepCopy(value));
        bund.putString(SERVICE_UUID,svc_id);
        bund.putString(CHAR_UUID, char_id);

        sendWorkerMsg(WRITE_CHARACTERISTIC, bund);
    }

    private boolean handleWorkerWriteCharacteristic(final Message msg) {

        Bundle data = msg.getData();

        if (!isConnected()) return false;

        BluetoothGattCharacteristic ch = get_char_by_uuid(data.getString(SERVICE_UUID),data.getString(CHAR_UUID));
        if (ch == null) {
            LogFmt('e',TAG, "Failed to get characteristic");
            return false;
        }

        // With no response requested, the peripheral sends no ATT reply. Releasing mWriteSem still
        // depends on onCharacteristicWrite or a state change.
        ch.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

        if (!ch.setValue(data.getByteArray(VALUE))) {
            LogFmt('e',TAG, "Cannot set value of characteristic");
            LogFmt('e',TAG, "ERR_CANNOT_WRITE_CHARACTERISTIC");

            return false;
        }

        // set before the write and kept on failure: even when the write returns false,
        // the gatt char write callback may still be triggered
        writeRequested = true;
        if (mGatt.writeCharacteristic(ch) == false) {
            LogFmt('e',TAG, "Cannot write val to characteristic");
            LogFmt('e',TAG, "ERR_CANNOT_WRITE_CHARACTERISTIC");
            // With a limit of 10, the 11th refused write in a row triggers the disconnect and
            // resets the count to 0. This disconnect does not set disconnectRequested; the
            // resulting state change releases mWriteSem because writeRequested is still set.
            consecutive_gatt_wr_failures++;

            // too many failed writes in a row: disconnect to get the stack back into operation
            if (consecutive_gatt_wr_failures > MAX_CONSECUTIVE_GATT_WR_FAILURES) {
                            LogFmt('e',TAG, "writeCharacteristic() failed %d times in a row. calling mGatt.disconnect().", consecutive_gatt_wr_failures);
                            mGatt.disconnect();
                            consecutive_gatt_wr_failures = 0;
                        }
            // The switch then releases mWriteSem with GATT_FAILURE at once. writeRequested stays
            // true, so a late callback may release mWriteSem once more.
            return false;
        }

        consecutive_gatt_wr_failures = 0;
        LogFmt('d',"raw_tx", "data: %s", bytesToHex(data.getByteArray(VALUE)));
        LogFmt('d',TAG, "Succesfully writeCharacteristic");

        return true;
    }

    // ble msg processing methods, which are handled internal by a worker task
    private void handleWorkerConnectionStateChange(Message msg) {

        // Every state change clears the cache and records status and state on both semaphores,
        // even when neither semaphore is released.
        Bundle b = msg.getData();

        int new_state = b.getInt(NEW_STATE);
        int status = b.getInt(STATUS);

        // assumption, there is no mix between onServicesDiscovered and onConnectionStateChange
        this.mConnectionState = new_state;
        LogFmt('d',TAG, "handleWorkerConnectionStateChance");

        // release potential discovery problems
        char_cache.clear();

        mConnectSem.setGattResult(status);
        mConnectSem.setGattConnState(mConnectionState);
        mWriteSem.setGattResult(status);
        mWriteSem.setGattConnState(mConnectionState);
        // The bridge is notified before close because the device address is read from mGatt. Any
        // other state requests high connection priority.
        if (new_state == BluetoothProfile.STATE_DISCONNECTED) {
            LogFmt('d',TAG, "Now disconnected.");
            handleGattOnDisconnected(status, mGatt.getDevice().getAddress());
            mGatt.close();
        } else {
            mGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        }

        // One release serves either pending request, and both flags are cleared together. Example:
        // during a connect, STATE_CONNECTED (2) with status 0 releases mConnectSem with result 0
        // and state 2.
        if (disconnectRequested || bleActionRequested) {
            LogFmt('i',TAG, "in onConnectionStateChange  release mConnectSem:"+
                       "\n\tdisconnectRequested: %b"+
                       "\n\tbleActionRequested: %b"+
                       "\n", disconnectRequested, bleActionRequested);

            disconnectRequested = false;
            bleActionRequested = false;
            postReleaseSem(mConnectSem, status, mConnectionState);
        }

        // A write still pending when the link changes state is ended here, so the writer does not
        // wait for an onCharacteristicWrite that may never come.
        if (writeRequested) {
            writeRequested = false;
            postReleaseSem(mWriteSem, b.getInt(STATUS), b.getInt(NEW_STATE));
        }
    }

    /**
     * The release carries the discovery status and the connection state captured when the callback
     * fired.
     */
    private void handleWorkerServicesDiscovered(Message msg) {


        LogFmt('d',TAG, "handleWorkerServicesDiscoveredrelease mConnectSem");
        if (bleActionRequested) {
            bleActionRequested = false;
            postReleaseSem(mConnectSem, msg.getData().getInt(STATUS), msg.getData().getInt(NEW_STATE));
        }
    }

    /**
     * CHAR_UUID is not compared, so any write callback completes the pending write.
     */
    private void handleWorkerCharacteristicWrite(Message msg) {

        if (writeRequested) {
            writeRequested = false;
            postReleaseSem(mWriteSem, msg.getData().getInt(STATUS), msg.getData().getInt(NEW_STATE));
        }
    }

    /**
     * One flag serves connect, discovery and descriptor writes, so only one of these may be
     * outstanding. A second request started early would be released by whichever callback arrives
     * first.
     */
    private void handleWorkerDescriptorWrite(Message msg) {
        LogFmt('d',TAG, "handleWorkerDescriptorWrite");

        if (bleActionRequested) {
            bleActionRequested = false;
            postReleaseSem(mConnectSem, msg.getData().getInt(STATUS), msg.getData().getInt(NEW_STATE));
        }
    }

    /**
     * Result and state are stored before release so that the released waiter can read them. This
     * runs directly on the calling thread rather than posting.
     */
    private void postReleaseSem(VeSemaphore sem, int status, int state) {
        sem.setGattResult(status);
        sem.setGattConnState(state);
        LogFmt('d',TAG, "permits before release of sem %d", sem.availablePermits());

        sem.release();
    }

    // BluetoothGattCallback

    // posting only methods

    private void handleGattOnConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // GATT callbacks arrive on a Binder thread. These methods only copy values into a
            // Bundle and post them, so all state changes happen on the worker. State changes go to
            // the front of the queue.
            Bundle b = new Bundle();
            b.putInt(NEW_STATE, newState);
            b.putInt(STATUS, status);
            sendWorkerMsg(CONNECTION_STATE_CHANGE, b, true);
            return;

    }

    private void handleGattOnServicesDiscovered(BluetoothGatt gatt, int status) {
        Bundle b = new Bundle();
        // This callback carries no state, so the state is read from mConnectionState when it
        // fires.
        b.putInt(NEW_STATE, mConnectionState);
        b.putInt(STATUS, status);
        sendWorkerMsg(SERVICES_DISCOVERED, b);
    }

    private void handleGattOnCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic ch, int status) {

        Bundle b = new Bundle();
        b.putInt(NEW_STATE, mConnectionState);
        b.putInt(STATUS, status);
        b.putString(CHAR_UUID, ch.getUuid().toString());
        sendWorkerMsg(CHARACTERISTIC_WRITE, b);
        return;
    }

    private void handleGattOnDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                             int status) {

        Bundle b = new Bundle();
        b.putInt(NEW_STATE, mConnectionState);
        b.putInt(STATUS, status);
        b.putString(DESC_UUID, descriptor.getUuid().toString());
        sendWorkerMsg(DESCRIPTOR_WRITE, b);

    }

    // main thread processing type methods
    // these immediately forwards actions to the main bridge thread.
    private void handleGattOnDisconnected(int status, String addr) {
        // Reached from the worker during a disconnected state change. mVeBridgeThread must be set
        // first.
        LogFmt('d',TAG, "Disconnected from device reason 0x%x", status);
        mVeBridgeThread.onBleDisconnected(status, addr);
    }


    /**
     * Notifications skip the worker and reach the bridge directly from the callback thread,
     * together with the characteristic itself.
     */
    private void handleGattOnCharacteristicChanged(BluetoothGattCharacteristic ch) {

        byte[] value = deepCopy(ch.getValue());


        LogFmt('d',TAG, "handleGattOnCharacteristicChanged descriptor uuid %s", ch.getUuid().toString());
        // vitbridge should check which ble characteristics triggers the notify !!
        mVeBridgeThread.onBleCharacteristicChanged(value, ch);
    }

    /**
     * Each override logs and hands off; onCharacteristicChanged is the only one not routed through
     * the worker queue.
     */
    private BluetoothGattCallback mGattCb = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            LogFmt('d',TAG, "ConnectionStateChanged to %d", newState);
            handleGattOnConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            LogFmt('d',TAG, "onServicesDiscovered status %d", status);
            handleGattOnServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                          int status) {
            LogFmt('d',TAG, "inCharacteristicWrite");
            handleGattOnCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            LogFmt('d',TAG, "onDescriptorWrite");
            handleGattOnDescriptorWrite(gatt, descriptor, status);

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            LogFmt('d',TAG, "onCharacteristicChanged");
            handleGattOnCharacteristicChanged(characteristic);
        }
    };
}
