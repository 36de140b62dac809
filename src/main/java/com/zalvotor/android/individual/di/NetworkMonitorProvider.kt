/*
 * Creates a NetworkMonitor from the Context bound under the "AppContext" tag, making a new monitor
 * on every invocation.
 */
package com.zalvotor.android.individual.di

import android.content.Context
import com.zenrenex.common.network.NetworkMonitor
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

class NetworkMonitorProvider : (NoArgSimpleBindingKodein<*>) -> NetworkMonitor {
    override fun invoke(channel: NoArgSimpleBindingKodein<*>): NetworkMonitor {
        // The declared Context type is what lets the generic instance call infer which binding to
        // resolve.
        val context: Context = channel.instance("AppContext")
        return NetworkMonitor(context)
    }
}
