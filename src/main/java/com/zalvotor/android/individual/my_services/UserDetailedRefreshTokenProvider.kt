/*
 * Kodein provider that wraps a user-detail use case, which takes a Boolean, in a
 * RefreshTokenUseCase. The inner use case is whatever the creator function returns for the same
 * binding context. The account remote, token expiry timer and token store are resolved from the
 * container.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * The creator must return an AsyncUseCase<Boolean, UserDetailed>; erasure limits the cast to the
 * raw type, hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
class UserDetailedRefreshTokenProvider(
    private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> RefreshTokenUseCase<Boolean, UserDetailed> {
    /**
     * The three collaborators are looked up through anonymous TypeReference objects, which capture
     * the plain AccountRemote, TokenExpiryTimer and TokenStore types without a named token class.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): RefreshTokenUseCase<Boolean, UserDetailed> =
        RefreshTokenUseCase(
            creator(kodein) as AsyncUseCase<Boolean, UserDetailed>,
            kodein.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null),
            kodein.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null),
            kodein.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)
        )
}
