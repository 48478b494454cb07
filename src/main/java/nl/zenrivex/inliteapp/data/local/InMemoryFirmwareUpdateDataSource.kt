/*
 * Tracks in memory, per update device id, whether a firmware update is pending, so the flags are
 * lost with the instance. Each Rx call does its work only when it is subscribed to.
 */
package nl.zenrivex.inliteapp.data.local

import android.util.SparseBooleanArray
import io.reactivex.Completable
import io.reactivex.Single
import nl.zenrivex.inliteapp.domain.model.Updatable

class InMemoryFirmwareUpdateDataSource {
    private val transformersWithUpdateAvailable = SparseBooleanArray() // Key: transformerId, Value: is update available?

    fun isUpdateAvailable(device: Updatable): Single<Boolean> = Single.fromCallable { transformersWithUpdateAvailable.get(device.updateDeviceId, false) }

    fun setUpdateAvailable(device: Updatable): Completable = Completable.fromCallable { transformersWithUpdateAvailable.put(device.updateDeviceId, true) }

    fun setUpdateFinished(device: Updatable): Completable = Completable.fromCallable {
        // SparseBooleanArray returns false for a missing key, so an id that was never marked
        // available gets no entry written here.
        if (transformersWithUpdateAvailable.get(device.updateDeviceId))
            transformersWithUpdateAvailable.put(device.updateDeviceId, false)
    }
}
