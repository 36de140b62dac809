/*
 * Constructs a new TokenService with no arguments on every call, without reading anything from the
 * binding context.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.common.TokenService
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TokenServiceProvider : (NoArgSimpleBindingKodein<*>) -> TokenService {
    override fun invoke(channel: NoArgSimpleBindingKodein<*>): TokenService = TokenService()
}
