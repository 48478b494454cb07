package nl.zenrivex.appversioning.repository.network.interceptor

import nl.zenrivex.appversioning.repository.network.RequestHeaders
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the platform and app version headers to every request, so the server can answer with the
 * version status of this app.
 */
class AddRequestHeadersInterceptor(
    private val version: String,
    private val platform: String = PLATFORM_ANDROID
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(RequestHeaders.PLATFORM, platform)
                .header(RequestHeaders.VERSION, version)
                .build()
        )

    private companion object {
        const val PLATFORM_ANDROID = "android"
    }
}
