/*
 * Creates an AccountRemoteImpl whenever Kodein asks for one. It resolves the
 * AccountManagementService, the INetworkMonitor and the AccountManagementApiVersion from the
 * receiver's container, each by type token with no tag.
 */
package com.zalvotor.android.individual.di

import com.google.gson.Gson
import com.zenrenex.network.AccountRemoteImpl
import com.zenrenex.network.NetworkDataSource
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AccountRemoteFactory : Function1<NoArgSimpleBindingKodein<*>, AccountRemoteImpl> {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): AccountRemoteImpl {
        // Each call builds a new Gson and a new user id provider. The provider only keeps the
        // receiver, so the SessionStore is resolved when the provider is invoked, not here.
        return AccountRemoteImpl(NetworkDataSource(receiver.dkodein.Instance(type = TT(AccountRemoteManagementServiceTypeRef()), tag = null), Gson(), receiver.dkodein.Instance(type = TT(AccountRemoteNetworkMonitorTypeRef()), tag = null), AccountRemoteUserIdProvider(receiver)), receiver.dkodein.Instance(type = TT(AccountRemoteApiVersionTypeRef()), tag = null))
    }

}
