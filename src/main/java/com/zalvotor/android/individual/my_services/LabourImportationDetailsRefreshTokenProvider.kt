/*
 * Decorates the labour importation details use case, which takes a String input, with token
 * refresh. The creator builds the inner use case. The account remote, expiry timer and token store
 * then come from Kodein, each under an untagged binding.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the created use case so that it refreshes the access token when needed.
class LabourImportationDetailsRefreshTokenProvider(private val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<String, LabourImportationsDetailsInfo>) :
    (NoArgBindingKodein<*>) -> RefreshTokenUseCase<String, LabourImportationsDetailsInfo> {

    override operator fun invoke(receiver: NoArgBindingKodein<*>): RefreshTokenUseCase<String, LabourImportationsDetailsInfo> {
        // The inner use case is built before the dependencies are looked up, and the creator
        // receives the same receiver.
        val auc = creator(receiver)
        val remote = receiver.dkodein.Instance(TT(AccountRemoteType()), null)
        val timer = receiver.dkodein.Instance(TT(TokenExpiryTimerType()), null)
        val store = receiver.dkodein.Instance(TT(TokenStoreType()), null)
        // The wrapper keeps the inner use case's String input and LabourImportationsDetailsInfo
        // result types, so callers see the same signature.
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
