/*
 * Binding function that wraps an AsyncUseCase, built by the supplied creator, in a
 * RefreshTokenUseCase whose other three dependencies come from the same Kodein context.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

class RefreshTokenUseCaseBinding(private val createUseCase: NoArgBindingKodein<*>.() -> AsyncUseCase<*, *>) :
    (NoArgBindingKodein<*>) -> Any {
    override fun invoke(p1: NoArgBindingKodein<*>): Any {
        // The wrapped use case is created again on every invocation, before the three lookups.
        val useCase = p1.createUseCase()

        return RefreshTokenUseCase(
            useCase,
            p1.instance(),
            p1.instance(),
            p1.instance(),
        )
    }
}
