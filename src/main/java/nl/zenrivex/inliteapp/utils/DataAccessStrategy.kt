/*
 * Wraps a database LiveData query and a suspend network call into LiveData of Resource, run on the
 * IO dispatcher and starting with a loading value. Reads keep the database as the source and only
 * save successful responses through the callback. Posts emit the network result itself.
 */
package nl.zenrivex.inliteapp.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers

fun <T, A> performGetOperation(
    databaseQuery: () -> LiveData<T>,
    networkCall: suspend () -> Resource<A>,
    saveCallResult: suspend (A) -> Unit
): LiveData<Resource<T>> = liveData(Dispatchers.IO) {
    emit(Resource.loading())
    val source = databaseQuery.invoke().map { Resource.success(it) }
    // Cached database values reach observers while the network call is still running; a successful
    // save produces no direct emit, so new data appears only through this source.
    emitSource(source)
    val responseStatus = networkCall.invoke()
    val data = responseStatus.data
    if (responseStatus.status == Resource.Status.SUCCESS && data != null) {
        saveCallResult.invoke(data)
    } else {
        val error = responseStatus.errorResponse
        emit(Resource.error(error, null))
        // Calling emit detaches the source added by emitSource, so it is attached again here to
        // keep database values flowing after the error.
        emitSource(source)
    }
}

fun <A> performPostOperation(
    networkCall: suspend () -> Resource<A>,
    saveCallResult: suspend (A) -> Unit
): LiveData<Resource<A>> = liveData(Dispatchers.IO) {
    emit(Resource.loading())
    val resource = networkCall.invoke()
    val data = resource.data
    val status = resource.status
    if (status == Resource.Status.SUCCESS && data != null) {
        saveCallResult.invoke(data)
        // The network resource is emitted only after saveCallResult has finished.
        emit(resource)
    } else {
        val error = resource.errorResponse
        emit(Resource.error(error, null))
    }
}
