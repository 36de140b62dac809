/*
 * Wraps a use case built by a supplied creator in a RefreshTokenUseCase. The creator runs against
 * the same binding context, and that context also supplies the AccountRemote, TokenExpiryTimer and
 * TokenStore. Both the result and the binding's declared type are Any.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

class RefreshTokenUseCaseBinding(
        val creator: NoArgBindingKodein<Any>.()-> Any
) : (NoArgBindingKodein<Any>)-> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(bk: NoArgBindingKodein<Any>): Any {
        // The cast is unchecked, and erasure means only the raw AsyncUseCase type is verified. A
        // creator returning any other class throws ClassCastException here.
        val baseUseCase = bk.creator() as AsyncUseCase<Any, Any>
        return RefreshTokenUseCase(
                baseUseCase,
                bk.dkodein.Instance(TT(object: TypeReference<AccountRemote>(){}), null),
                bk.dkodein.Instance(TT(object: TypeReference<TokenExpiryTimer>(){}), null),
                bk.dkodein.Instance(TT(object: TypeReference<TokenStore>(){}), null)
        )
    }
}
