/*
 * Creates an IndividualRemoteImpl for Kodein. It combines a NetworkDataSource built over the
 * untagged EvdaraIndividualService and INetworkMonitor with the DateConverter and DateFormatter,
 * all resolved from the same receiver.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.network.IndividualRemoteImpl
import com.google.gson.Gson
import com.zenrenex.network.NetworkDataSource
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object IndividualRemoteFactory : Function1<NoArgSimpleBindingKodein<*>, IndividualRemoteImpl> {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): IndividualRemoteImpl {
        // Every call makes a new Gson and a new user id provider, and the SessionStore lookup
        // waits until that provider is invoked.
        return IndividualRemoteImpl(NetworkDataSource(receiver.dkodein.Instance(type = TT(IndividualRemoteEvdaraServiceTypeRef()), tag = null), Gson(), receiver.dkodein.Instance(type = TT(IndividualRemoteNetworkMonitorTypeRef()), tag = null), IndividualRemoteUserIdProvider(receiver)), receiver.dkodein.Instance(type = TT(IndividualRemoteDateConverterTypeRef()), tag = null), receiver.dkodein.Instance(type = TT(IndividualRemoteDateFormatterTypeRef()), tag = null))
    }

}
