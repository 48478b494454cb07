/*
 * Builds the main API's network stack as Koin singletons: an OkHttpClient with timeouts, logging,
 * token handling and extra headers, a Retrofit instance on top of that client, and three service
 * interfaces created from that Retrofit. The string qualifiers link each layer to the one below
 * it. Koin builds each singleton on its first lookup.
 */
package nl.zenrivex.inliteapp.di.modules

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import nl.zenrivex.appversioning.repository.network.interceptor.AddRequestHeadersInterceptor
import nl.zenrivex.inliteapp.data.network.TokenAuthenticator
import nl.zenrivex.inliteapp.data.network.TokenInterceptor
import nl.zenrivex.inliteapp.data.network.main_gateway.auth.AuthService
import nl.zenrivex.inliteapp.data.network.main_gateway.garden.SmartGardenService
import nl.zenrivex.inliteapp.data.network.main_gateway.user.UserService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Unlike the Retrofit qualifier, this one is public, so code outside this file can look up the
 * same client by name.
 */
const val COFFEE_IT_MAIN_OK_HTTP_INSTANCE = "coffee_it_main_ok_http_instance"
private const val COFFEE_IT_MAIN_RETROFIT_INSTANCE = "coffee_it_main_retrofit_instance"
/**
 * A single value sets the connect, read and write timeouts.
 */
private const val SOCKET_CONNECTION_TIMEOUT_IN_SECONDS = 30L
private const val URL = "https://api.gardenlights.example/"
val mainNetworkModule: Module = module {
    single<OkHttpClient>(named(COFFEE_IT_MAIN_OK_HTTP_INSTANCE)) {
        return@single OkHttpClient.Builder()
            .connectTimeout(SOCKET_CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(SOCKET_CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(SOCKET_CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply {
                // BASIC logs only the request and response lines, not headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            }).authenticator(TokenAuthenticator())
            .addInterceptor(TokenInterceptor())
            .addInterceptor(AddRequestHeadersInterceptor("2.0.1"))
            .build()
    }

    single<Retrofit>(named(COFFEE_IT_MAIN_RETROFIT_INSTANCE)) {
        return@single Retrofit.Builder()
            .baseUrl(
                System.getProperty("inlite.main.url", URL)
            ).client(get(named(COFFEE_IT_MAIN_OK_HTTP_INSTANCE)))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    // Services:
    single<AuthService> {
        // Because this is a single, the service proxy is created once and then reused.
        get<Retrofit>(named(COFFEE_IT_MAIN_RETROFIT_INSTANCE)).create(AuthService::class.java)
    }

    single<SmartGardenService> {
        get<Retrofit>(named(COFFEE_IT_MAIN_RETROFIT_INSTANCE)).create(SmartGardenService::class.java)
    }

    single<UserService> {
        get<Retrofit>(named(COFFEE_IT_MAIN_RETROFIT_INSTANCE)).create(UserService::class.java)
    }

}
