/*
 * Builds a FamilyRepository from a Kodein binding context by resolving one remote and two local
 * data sources and passing them to the constructor. Each lookup wraps an anonymous TypeReference
 * in TT, so the generic argument of LocalDataSource survives erasure and the Family and
 * PersonDetails sources resolve as distinct bindings.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Family
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.repository.FamilyRepository
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object FamilyRepositoryFactory : (NoArgBindingKodein<*>) -> FamilyRepository {
    override fun invoke(given: NoArgBindingKodein<*>): FamilyRepository {
        val remote: IndividualRemote = given.dkodein.Instance(TT(object : TypeReference<IndividualRemote>() {}), null)
        // The null tag selects the untagged binding for each type.
        val familyLocalSource: LocalDataSource<Family> = given.dkodein.Instance(TT(object : TypeReference<LocalDataSource<Family>>() {}), null)
        val personLocalSource : LocalDataSource<PersonDetails> = given.dkodein.Instance(TT(object : TypeReference<LocalDataSource<PersonDetails>>() {}), null)
        // Arguments follow constructor order: remote, then family cache, then person cache.
        return FamilyRepository(remote, familyLocalSource, personLocalSource)
    }
}
