/*
 * Kodein factory that builds GetClientSession from an AccountRemote and a TokenStore, both
 * resolved untagged from the container. Unlike the other factories here, it receives a
 * NoArgSimpleBindingKodein context.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.usecase.GetClientSession
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object LoginClientSessionFactory :
    (NoArgSimpleBindingKodein<*>) -> GetClientSession {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): GetClientSession {
        val login: AccountRemote = kodein.dkodein.Instance(TT(LoginClientSessionAccountRemote()), null)
        val tokenStore: TokenStore = kodein.dkodein.Instance(TT(LoginClientSessionTokenStore()), null)
        // The remote goes first and the token store second, matching the constructor's parameter
        // order.
        return GetClientSession(login, tokenStore)
    }

}
