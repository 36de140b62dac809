/*
 * A Command whose invoke navigates from the given view's NavController to the review-digital-id
 * destination. It passes the card type given at construction as the argument, and name returns the
 * resource it was built with.
 */
package com.zalvotor.android.individual.my_services.digital_cards.cards

import android.view.View

import androidx.navigation.Navigation

import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.digital_cards.digital_id.review.ReviewDigitalIdFragmentArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class CreateDigitalIdAction(private val digitalCardType: DigitalCardType, private val name: Resource) :
    Command() {
    override fun name(): Resource = name

    override fun invoke(view: View) {
        // The view must sit inside a navigation host, or findNavController throws.
        Navigation.findNavController(view).navigate(
            R.id.nextReviewDigitalId,
            ReviewDigitalIdFragmentArgs(
                digitalCardType
            ).toBundle()
        )
    }

    override fun icon(): Int = -1
}
