/*
 * Supplies a vehicle ID by reading the Bundle given at construction as VehicleDetailsFragmentArgs.
 */
package com.zalvotor.android.individual.my_services

import android.os.Bundle
import com.zalvotor.android.individual.vehicles.details.VehicleDetailsFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

internal class VehicleDetailsVehicleIdProvider(private val bundle: Bundle) : (NoArgBindingKodein<*>) -> String {
    override fun invoke(receiver: NoArgBindingKodein<*>): String {
        // The Bundle is parsed again on every invoke, and the Kodein receiver is never used.
        val args = VehicleDetailsFragmentArgs.fromBundle(
            bundle
        )
        return args.vehicleId
    }
}
