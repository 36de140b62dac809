/*
 * Returns the SessionStore value referenced by name, so every invocation yields that same instance
 * whatever the binding context holds.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.login.SessionStore
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class SessionStoreProvider : (NoArgSimpleBindingKodein<*>) -> SessionStore {
    override fun invoke(channel: NoArgSimpleBindingKodein<*>): SessionStore = SessionStore
}
