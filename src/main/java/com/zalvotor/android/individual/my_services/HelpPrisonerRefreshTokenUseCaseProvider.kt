/*
 * Decorates another provider's result with a RefreshTokenUseCase. The wrapped creator runs first
 * against the same Kodein context. Then AccountRemote, TokenExpiryTimer and TokenStore are
 * resolved, untagged, and handed to the wrapper along with the inner use case.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.individual.my_services.furijat.usecases.FurijatCasesInput
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

class HelpPrisonerRefreshTokenUseCaseProvider(private val creator: (NoArgBindingKodein<Any>) -> Any) :
    (NoArgBindingKodein<Any>) -> Any {
  override fun invoke(receiver: NoArgBindingKodein<Any>): Any {
    // Unchecked cast: if the creator returns some other class, this throws ClassCastException, but
    // wrong generic arguments go unnoticed until the use case runs.
    val useCase = creator.invoke(receiver) as AsyncUseCase<FurijatCasesInput, List<FurijatCasesSummaryModel>>
    val accountRemote = receiver.dkodein.Instance<AccountRemote>(TT(object : TypeReference<AccountRemote>() {}), null)
    val tokenExpiryTimer = receiver.dkodein.Instance<TokenExpiryTimer>(TT(object : TypeReference<TokenExpiryTimer>() {}), null)
    val tokenStore = receiver.dkodein.Instance<TokenStore>(TT(object : TypeReference<TokenStore>() {}), null)
    return RefreshTokenUseCase(useCase, accountRemote, tokenExpiryTimer, tokenStore)
  }
}
