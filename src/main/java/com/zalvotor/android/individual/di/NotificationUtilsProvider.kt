/*
 * Builds NotificationUtils from the bound AppPreferences and a UserIdProvider constructed over the
 * same binding context.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.AppPreferences
import com.zenrenex.data.NotificationUtils
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

class NotificationUtilsProvider : (NoArgSimpleBindingKodein<*>) -> NotificationUtils {
    override fun invoke(channel: NoArgSimpleBindingKodein<*>): NotificationUtils = with(channel) {
        // A new UserIdProvider is made on each invocation and is not resolved from the container.
        NotificationUtils(instance<AppPreferences>(), UserIdProvider(channel))
    }
}
