/*
 * Factory for navigation directions out of the review screen; the private constructor leaves the
 * companion functions as the only way to build them. nextCard bundles the card id and the expired
 * flag under keys that the destination must read by the same names, while nextAppLock carries no
 * arguments.
 */
package com.zalvotor.android.individual.my_services.digital_cards.digital_id.review

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R

class ReviewDigitalIdFragmentDirections private constructor() {
    private data class NextCard(
        val digitalCardId: String,
        val isDigitalCardExpired: Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.nextCard

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("digitalCardId", this.digitalCardId)
            result.putBoolean("isDigitalCardExpired", this.isDigitalCardExpired)
            return result
        }
    }

    companion object {
        fun nextCard(digitalCardId: String, isDigitalCardExpired: Boolean): NavDirections {
            return NextCard(digitalCardId, isDigitalCardExpired)
        }

        fun nextAppLock(): NavDirections =
            ActionOnlyNavDirections(R.id.next_app_lock)
    }
}
