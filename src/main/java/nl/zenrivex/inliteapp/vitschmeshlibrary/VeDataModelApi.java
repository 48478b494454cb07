package nl.zenrivex.inliteapp.vitschmeshlibrary;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

public class  VeDataModelApi {

    private static final String DEFAULT_NETWORK_PASSPHRASE = "YOUR_NETWORK_PASSPHRASE";
    private VeDataModelHandlerThread mWorkerThread;
    private final String TAG = VeDataModelApi.class.getSimpleName();
    /**
     * The Tx passphrase lives only here and is read by the sendData and sendRawPacket overloads
     * that take no passphrase. The Rx list is held by the worker thread, so this field and that
     * list can differ.
     */
    private  String mNetworkPassPhrase;


    private class MeshHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            int msg_id = msg.what;

            switch (msg_id) {
            }
        }
    }


    public VeDataModelApi(Context context) {
        // Until a passphrase is set, sends without an explicit passphrase use the default. The
        // constructor adds nothing to the Rx list.
        mNetworkPassPhrase = DEFAULT_NETWORK_PASSPHRASE;
        // Sets a static flag, so it affects every instance, not just this one.
        enableDebugPrints(true);
        // Runs the worker at Android's audio priority, above the default for background threads.
        mWorkerThread = new VeDataModelHandlerThread("VeDataModelHandlerThread", context  , Process.THREAD_PRIORITY_AUDIO);
        mWorkerThread.start();
        // Called only after start(), so the handler is prepared on a running thread.
        mWorkerThread.prepareHandler();
    }


    /**
     * Causes messages generated from the VeDataModelWorkerThread to be passed to the
     * application using a custom handler implementation provided by the application.
     *
     * @param callbackHandler - The handler to be used by VeDataModelApi to pass messages to
     *                        the application.
     */
    public void setCallbackHandler(Handler callbackHandler){
        // Messages from the worker go to this handler. The handler passed here is not stored in
        // this class.
        mWorkerThread.setCallbackHandler(callbackHandler);
    }


    /**
     * Connect VeDataModelApi mesh data model layer to a bridge.
     * <p>
     * This method should be called first before any other mesh API call on the VeDataModelApi
     * instance.
     *
     * @param bt_dev - The bluetooth device object of the bridge dongle to which the VeDataModelApi
     *               instance should attempt connection
     */
    public void connectBridge(BluetoothDevice bt_dev) {
        mWorkerThread.connectBridge(bt_dev);
    }

    /**
     * Disconnects VeDataModelApi from the bluetooth wireless interface to a mesh bridge.
     */
    public void disconnectBridge() {
        mWorkerThread.disconnectBridge();
    }

    /**
     * Sends the raw data input to the mesh controller layer for further processing.
     * Does not take care of creating a data model packet based on the input param.
     * @param msg The data to be sent to the mesh.
     * @return The result code of the worker thread.
     */
    public int sendServicePkt(byte[] msg) {
        return mWorkerThread.sendServicePkt(msg);
    }

    /**
     * Extended API to send the data to the mesh.
     *
     * Presets the packet header to the input parameters provided by the caller.
     *
     * @param dst - Destination address for the pkt
     * @param payload - Payload data
     * @param acknowledged - Should be false in all cases except the ones where you need to verify that the device did receive the packet
     * @param passphrase - Passphrase for the network to which the packet needs to be sent
     * @param src - Source address for the pkt.
     * @param ttl - TTL for the pkt
     * @param high_prio - Priority of the pkt to be sent.
     * @return The result code of the worker thread.
     */
    public int sendData(int dst, byte[] payload, boolean acknowledged, String passphrase, int src, int ttl, boolean high_prio) {
        return mWorkerThread.sendData(dst, payload, acknowledged, passphrase, src, ttl, high_prio);
    }

    /**
     * Extended API to send the data to the mesh.
     *
     * Presets the packet header to the input parameters provided by the caller, with a TTL of 5.
     *
     * @param dst - Destination address for the pkt
     * @param payload - Payload data
     * @param acknowledged - Should be false in all cases except the ones where you need to verify that the device did receive the packet
     * @param passphrase - Passphrase for the network to which the packet needs to be sent
     * @param src - Source address for the pkt.
     * @return The result code of the worker thread.
     */
    public int sendData(int dst, byte[] payload, boolean acknowledged, String passphrase, int src) {
        // Fixed TTL of 5. Unlike the overloads below, this calls the worker's six-argument
        // sendData and passes no priority.
        return mWorkerThread.sendData(dst, payload, acknowledged, passphrase, src, 5);
    }

    /**
     * Extended API to send the data to the mesh.
     *
     * This presets the packet with the controller address as source address.
     *
     * @param dst - Destination address for the pkt
     * @param payload - Payload data
     * @param acknowledged - Should be false in all cases except the ones where you need to verify that the device did receive the packet
     * @param passphrase - Passphrase for the network to which the packet needs to be sent
     * @return The result code of the worker thread.
     */
    public int sendData(int dst, byte[] payload, boolean acknowledged, String passphrase) {
        // The controller address is read from the worker on every call, so a
        // setControllerAddress() change applies to the next send.
        return sendData(dst, payload, acknowledged, passphrase, getControllerAddress(), 5, false);
    }

    /**
     * Extended API to send the data to the mesh.
     *
     * This does exactly same as the above one but uses the current Tx network passphrase.
     *
     * @param dst - Destination address for the pkt
     * @param payload - Payload data
     * @param acknowledged - Should be false in all cases except the ones where you need to verify that the device did receive the packet
     * @return The result code of the worker thread.
     */
    public int sendData(int dst, byte[] payload, boolean acknowledged) {
        // Uses the Tx passphrase at call time. A later setTxNetworkPassPhrase() does not affect
        // packets already handed over.
        return sendData(dst, payload, acknowledged, mNetworkPassPhrase, getControllerAddress(), 5, false);
    }

    /**
     * Extended API to send the data to the mesh.
     *
     * This does exactly same as the above one but lets the caller choose the priority.
     *
     * @param dst - Destination address for the pkt
     * @param payload - Payload data
     * @param acknowledged - Should be false in all cases except the ones where you need to verify that the device did receive the packet
     * @param high_prio - Priority of the pkt to be sent.
     * @return The result code of the worker thread.
     */
    public int sendData(int dst, byte[] payload, boolean acknowledged, boolean high_prio) {
        // Same defaults as the overload above (Tx passphrase, controller address, TTL 5), with
        // only the priority chosen by the caller.
        return sendData(dst, payload, acknowledged, mNetworkPassPhrase, getControllerAddress(), 5, high_prio);
    }

    /**
     * Sends a raw packet of the given type to the mesh.
     *
     * @param dst The destination address.
     * @param pktType The packet type.
     * @param payload The actual data to send.
     * @param passphrase The passphrase for the target network.
     * @param src The source address.
     * @param ttl The TTL for the packet.
     * @return An error code.
     */
    public int sendRawPacket(int dst, int pktType, byte[] payload, String passphrase, int src, int ttl) {
        return mWorkerThread.sendRawPacket(dst, pktType, payload, passphrase, src, ttl);
    }

    /**
     * Sends a raw packet of the given type using the current Tx passphrase,
     * the controller address as source and a TTL of 5.
     * @param dst The destination address.
     * @param pktType The packet type.
     * @param payload The actual data to send.
     * @return An error code.
     */
    public int sendRawPacket(int dst, int pktType, byte[] payload) {
        // Same defaults as sendData: current Tx passphrase, controller address and a TTL of 5.
        return sendRawPacket(dst, pktType, payload, mNetworkPassPhrase, getControllerAddress(), 5);
    }


    /**
     * Erases all previous network passphrases, and sets the Tx passphrase equal
     * to the given argument. The same passphrase is then added to the internal
     * record of networks to be used when reception of packets is sought.
     *
     * @param networkPassPhrase - Network passphrase this mesh needs to set as currently in use.
     * @return - true, if passphrase provided is different from the current one.
     * false, otherwise.
     */
    public boolean setSoleNetworkPassPhrase(String networkPassPhrase) {
        boolean isNetWorkPassprasechanged;
        // Computed before setTxNetworkPassPhrase() overwrites the field; moved after it, this
        // would always be false. Throws if the current Tx passphrase is null, while a null
        // argument just counts as a change.
        isNetWorkPassprasechanged =!(mNetworkPassPhrase.equals(networkPassPhrase));
        setTxNetworkPassPhrase(networkPassPhrase);
        // Clearing before adding leaves the new passphrase as the only Rx entry, so reception
        // follows exactly the network used for sending.
        clearRxNetworkPassPhrases();
        addRxNetworkPassPhrase(networkPassPhrase);
        return isNetWorkPassprasechanged;
    }

    /**
     * Tells the caller whether the current network passphrase is the same
     * as the default passphrase.
     *
     * @return true if the same, false otherwise
     */
    public boolean isDefaultPassphrase() {
        boolean isPassPhraseDefault;
        // Compares only the Tx passphrase. Rx entries are not checked. Throws if the Tx passphrase
        // was set to null.
        isPassPhraseDefault = mNetworkPassPhrase.equals(DEFAULT_NETWORK_PASSPHRASE);
        return isPassPhraseDefault;
    }


    /**
     * Sets a passphrase as the one in use for transmitting packets on any
     * streams. Calling this method does not update the list of networks for which
     * packet reception may be done.
     *
     * @param networkPassPhrase The passphrase to set as the one in use.
     */
    public void setTxNetworkPassPhrase(String networkPassPhrase) {
        // Only the local field changes. Rx passphrases stay as they are, so a node may send on a
        // network it no longer receives.
        mNetworkPassPhrase = networkPassPhrase;
    }


    /**
     * Erases the internal record of networks for which packet reception may be
     * done.
     */
    public void clearRxNetworkPassPhrases() {
        mWorkerThread.clearRxNetworkPassPhrases();
    }


    /**
     * A passphrase is added to a list of all networks for which packet reception
     * may be done.
     *
     * @param networkPassPhrase - Network Passphrase to be added as one of the Rx passphrases
     */
    public void addRxNetworkPassPhrase(String networkPassPhrase) {
        mWorkerThread.addRxNetworkPassPhrase(networkPassPhrase);
    }


    /**
     * Deletes a passphrase from the list of networks for which packet reception
     * may be done.
     *
     * @param networkPassPhrase - Network Passphrase to be deleted from the list of Rx passphrases
     */
    public void removeRxNetworkPassPhrase(String networkPassPhrase) {
        mWorkerThread.removeRxNetworkPassPhrase(networkPassPhrase);
    }

    /**
     * Hands the request to the worker thread; this class keeps no queue of its own.
     */
    public void clearAllStreamsFromQueue() {
        mWorkerThread.clearAllStreamsFromQueue();
    }

    /**
     * Sets the address of the local node. This is placed in the 'FROM' field
     * when composing packets.
     *
     * @param newControllerAddress The address to put in 'FROM' field.
     * @return The result reported by the worker thread.
     */
    public boolean setControllerAddress(int newControllerAddress) {
        return mWorkerThread.setControllerAddress(newControllerAddress);
    }

    public int getControllerAddress() {
        return mWorkerThread.getControllerAddress();
    }

    /**
     * Deprecated; always throws. Use sendAssociationRequest() instead.
     *
     * @param uuid           The UUID of the remote device.
     * @param authCode       A code currently not in use
     * @param homeAddr       The new address in the remote device database.
     * @param networkKey String representation of the network passphrase
     */
    public void associateDevice(byte[] uuid, long authCode, int homeAddr, String networkKey) {
        // Always throws, whatever the arguments, so any caller of this method fails at runtime.
        throw new RuntimeException("associateDevice() has been deprecated. Use sendAssociationRequest() instead.");
    }

    /**
     * Sends an 'Association Request' packet to the given destination.
     *
     * @param homeAddr The new address in the remote device database.
     */
    public int sendAssociationRequest(int homeAddr, String networkKey, byte requestAirType) {
        // The packet goes out on the current Tx network; networkKey is passed separately from that
        // passphrase.
        int rc = mWorkerThread.sendAssociationRequest(homeAddr, mNetworkPassPhrase, networkKey, 0, requestAirType);
        return rc;
    }

    /*
     * Enable/Disable debug prints for FMT
     * @param enable \c true to enable debug prints \c false otherwise
     * */
    public void enableDebugPrints(boolean enable) {
        // Helpers.enableLogFmt is shared by all instances; the last call wins.
        Helpers.enableLogFmt = enable;
    }


    public boolean usesDefaultNetworkPassphrase(){
        // Gives the same result as isDefaultPassphrase() and has the same null precondition.
        return mNetworkPassPhrase.equals(DEFAULT_NETWORK_PASSPHRASE);
    }

}
