/*
 * Adds the stored authorization token as an Authorization header to each request before passing it
 * down the OkHttp chain.
 */
package nl.zenrivex.inliteapp.data.network

import java.io.IOException
import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TokenInterceptor : Interceptor, KoinComponent {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val localSettingsDataSource: LocalSettingsDataSource by inject()
        var request: Request = chain.request()
        val builder = request.newBuilder()
        val authorizationToken = localSettingsDataSource.getAuthorizationToken()
        // With no stored token the request goes out unchanged, and TokenAuthenticator, which needs
        // that header, will not retry it.
        if (authorizationToken != null) {
            request = builder.addHeader("Authorization", authorizationToken).build()
        }
        return chain.proceed(request)
    }
}
