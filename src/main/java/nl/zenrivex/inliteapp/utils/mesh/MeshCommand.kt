/*
 * Builds an outgoing mesh message whose data starts with a type byte and then the opcode split
 * into low and high bytes, followed by any parameter bytes. The standard constructors use type
 * byte 1, and the response constructor uses the given code instead. Mutable flags for execution,
 * acknowledgement, sending, waiting and retries are changed only through the setters and the retry
 * method.
 */
package nl.zenrivex.inliteapp.utils.mesh

import nl.zenrivex.inliteapp.utils.ext.toCommand

/**
 * With a limit of 1, shouldRetry is true until the first retry() call, and after that retry()
 * stops counting.
 */
private const val MAX_RETRIES = 1
private const val REMOTE_UPDATE_RESPONSE_DEFAULT_DEVICE_ID = 0

class MeshCommand {
    val deviceId: Int
    val data: ByteArray
    val commandType: Int
    var isAcknowledged: Boolean = false
    private var mHighPriority: Boolean

    private var mExecuted: Boolean = false

    private var retries = 0
    var requestId: Int = 0
    /**
     * Has no effect if [isAcknowledged] is not set to true.
     */
    private var isWaitingForResponse = false

    var isDataSent: Boolean = false

    constructor(deviceId: Int, data: ByteArray, opcode: Int, highPriority: Boolean = false) {
        this.deviceId = deviceId
        this.data = opcodeAndCmdTypeAndBytesToBytes(1, opcode, data)
        this.commandType = opcode
        mHighPriority = highPriority
    }

    /**
     * This delegates to the first constructor, so data gets type byte 1, and only then applies the
     * acknowledged flag.
     */
    constructor(destinationDeviceId: Int, opcode: Int, parameters: ByteArray = byteArrayOf(), acknowledged: Boolean = false) :
            this(destinationDeviceId, parameters, opcode) { isAcknowledged = acknowledged }

    constructor(deviceId: Int, opcode: Int, highPriority: Boolean = false) {
        this.deviceId = deviceId
        this.data = opcodeAndCmdTypeToBytes(1, opcode)
        this.commandType = opcode
        mHighPriority = highPriority
    }

    /**
     * The response code replaces the type byte, and the device id is fixed at 0.
     */
    constructor(responseCode: Byte, data: ByteArray, opcode: Int, highPriority: Boolean = false) {
        this.deviceId = REMOTE_UPDATE_RESPONSE_DEFAULT_DEVICE_ID
        this.data = opcodeAndCmdTypeAndBytesToBytes(responseCode, opcode, data)
        this.commandType = opcode
        this.mHighPriority = highPriority
    }

    fun isExecuted(): Boolean = mExecuted

    fun setExecuted(mExecuted: Boolean) {
        this.mExecuted = mExecuted
    }

    fun shouldRetry(): Boolean = retries < MAX_RETRIES

    fun retry() {
        if (retries < MAX_RETRIES) retries += 1
    }

    fun isHighPriority(): Boolean = mHighPriority

    /**
     * Calls on an unacknowledged command are ignored, so its waiting flag stays false.
     */
    fun waitingForResponse(value: Boolean) {
        if (isAcknowledged) {
            isWaitingForResponse = value
        }
    }

    override fun toString(): String {
        return "MeshCommand{" +
                "MAX_RETRIES=" + MAX_RETRIES +
                ", mDeviceId=" + deviceId +
                ", mData=" + data.contentToString() +
                ", mCommandType=" + commandType +
                ", mAcknowledged=" + isAcknowledged +
                ", mExecuted=" + mExecuted +
                ", retries=" + retries +
                ", requestId=" + requestId +
                ", dataSent=" + isDataSent +
                ", waitingForResponse=" + isWaitingForResponse +
                ", highPriority=" + mHighPriority +
                '}'
    }

    /**
     * For opcode 0x1234 with data [5], the result is [cmd_type, 0x34, 0x12, 5]; opcode bits above
     * 16 are dropped.
     */
    private fun opcodeAndCmdTypeAndBytesToBytes(cmd_type: Byte, opcode: Int, data: ByteArray): ByteArray {
        val lsb = (opcode and 0xFF).toByte()
        val msb = (opcode shr 8 and 0xFF).toByte()
        val array = ByteArray(3 + data.size)
        array[0] = cmd_type
        array[1] = lsb//LSB
        array[2] = msb //MSB
        data.copyInto(array, 3)
        return array
    }

    fun logSend() = "🆕 [CM] ${commandType.toCommand()} ($deviceId)"

    /**
     * The result is always three bytes, with the same layout as the payload variant.
     */
    private fun opcodeAndCmdTypeToBytes(cmd_type: Byte, opcode: Int): ByteArray {
        val lsb = (opcode and 0xFF).toByte()
        val msb = (opcode shr 8 and 0xFF).toByte()
        return byteArrayOf(cmd_type, lsb, msb)
    }
}
