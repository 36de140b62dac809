/*
 * Kodein factory that produces the refresher for CommonLogin input with a Unit result. It resolves
 * an AccountRemote, wraps it in the local Login use case, then resolves a GetClientSession and
 * combines both in a ClientSessionTokenRefresher.
 */
package com.zalvotor.android.individual.login

import com.zalvotor.android.individual.login.usecase.Login
import com.zenrenex.common.login.usecase.ClientSessionTokenRefresher
import com.zenrenex.common.login.usecase.CommonLogin
import com.zenrenex.common.login.usecase.GetClientSession
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object LoginCommonLoginRefresherFactory :
    (NoArgBindingKodein<*>) -> ClientSessionTokenRefresher<CommonLogin.Input, Unit> {
    override fun invoke(kodein: NoArgBindingKodein<*>):
            ClientSessionTokenRefresher<CommonLogin.Input, Unit> {
        val repository: AccountRemote = kodein.dkodein.Instance(TT(LoginCommonLoginAccountRemote()), null)
        // Login is created here on every invocation instead of being resolved, so only its
        // AccountRemote dependency comes from the container.
        val usecase = Login(repository)
        val clientSession: GetClientSession = kodein.dkodein.Instance(TT(LoginCommonLoginClientSession()), null)
        return ClientSessionTokenRefresher(usecase, clientSession)
    }

}
