/*
 * Provides the delivery request id as a Kodein String by parsing the captured arguments Bundle on
 * every call; the kodein argument goes unused.
 */
package com.zalvotor.android.individual.my_services

import android.os.Bundle
import com.zalvotor.android.individual.my_services.document_delivery.details.DeliveryRequestDetailsFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class DeliveryRequestIdFromBundle(
    private val bundle: Bundle
) : (NoArgBindingKodein<out Any>) -> String {
    override fun invoke(kodein: NoArgBindingKodein<out Any>): String {
        val args = DeliveryRequestDetailsFragmentArgs.fromBundle(bundle)
        return args.deliveryRequestId
    }
}
