package com.zalvotor.android.individual.family

import com.zalvotor.android.data.repository.FamilyRepository

import org.kodein.di.TypeReference

/**
 * Typed token letting Kodein resolve the bound FamilyRepository for GetFamilyMembers.
 */
class FamilyMembersRepositoryRef : TypeReference<FamilyRepository>()
