/*
 * Kodein provider function that builds GetFamilyMembers from a repository and AppPreferences, each
 * resolved through the binding's direct Kodein by its type reference.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.individual.family.list.usecase.GetFamilyMembers

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object FamilyMembersFactory : (NoArgBindingKodein<*>) -> GetFamilyMembers {
  override fun invoke(it: NoArgBindingKodein<*>): GetFamilyMembers = GetFamilyMembers(
    it.dkodein
        .Instance(TT(FamilyMembersRepositoryRef())),
    it.dkodein
        .Instance(TT(FamilyMembersAppPreferencesRef()))
    )
}
