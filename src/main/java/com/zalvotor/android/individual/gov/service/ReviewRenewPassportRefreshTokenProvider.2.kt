package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Builds the wrapped use case with creator on the same container, then wraps it in a
 * RefreshTokenUseCase with the AccountRemote, TokenExpiryTimer and TokenStore resolved from that
 * container.
 */
class ReviewRenewPassportRefreshTokenProvider(private val creator: NoArgBindingKodein<*>.() -> AsyncUseCase<*, *>) :
    (NoArgBindingKodein<*>) -> RefreshTokenUseCase<Any, Any> {

    override fun invoke(kodein: NoArgBindingKodein<*>): RefreshTokenUseCase<Any, Any> {
        val useCase = kodein.creator() as AsyncUseCase<Any, Any>
        val accountRemote: AccountRemote =
            kodein.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null)
        val timer: TokenExpiryTimer =
            kodein.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null)
        val tokenStore: TokenStore =
            kodein.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)
        return RefreshTokenUseCase(useCase, accountRemote, timer, tokenStore)
    }
}
