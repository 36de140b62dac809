/*
 * Gives argument-free NavDirections for the app-lock screen's two actions. The private constructor
 * leaves the companion functions as the only entry points.
 */
package com.zalvotor.android.individual.login.security

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R

class AppLockFragmentDirections private constructor() {
    companion object {
        fun nextMain(): NavDirections = ActionOnlyNavDirections(R.id.next_main)

        fun nextNotificationSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.next_notification_settings)
    }
}
