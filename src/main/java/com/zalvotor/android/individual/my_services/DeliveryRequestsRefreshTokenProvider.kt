/*
 * Decorates another Kodein creator. It runs that creator with the same binding context and treats
 * the result as the user use case. It then passes that use case to RefreshTokenUseCase together
 * with an AccountRemote, a TokenExpiryTimer and a TokenStore, all resolved with a null tag.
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

class DeliveryRequestsRefreshTokenProvider(
    private val creator: (NoArgBindingKodein<out Any>) -> Any
) : (NoArgBindingKodein<out Any>) -> Any {

    /**
     * Only the erased AsyncUseCase type can be checked at this cast, so creator must really return
     * an AsyncUseCase<Boolean, UserDetailed>.
     */
    override fun invoke(kodein: NoArgBindingKodein<out Any>) =
        RefreshTokenUseCase(
            creator.invoke(kodein) as AsyncUseCase<Boolean, UserDetailed>,
            kodein.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null),
            kodein.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null),
            kodein.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)
        )
}
