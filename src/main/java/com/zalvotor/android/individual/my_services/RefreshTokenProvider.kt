package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Wraps the [AsyncUseCase] built by [creator] in a [RefreshTokenUseCase] that adds token-refresh functionality.
 */
fun <T, R> refreshTokenProvider(creator: (kodein: NoArgBindingKodein<*>) -> AsyncUseCase<T, R>): (kodein: NoArgBindingKodein<*>) -> RefreshTokenUseCase<T, R> = { kodein ->
    RefreshTokenUseCase(
        useCase = creator.invoke(kodein),
        accountRemote = kodein.instance(),
        tokenExpiryTimer = kodein.instance(),
        tokenStore = kodein.instance()
    )
}
