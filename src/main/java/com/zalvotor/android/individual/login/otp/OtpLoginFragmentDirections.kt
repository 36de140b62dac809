/*
 * Builds argument-free NavDirections for the same three action ids the fragment navigates with,
 * one builder for each Direction value.
 */
package com.zalvotor.android.individual.login.otp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R

public class OtpLoginFragmentDirections {
  public companion object {
    public fun nextAppLock(): NavDirections = ActionOnlyNavDirections(R.id.next_app_lock)

    public fun nextMain(): NavDirections = ActionOnlyNavDirections(R.id.next_main)

    public fun nextNotificationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.next_notification_settings)
  }
}
