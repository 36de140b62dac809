/*
 * Builds an AppLifecycleObserver for a Kodein no-arg binding, giving it the TokenExpiryTimer
 * resolved from the same container.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.common.app.AppLifecycleObserver
import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

class AppLifecycleObserverProvider : (NoArgSimpleBindingKodein<*>) -> AppLifecycleObserver {
    override fun invoke(channel: NoArgSimpleBindingKodein<*>): AppLifecycleObserver = with(channel) {
        // Whether observers share one timer depends on how the TokenExpiryTimer binding is scoped.
        AppLifecycleObserver(instance<TokenExpiryTimer>())
    }
}
