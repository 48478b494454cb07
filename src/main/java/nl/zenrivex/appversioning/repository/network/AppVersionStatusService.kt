/*
 * Retrofit call that fetches a caller-supplied URL and ignores the response body.
 */
package nl.zenrivex.appversioning.repository.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

internal interface AppVersionStatusService {
    @GET
    fun getAppVersionStatus(@Url endpoint: String): Call<Unit>
}
