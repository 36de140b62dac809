/*
 * Wraps another binding function and passes the use case it produces into a RefreshTokenUseCase,
 * along with an AccountRemote, a TokenExpiryTimer and a TokenStore resolved from the same
 * container. The wrapped function runs first, and then the three dependencies are resolved.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal class RefreshTokenUseCaseProvider(
    val useCaseProvider: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // If the wrapped function returns anything other than an AsyncUseCase, this cast throws a
        // ClassCastException before any token dependency is resolved.
        val singleUseCase = useCaseProvider.invoke(receiver) as AsyncUseCase<*, *>
        return RefreshTokenUseCase(
            singleUseCase,
            receiver.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)
        )
    }
}
