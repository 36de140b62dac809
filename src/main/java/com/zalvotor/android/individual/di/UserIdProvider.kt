/*
 * Gives callers a lazy String source backed by the SessionStore binding.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.login.SessionStore

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Provider function that returns the current user id.
 */
class UserIdProvider(private val kodein: NoArgSimpleBindingKodein<*>) : () -> String {
    /**
     * SessionStore is resolved on every call, so each invocation returns whatever userId() reports
     * at call time rather than a value captured earlier.
     */
    override fun invoke(): String =
            kodein.dkodein.Instance(TT(object : TypeReference<SessionStore>() {})).userId()
}
