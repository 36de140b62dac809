/*
 * Constructs VehicleRepository from one remote source and four local data sources, each found by
 * an untagged Kodein lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.VehicleRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object MyVehiclesRepositoryBinding : (NoArgBindingKodein<*>) -> VehicleRepository {
    /**
     * Lookups run in argument order, remote first; a missing binding stops construction at that
     * lookup.
     */
    override fun invoke(key: NoArgBindingKodein<*>): VehicleRepository =
        VehicleRepository(
            key.dkodein.Instance(TT(MyVehiclesIndividualRemoteType()), null),
            key.dkodein.Instance(TT(MyVehiclesVehicleListSourceType()), null),
            key.dkodein.Instance(TT(MyVehiclesVehicleInfoSourceType()), null),
            key.dkodein.Instance(TT(MyVehiclesCoOwnerAuthSourceType()), null),
            key.dkodein.Instance(TT(MyVehiclesDriverAuthSourceType()), null)
        )
}
