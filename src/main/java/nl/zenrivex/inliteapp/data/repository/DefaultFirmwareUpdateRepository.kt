/*
 * Passes firmware-update flags for Updatable devices to an in-memory data source. It also
 * broadcasts each device newly marked as available on a subject that observers can subscribe to.
 */
package nl.zenrivex.inliteapp.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import nl.zenrivex.inliteapp.data.local.InMemoryFirmwareUpdateDataSource
import nl.zenrivex.inliteapp.domain.model.Updatable

class DefaultFirmwareUpdateRepository(
    private val firmwareUpdateDataSource: InMemoryFirmwareUpdateDataSource
) {

    fun isUpdateAvailable(device: Updatable): Single<Boolean> =
        firmwareUpdateDataSource.isUpdateAvailable(device)

    fun setUpdateAvailable(device: Updatable): Completable =
        firmwareUpdateDataSource.setUpdateAvailable(device)
            .andThen(Completable.fromCallable { transformerUpdateObservable.onNext(device) })

    /**
     * Nothing is emitted when an update is marked finished.
     */
    fun setUpdateFinished(device: Updatable): Completable =
        firmwareUpdateDataSource.setUpdateFinished(device)

    /**
     * A PublishSubject replays nothing, so observers receive only devices that are marked after
     * they subscribe.
     */
    private val transformerUpdateObservable = PublishSubject.create<Updatable>()

    fun observeUpdateAvailable(): Observable<Updatable> = transformerUpdateObservable
}
