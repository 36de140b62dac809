/*
 * Sealed actions that open the digital card view. Each subtype holds a card id and an expired
 * flag. When invoked with a View, it finds that view's NavController and navigates along
 * R.id.nextCard, passing those two values as arguments. Both subtypes perform the same navigation.
 */
package com.zalvotor.android.individual.my_services.digital_cards.data_provider

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.digital_cards.view_card.ViewDigitalCardFragmentArgs

sealed class ViewDigitalCardAction {
    class ViewDigitalId(val digitalCardId: String, val isDigitalCardExpired: Boolean) :
            ViewDigitalCardAction() {
        override fun invoke(view: View) {
            // findNavController throws IllegalStateException if the view is not inside a
            // navigation host.
            Navigation
                    .findNavController(view)
                    .navigate(
                            R.id.nextCard, ViewDigitalCardFragmentArgs(
                            digitalCardId = digitalCardId,
                            isDigitalCardExpired = isDigitalCardExpired
                    ).toBundle()
                    )
        }
    }

    class ViewDigitalDrivingLicenseCard(
            val digitalCardId: String,
            val isDigitalCardExpired: Boolean
    ) :
            ViewDigitalCardAction() {
        override fun invoke(view: View) {
            Navigation
                    .findNavController(view)
                    .navigate(
                            R.id.nextCard, ViewDigitalCardFragmentArgs(
                            digitalCardId = digitalCardId,
                            isDigitalCardExpired = isDigitalCardExpired
                    ).toBundle()
                    )
        }
    }

    /**
     * Declared as an operator so callers can run an action directly as action(view).
     */
    abstract operator fun invoke(view: View)
}
