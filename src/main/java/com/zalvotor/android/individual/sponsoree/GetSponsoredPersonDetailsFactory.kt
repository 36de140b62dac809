/*
 * Builds a GetSponsoredPersonDetails from the container by resolving a SponsoreeRepository and an
 * AuthorizationRepository as untagged bindings and passing them in that order to its constructor.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetSponsoredPersonDetails

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetSponsoredPersonDetailsFactory : (NoArgBindingKodein<*>) -> GetSponsoredPersonDetails {
	override fun invoke(b: NoArgBindingKodein<*>): GetSponsoredPersonDetails {
		// Dependencies are looked up again on every invoke, so whether instances are shared
		// depends only on how they are bound elsewhere.
		val repository: SponsoreeRepository = b.dkodein.Instance(TT(GetSponsoredPersonDetailsFactorySponsoreeRepositoryType()), null)
		val authorizationRepository: AuthorizationRepository = b.dkodein.Instance(TT(GetSponsoredPersonDetailsFactoryAuthorizationRepositoryType()), null)
		return GetSponsoredPersonDetails(repository, authorizationRepository)
	}
}
