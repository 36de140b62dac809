/*
 * Supplies the user id on demand. Each invocation resolves the untagged SessionStore from the held
 * binding context and returns its userId(), so the id is read at call time, not when the provider
 * is built.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.login.SessionStore
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class IndividualRemoteUserIdProvider(private val kodein: NoArgSimpleBindingKodein<*>) : Function0<String> {
    override fun invoke(): String {
        return kodein.dkodein.Instance(type = TT(IndividualRemoteSessionStoreTypeRef()), tag = null).let {  sessionStore : SessionStore ->
            sessionStore.userId()
        }
    }

}
