/*
 * Kodein factory that resolves the bound VehicleRepository and wraps it in a new
 * GetVehicleDetails. Being a function object, it can be passed wherever a binding creator is
 * expected.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.VehicleRepository
import com.zalvotor.android.individual.vehicles.details.usecase.GetVehicleDetails
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object GetVehicleDetailsFactory : (NoArgBindingKodein<Any>) -> GetVehicleDetails {
    override fun invoke(bk: NoArgBindingKodein<Any>) =
        GetVehicleDetails(bk.instance<VehicleRepository>())
}
