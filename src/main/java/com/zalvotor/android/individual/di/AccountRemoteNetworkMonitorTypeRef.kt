/*
 * Type token for resolving the INetworkMonitor binding in Kodein by type.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.INetworkMonitor
import org.kodein.di.TypeReference

internal class AccountRemoteNetworkMonitorTypeRef : TypeReference<INetworkMonitor>()
