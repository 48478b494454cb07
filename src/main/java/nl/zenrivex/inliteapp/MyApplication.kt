/*
 * Starts the app process. It builds the Koin container from the app's modules, sets up the shared
 * AppVersionManager, starts the remote-update client's initialization on a background thread, and
 * then resolves the mesh service helper. The order matters: Koin must be running before get()
 * pulls MeshServiceHelper from it, and AppVersionManager.initialize must run before anything calls
 * getInstance().
 */
package nl.zenrivex.inliteapp

import android.app.Application
import nl.zenrivex.appversioning.AppVersionManager
import nl.zenrivex.inliteapp.di.modules.databaseModule
import nl.zenrivex.inliteapp.di.modules.localDataSourceModule
import nl.zenrivex.inliteapp.di.modules.mainNetworkModule
import nl.zenrivex.inliteapp.di.modules.meshModule
import nl.zenrivex.inliteapp.di.modules.remoteDataSourceModule
import nl.zenrivex.inliteapp.di.modules.remoteNetworkModule
import nl.zenrivex.inliteapp.di.modules.repositoryModule
import nl.zenrivex.inliteapp.di.modules.useCaseModule
import nl.zenrivex.inliteapp.di.modules.viewModelModule
import nl.zenrivex.inliteapp.presentation.services.mesh.MeshServiceHelper
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApplication : Application() {

    /**
     * The MeshServiceHelper single of Koin, resolved in onCreate so that its MeshHandler is bound to
     * the main looper.
     */
    lateinit var meshServiceHelper: MeshServiceHelper
        /**
         * Only onCreate assigns the field. Reading it before onCreate throws
         * UninitializedPropertyAccessException.
         */
        private set

    /**
     * The same instance, for callers that ask for it through the getter.
     */
    @JvmName("meshServiceHelperByGetter")
    fun getMeshServiceHelper(): MeshServiceHelper = meshServiceHelper

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@MyApplication)
            modules(
                databaseModule,
                localDataSourceModule,
                mainNetworkModule,
                remoteNetworkModule,
                remoteDataSourceModule,
                repositoryModule,
                useCaseModule,
                meshModule,
                viewModelModule
            )
        }

        // If a system property with this name is set, its value replaces the built-in URL.
        AppVersionManager.initialize(
            System.getProperty(APP_VERSION_URL_PROPERTY, APP_VERSION_URL),
            PLATFORM,
            BuildConfig.VERSION_NAME
        )

        // initialize() fetches the update regime over the network, which Android refuses on the main
        // thread.
        val certificate = resources.openRawResource(R.raw.remote_update_ca)
        Thread { RemoteUpdateWebSocketClient.initialize(certificate) }.start()

        // Resolved from the container started above, after the other setup has been launched.
        meshServiceHelper = get()
    }

    companion object {
        private const val APP_VERSION_URL_PROPERTY = "inlite.appversion.url"
        private const val APP_VERSION_URL = "https://api.gardenlights.example/app-version"
        private const val PLATFORM = "android"
    }
}
