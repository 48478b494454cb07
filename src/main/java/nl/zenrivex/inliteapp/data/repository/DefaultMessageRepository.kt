/*
 * Records per-device commands in a local message store, answers whether they were sent, and turns
 * that state plus the transformer count into a delay and a timeout in seconds. getDelay and
 * allMessagesAcknowledge build on hasSentMessages. Several methods block on the store's Rx
 * results, so the calling thread waits.
 */
package nl.zenrivex.inliteapp.data.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import nl.zenrivex.inliteapp.data.local.LocalMessageDataSource

private const val ALREADY_MESSAGES_SENT_MULTIPLIER = 2
private const val BEFORE_ANY_MESSAGES_SENT_MULTIPLIER = 1
private const val MIN_DELAY_SECONDS = 5L
private const val MIN_TIMEOUT_SECONDS = 15L

class DefaultMessageRepository(
    private val messageDataSource: LocalMessageDataSource
) {

    /**
     * Inclusive range: zero, one or two transformers count as a small network and get the fixed
     * minimum values.
     */
    private val SMALL_MESH_NETWORK_TRANSFORMATOR_COUNT = 0..2

    fun addMessage(deviceId: Int, command: Int): Completable =
        messageDataSource.addMessage(deviceId, command)

    fun clearCommand(deviceId: Int, command: Int) {
        // Blocks until the removal completes, so clearAllPendingCommands removes devices one after
        // another.
        messageDataSource.removeMessage(deviceId, command).blockingAwait()
    }

    fun clearAll(deviceId: Int): Completable = messageDataSource.clearAll(deviceId)

    fun clearAll(): Completable = messageDataSource.clearAll()

    fun getSentMessages(deviceIds: List<Int>, command: Int): Single<List<Int>> {
        // The filter runs when this method is called, not on subscription. The result keeps the
        // input order and is empty for an empty list.
        return Single.just(deviceIds.filter {
            messageDataSource.hasSentMessage(it, command).blockingGet()
        })
    }

    fun hasSentMessages(deviceIds: List<Int>, command: Int): Single<Boolean> {
        return Single.just(deviceIds.map {
            messageDataSource.hasSentMessage(it, command).blockingGet()
        }.any { it == true })
    }

    fun canSend(deviceId: Int, command: Int): Maybe<Boolean> =
        messageDataSource.canSend(deviceId, command)

    /**
     * The multiplier is 2 if any command was sent to any transformer, else 1. Small networks
     * multiply it by 5 and larger ones by the transformer count. For example, sent with 4
     * transformers gives 8, and nothing sent with 1 transformer gives 5.
     */
    fun getDelay(
        commands: List<Int>,
        transformerIds: List<Int>
    ): Long =
        (commands.map { hasSentMessages(transformerIds, it).blockingGet() }.any {
            it
        }.let {
            if (it) {
                ALREADY_MESSAGES_SENT_MULTIPLIER
            } else {
                BEFORE_ANY_MESSAGES_SENT_MULTIPLIER
            }
        }.let {
            val transformatorCount = transformerIds.size

            if (transformatorCount in SMALL_MESH_NETWORK_TRANSFORMATOR_COUNT) {
                (it * MIN_DELAY_SECONDS)
            } else {
                (it * transformatorCount)
            }
        }).toLong()

    /**
     * Small networks get 15 + 1 = 16 seconds; otherwise it is three seconds per transformer plus
     * one, so 10 transformers give 31.
     */
    fun getTimeout(transformerIds: List<Int>): Long {
        val transformatorCount = transformerIds.size

        return (if (transformatorCount in SMALL_MESH_NETWORK_TRANSFORMATOR_COUNT) {
            MIN_TIMEOUT_SECONDS
        } else {
            transformerIds.size * 3L
        }) + 1
    }

    fun clearAllPendingCommands(command: Int, deviceIds: List<Int>) {
        deviceIds.forEach {
            clearCommand(it, command)
        }
    }

    // acknowledged once no command has a sent message left pending
    fun allMessagesAcknowledge(
        commands: List<Int>,
        devicesIds: List<Int>
    ): Boolean = commands.map { hasSentMessages(devicesIds, it).blockingGet() }.none { it == true }
}
