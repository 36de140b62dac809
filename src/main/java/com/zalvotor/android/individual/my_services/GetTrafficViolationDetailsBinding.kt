/*
 * Builds a GetTrafficViolationDetails use case for a Kodein binding, resolving its
 * individualRemote dependency from the receiver's container when invoked.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.traffic_violations.usecases.GetTrafficViolationDetails
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object GetTrafficViolationDetailsBinding : (NoArgBindingKodein<*>) -> GetTrafficViolationDetails {
    override fun invoke(receiver: NoArgBindingKodein<*>) = GetTrafficViolationDetails(
        individualRemote = receiver.instance()
    )
}
