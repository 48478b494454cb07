package nl.zenrivex.inliteapp.data.local

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class LocalMessageDataSource {
    private val messages = HashMap<Int, MutableList<Int>>()

    fun addMessage(deviceId: Int, command: Int): Completable = Completable.fromCallable {
        // Drops any earlier copy, so a command is stored once and appended last.
        val list = messages[deviceId]?.filter { it != command }?.toMutableList()
        if (list == null) {
            messages[deviceId] = mutableListOf(command)
        } else {
            list.add(command)
            messages[deviceId] = list
        }
    }

    fun removeMessage(deviceId: Int, command: Int): Completable {
        return Completable.fromCallable {
            val list = messages[deviceId]?.filter { it != command }?.toMutableList()
            // An unknown device gets an empty list, so canSend then returns true instead of empty.
            if (list == null) {
                messages[deviceId] = mutableListOf()
            } else {
                messages[deviceId] = list
            }
        }
    }

    fun clearAll(deviceId: Int): Completable = Completable.fromCallable {
        messages.remove(deviceId)
    }

    fun clearAll(): Completable = Completable.fromCallable {
        messages.clear()
    }

    fun hasSentMessage(deviceId: Int, command: Int): Single<Boolean> = Single.fromCallable {
        messages[deviceId]?.contains(command) ?: false
    }

    /**
     * Empty means the device has no entry: it was never added, or it was cleared.
     */
    fun canSend(deviceId: Int, command: Int): Maybe<Boolean> = Maybe.fromCallable {
        messages[deviceId]?.let { !it.contains(command) }
    }
}
