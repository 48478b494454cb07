/*
 * OkHttp interceptor that returns every response unchanged, and first reports the version status
 * to the listener when the response carries that header.
 */
package nl.zenrivex.appversioning.repository.network.interceptor

import java.util.Locale

import nl.zenrivex.appversioning.model.AppVersionStatus
import nl.zenrivex.appversioning.repository.network.ResponseHeaders

import okhttp3.Interceptor
import okhttp3.Response

class AppVersionStatusInterceptor(
    private val listener: Listener
) : Interceptor {

    interface Listener {
        fun appVersionStatusIntercepted(appVersionStatus: AppVersionStatus)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Without the header nothing is reported; Locale.ROOT makes uppercasing
        // locale-independent, and a value matching no AppVersionStatus constant makes valueOf
        // throw IllegalArgumentException.
        response.header(ResponseHeaders.VERSION_STATUS)?.let {
            listener.appVersionStatusIntercepted(
                AppVersionStatus.valueOf(
                    it.toUpperCase(Locale.ROOT)
                )
            )
        }

        return response
    }
}
