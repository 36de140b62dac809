/*
 * Reports whether the device has a usable network for INetworkMonitor. On API 23 and above it
 * checks the active network's capabilities for a WiFi, cellular or Ethernet transport. Older
 * versions fall back to the connected flag of activeNetworkInfo.
 */
package com.zenrenex.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.zenrenex.network.INetworkMonitor

class NetworkMonitor(context: Context) : INetworkMonitor {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun isNetworkConnected() =
        connectivityManager.activeNetworkInfo?.isConnected == true

    override fun hasConnectivity(): Boolean {
        val availableTransports = listOf(
            NetworkCapabilities.TRANSPORT_WIFI,
            NetworkCapabilities.TRANSPORT_CELLULAR,
            NetworkCapabilities.TRANSPORT_ETHERNET
        )

        // activeNetwork and getNetworkCapabilities are only available from API 23 (M), which is
        // why the check is split by version.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            // A null result, meaning there is no active network, gives false. An active network
            // whose only transport is Bluetooth also gives false.
            val hasConnectivity = capabilities != null
                    && availableTransports.any { capabilities.hasTransport(it) }

            hasConnectivity
        } else {
            isNetworkConnected()
        }
    }
}
