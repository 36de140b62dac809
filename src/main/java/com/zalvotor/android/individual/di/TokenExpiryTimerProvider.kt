/*
 * Constructs a new TokenExpiryTimer without dependencies, and whether consumers share it depends
 * on the scope of the binding.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TokenExpiryTimerProvider : (NoArgSimpleBindingKodein<*>) -> TokenExpiryTimer {
    override fun invoke(channel: NoArgSimpleBindingKodein<*>): TokenExpiryTimer =
        TokenExpiryTimer()
}
