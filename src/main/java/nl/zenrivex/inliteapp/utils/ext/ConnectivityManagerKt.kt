package nl.zenrivex.inliteapp.utils.ext

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

/**
 * Helper function used to check whether the device is connected to the network or not
 */
fun ConnectivityManager.isConnectedOrConnecting(): Boolean {
    // activeNetwork needs API 23, so older devices fall back to NetworkInfo.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        activeNetworkInfo != null && activeNetworkInfo?.isConnected == true
    } else {
        activeNetwork != null
    }
}

fun ConnectivityManager.addNetworkListener(
    onNetworkAvailable: () -> Unit = {},
    onNetworkLost: () -> Unit = {}
): ConnectivityManager.NetworkCallback {
    // Each call registers another callback; it is returned so the caller can unregister it.
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            onNetworkAvailable()
        }

        override fun onLost(network: Network) {
            onNetworkLost()
        }
    }
    // registerDefaultNetworkCallback needs API 24. Before that, callbacks fire for any network
    // with internet capability, not only the default one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        registerDefaultNetworkCallback(networkCallback)
    } else {
        registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
    }
    return networkCallback
}
