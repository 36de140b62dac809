/*
 * Builds GetMyVehicles from a single VehicleRepository lookup, as a no-argument Kodein creator.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.list.usecase.GetMyVehicles
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object MyVehiclesGetMyVehiclesBinding : (NoArgBindingKodein<*>) -> GetMyVehicles {
    /**
     * The null tag selects the untagged VehicleRepository binding.
     */
    override fun invoke(key: NoArgBindingKodein<*>): GetMyVehicles =
        GetMyVehicles(
            key.dkodein.Instance(TT(MyVehiclesGetMyVehiclesRepositoryType()), null)
        )
}
