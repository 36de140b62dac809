/*
 * Kodein factory that assembles the captcha refresher. It resolves an AccountRemote, wraps it in a
 * new GetCaptcha use case, then resolves a GetClientSession and hands both to
 * ClientSessionTokenRefresher. GetCaptcha is constructed directly on each invocation rather than
 * taken from the container.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.usecase.ClientSessionTokenRefresher
import com.zenrenex.common.login.usecase.GetCaptcha
import com.zenrenex.common.login.usecase.GetClientSession
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.model.Captcha
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object LoginCaptchaRefresherFactory :
    (NoArgBindingKodein<*>) -> ClientSessionTokenRefresher<GetCaptcha.Input, Captcha> {
    override fun invoke(kodein: NoArgBindingKodein<*>):
            ClientSessionTokenRefresher<GetCaptcha.Input, Captcha> {
        val accountRemote: AccountRemote = kodein.dkodein.Instance(TT(LoginCaptchaAccountRemote()), null)
        val getCaptcha = GetCaptcha(accountRemote)
        // Like the AccountRemote lookup above, this uses a null tag, so it selects the untagged
        // GetClientSession binding.
        val clientSession: GetClientSession = kodein.dkodein.Instance(TT(LoginCaptchaClientSession()), null)
        return ClientSessionTokenRefresher(getCaptcha, clientSession)
    }

}
