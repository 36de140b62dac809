/*
 * Offers a typed NavDirections for the next_main action, the same ID NotificationSettingsFragment
 * navigates to directly.
 */
package com.zalvotor.android.individual.notification_management.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R

class NotificationSettingsFragmentDirections {

    companion object {
        fun nextMain(): NavDirections = ActionOnlyNavDirections(R.id.next_main)
    }
}
