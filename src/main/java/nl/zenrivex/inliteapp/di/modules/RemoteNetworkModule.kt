/*
 * Registers a Koin module that builds the remote gateway stack as a chain: a named OkHttp client
 * with logging and token handling, a named Retrofit instance on that client with Gson, and a
 * SmartBridgeService created from that Retrofit.
 */
package nl.zenrivex.inliteapp.di.modules

import com.google.gson.Gson
import nl.zenrivex.inliteapp.data.network.TokenAuthenticator
import nl.zenrivex.inliteapp.data.network.TokenInterceptor
import nl.zenrivex.inliteapp.data.network.remote_gateway.smart_bridge.SmartBridgeService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val COFFEE_IT_REMOTE_OK_HTTP_INSTANCE = "coffee_it_remote_ok_http_instance"
private const val COFFEE_IT_REMOTE_RETROFIT_INSTANCE = "coffee_it_remote_retrofit_instance"
private const val URL = "https://remote-gateway.example/"

val remoteNetworkModule =
    module {
        single(named(COFFEE_IT_REMOTE_OK_HTTP_INSTANCE)) {
            val interceptor = HttpLoggingInterceptor()
            // BASIC logs only request and response lines, not headers or bodies.
            interceptor.level = HttpLoggingInterceptor.Level.BASIC

            // Interceptors run in the order added, so the logger sees requests before
            // TokenInterceptor alters them; the authenticator is called on 401 responses.
            OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .authenticator(TokenAuthenticator())
                .addInterceptor(TokenInterceptor())
                .build()
        }

        single(named(COFFEE_IT_REMOTE_RETROFIT_INSTANCE)) {
            Retrofit.Builder()
                .baseUrl(System.getProperty("inlite.remote.url", URL))
                .client(get(named(COFFEE_IT_REMOTE_OK_HTTP_INSTANCE)))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        }


        // This single has no qualifier, so it is resolved by its SmartBridgeService type.
        single { get<Retrofit>(named(COFFEE_IT_REMOTE_RETROFIT_INSTANCE)).create(SmartBridgeService::class.java) }
    }
