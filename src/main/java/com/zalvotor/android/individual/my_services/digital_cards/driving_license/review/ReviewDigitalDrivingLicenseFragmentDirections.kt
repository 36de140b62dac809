/*
 * Builds the navigation actions available from the review screen. nextAppLock carries no
 * arguments, while nextCard puts the card id and expiry flag into a Bundle under the keys
 * digitalCardId and isDigitalCardExpired each time arguments is read.
 */
package com.zalvotor.android.individual.my_services.digital_cards.driving_license.review

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R

class ReviewDigitalDrivingLicenseFragmentDirections private constructor() {
  companion object {
    fun nextAppLock(): NavDirections = ActionOnlyNavDirections(R.id.next_app_lock)

    fun nextCard(digitalCardId: String, isDigitalCardExpired: Boolean): NavDirections =
        NextCard(digitalCardId, isDigitalCardExpired)
  }

  private data class NextCard(
    val digitalCardId: String,
    val isDigitalCardExpired: Boolean
  ) : NavDirections {
    override val actionId: Int get() = R.id.nextCard

    /**
     * Builds a new Bundle on every read from the two constructor values.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("digitalCardId", this.digitalCardId)
      result.putBoolean("isDigitalCardExpired", this.isDigitalCardExpired)
      return result
    }
  }
}
