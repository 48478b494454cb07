package nl.zenrivex.appversioning.repository.network

import nl.zenrivex.appversioning.repository.network.interceptor.AddRequestHeadersInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Asks the version endpoint for the status of this app version. The endpoint is a full URL;
 * Retrofit only gets its host as base URL.
 */
class RestClient(private val endpoint: String, platform: String, version: String) {

    private val service: AppVersionStatusService = Retrofit.Builder()
        .baseUrl(endpoint.toHttpUrl().resolve("/")!!)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(AddRequestHeadersInterceptor(version, platform))
                .build()
        )
        .build()
        .create(AppVersionStatusService::class.java)

    /**
     * Runs the request on the calling thread.
     */
    fun getAppVersionStatus(): Response<Unit> = service.getAppVersionStatus(endpoint).execute()
}
