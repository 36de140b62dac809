/*
 * Builds a VehicleRepository from the container. The IndividualRemote is named explicitly, while
 * the other four instance() calls resolve types that Kotlin infers from the constructor's
 * parameter types.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.repository.VehicleRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object VehicleRepositoryFactory : (NoArgBindingKodein<Any>) -> VehicleRepository {
    override fun invoke(bk: NoArgBindingKodein<Any>) = VehicleRepository(bk.instance<IndividualRemote>(), bk.instance(), bk.instance(), bk.instance(), bk.instance())
}
