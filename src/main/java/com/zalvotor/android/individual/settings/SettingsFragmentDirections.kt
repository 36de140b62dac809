/*
 * Supplies the navigation actions that leave the settings screen, each wrapping one action id with
 * no arguments; the private constructor leaves the companion functions as the only entry point.
 */
package com.zalvotor.android.individual.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zalvotor.android.individual.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun nextProfileDetails(): NavDirections = ActionOnlyNavDirections(R.id.next_profile_details)

    fun nextTrustedDevices(): NavDirections = ActionOnlyNavDirections(R.id.next_trusted_devices)

    fun nextServicesPreferences(): NavDirections =
        ActionOnlyNavDirections(R.id.next_services_preferences)
  }
}
