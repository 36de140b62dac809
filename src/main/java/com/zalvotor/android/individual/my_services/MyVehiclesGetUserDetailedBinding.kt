/*
 * Builds GetUserDetailed from one UserRepository lookup, as a no-argument Kodein creator.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object MyVehiclesGetUserDetailedBinding : (NoArgBindingKodein<*>) -> GetUserDetailed {
    /**
     * Each call resolves the repository again and constructs a new GetUserDetailed.
     */
    override fun invoke(key: NoArgBindingKodein<*>): GetUserDetailed =
        GetUserDetailed(
            key.dkodein.Instance(TT(MyVehiclesGetUserDetailedRepositoryType()), null)
        )
}
