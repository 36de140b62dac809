/*
 * Assembles a SponsoreeRepository from an IndividualRemote and three LocalDataSource caches: one
 * for person summary lists, one for transfer case summary lists and one for a single
 * PersonDetails. Each is resolved from Kodein as an untagged binding of its full generic type.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zenrenex.data.cache.LocalDataSource

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object SponsoreeRepositoryFactory : (NoArgBindingKodein<*>) -> SponsoreeRepository {
	override fun invoke(b: NoArgBindingKodein<*>): SponsoreeRepository {
		val remote: IndividualRemote = b.dkodein.Instance(TT(SponsoreeRepositoryFactoryIndividualRemoteType()), null)
		// The three sources share the raw type LocalDataSource, so each needs its own token that
		// carries the type argument. With erased types, Kodein could not tell them apart.
		val source: LocalDataSource<List<PersonSummary>> = b.dkodein.Instance(TT(SponsoreeRepositoryFactoryPersonSummarySourceType()), null)
		val transferCaseSource: LocalDataSource<List<SponsorshipTransferCaseSummary>> = b.dkodein.Instance(TT(SponsoreeRepositoryFactoryTransferCaseSourceType()), null)
		val personDetailsSource: LocalDataSource<PersonDetails> = b.dkodein.Instance(TT(SponsoreeRepositoryFactoryPersonDetailsSourceType()), null)
		return SponsoreeRepository(remote, source, transferCaseSource, personDetailsSource)
	}
}
