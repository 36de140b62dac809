/*
 * Kodein binding function returning the violationId read from the captured Bundle through
 * TrafficViolationDetailsFragmentArgs.fromBundle, which runs again on every call.
 */
package com.zalvotor.android.individual.my_services

import android.os.Bundle
import com.zalvotor.android.individual.vehicles.traffic_violations.details.TrafficViolationDetailsFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class TrafficViolationIdFromBundleFactory(private val bundle: Bundle): (NoArgBindingKodein<Any?>) -> String {
    override fun invoke(receiver: NoArgBindingKodein<Any?>): String = TrafficViolationDetailsFragmentArgs.fromBundle(bundle).violationId
}
