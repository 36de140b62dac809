package com.zenrenex.common.extensions

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.Kodein
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.Provider
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * A provider binding whose use case, built by [creator], is wrapped in a [RefreshTokenUseCase]:
 * an unauthorised result refreshes the session token and runs the use case once more.
 */
inline fun <C, reified I, reified R> Kodein.BindBuilder.WithContext<C>.refreshTokenProvider(
    noinline creator: NoArgBindingKodein<C>.() -> AsyncUseCase<I, R>
): Provider<C, AsyncUseCase<I, R>> = provider<C, AsyncUseCase<I, R>> {
    RefreshTokenUseCase(
        useCase = creator(),
        accountRemote = instance(),
        tokenExpiryTimer = instance(),
        tokenStore = instance()
    )
}
