/*
 * Creates a PhotoRemoteImpl for Kodein from a NetworkDataSource. The data source is built over the
 * untagged PhotoService and INetworkMonitor, together with a new Gson and a user id provider tied
 * to the receiver.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.network.PhotoRemoteImpl
import com.google.gson.Gson
import com.zenrenex.network.NetworkDataSource
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object PhotoRemoteFactory : Function1<NoArgSimpleBindingKodein<*>, PhotoRemoteImpl> {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): PhotoRemoteImpl {
        // Unlike the account and individual factories, this one passes PhotoRemoteImpl only the
        // data source, with no extra dependencies.
        return PhotoRemoteImpl(NetworkDataSource(receiver.dkodein.Instance(type = TT(PhotoRemotePhotoServiceTypeRef()), tag = null), Gson(), receiver.dkodein.Instance(type = TT(PhotoRemoteNetworkMonitorTypeRef()), tag = null), PhotoRemoteUserIdProvider(receiver)))
    }

}
