package com.zenrenex.network

/**
 * Network connectivity monitor.
 */
interface INetworkMonitor {
    /**
     * Returns whether there's network connectivity.
     */
    fun hasConnectivity(): Boolean
}
