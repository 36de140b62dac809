/*
 * Decorates a use-case factory. Each invoke first runs the wrapped creator, then resolves the
 * account remote, the token expiry timer and the token store from Kodein, all untagged. It
 * combines all four into a RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Wraps the use case built by [creator] in a [RefreshTokenUseCase].
 */
class PersonalInfoRefreshTokenProvider(
    private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(kodein: NoArgBindingKodein<*>): Any {
        // The creator must return an AsyncUseCase; anything else makes this cast throw
        // ClassCastException.
        val auc = creator.invoke(kodein) as AsyncUseCase<*, *>
        val remote = kodein.dkodein.Instance(type = TT(PersonalInfoAccountRemoteType()), tag = null)
        val timer = kodein.dkodein.Instance(type = TT(PersonalInfoTokenExpiryTimerType()), tag = null)
        val store = kodein.dkodein.Instance(type = TT(PersonalInfoTokenStoreType()), tag = null)
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
