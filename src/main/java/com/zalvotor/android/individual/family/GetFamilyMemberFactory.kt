/*
 * Builds a GetFamilyMember use case by resolving the untagged FamilyRepository from the Kodein
 * context and passing it in.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.repository.FamilyRepository
import com.zalvotor.android.individual.family.profile.usecase.GetFamilyMember
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object GetFamilyMemberFactory : (NoArgBindingKodein<*>) -> GetFamilyMember {
    override fun invoke(given: NoArgBindingKodein<*>): GetFamilyMember {
        // The anonymous TypeReference captures FamilyRepository for the lookup.
        val repository: FamilyRepository = given.dkodein.Instance(TT(object : TypeReference<FamilyRepository>() {}), null)
        return GetFamilyMember(repository)
    }
}
