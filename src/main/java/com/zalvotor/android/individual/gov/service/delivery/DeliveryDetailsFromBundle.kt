/*
 * Kodein provider function that returns the DeliveryDetails carried in a fragment argument Bundle,
 * parsed through ReviewDeliveryDetailsFragmentArgs.
 */
package com.zalvotor.android.individual.gov.service.delivery

import android.os.Bundle
import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetails
import com.zalvotor.android.individual.gov.service.delivery.review.ReviewDeliveryDetailsFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

internal class DeliveryDetailsFromBundle(private val bundle: Bundle)
	: (NoArgBindingKodein<*>) -> DeliveryDetails {

	/**
	 * The injection context is ignored: the result depends only on the captured bundle, which is
	 * parsed afresh on each call.
	 */
	override fun invoke(kodein: NoArgBindingKodein<*>): DeliveryDetails {
		val args = ReviewDeliveryDetailsFragmentArgs.fromBundle(bundle)
		return args.deliveryDetails
	}
}
