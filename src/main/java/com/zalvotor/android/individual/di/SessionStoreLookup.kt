/*
 * Resolves SessionStore from the container instead of constructing one, so it returns whatever the
 * SessionStore binding produces.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.login.SessionStore
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

class SessionStoreLookup : (NoArgSimpleBindingKodein<*>) -> SessionStore {
    override fun invoke(channel: NoArgSimpleBindingKodein<*>): SessionStore {
        // The type argument decides which binding is looked up, and the binding's scope decides
        // which instance comes back.
        return channel.instance<SessionStore>()
    }
}
