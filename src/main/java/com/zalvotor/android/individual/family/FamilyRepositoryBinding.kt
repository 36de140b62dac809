/*
 * Builds a FamilyRepository for Kodein from the remote source and two local caches, all resolved
 * from the binding context.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Family
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.repository.FamilyRepository
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

class FamilyRepositoryBinding : (NoArgBindingKodein<out Any>) -> FamilyRepository {

    companion object {
        /**
         * A single stateless instance can serve every registration of this factory.
         */
        val instance = FamilyRepositoryBinding()
    }

    override fun invoke(p1: NoArgBindingKodein<out Any>): FamilyRepository {
        // The two LocalDataSource lookups differ only by their generic argument, Family or
        // PersonDetails, so each cache must be bound under its full generic type.
        return FamilyRepository(
            p1.instance<IndividualRemote>(),
            p1.instance<LocalDataSource<Family>>(),
            p1.instance<LocalDataSource<PersonDetails>>()
        )
    }
}
