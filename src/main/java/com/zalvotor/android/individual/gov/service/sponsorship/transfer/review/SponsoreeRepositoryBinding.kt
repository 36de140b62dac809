/*
 * Builds the SponsoreeRepository for the DI container from one IndividualRemote and three local
 * data sources: person summaries, transfer case summaries and person details. Each data source is
 * looked up through its own TypeReference. The reference keeps the generic argument, so the three
 * LocalDataSource bindings stay distinct despite erasure.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary

class SponsoreeRepositoryBinding : (NoArgBindingKodein<*>) -> SponsoreeRepository {

    override fun invoke(receiver: NoArgBindingKodein<*>): SponsoreeRepository {
        val remote: IndividualRemote = receiver.dkodein.Instance(TT(SponsoreeIndividualRemoteType()), null)
        val personSummarySource: LocalDataSource<List<PersonSummary>> = receiver.dkodein.Instance(TT(PersonSummaryDataSourceType()), null)
        val transferCaseSource: LocalDataSource<List<SponsorshipTransferCaseSummary>> = receiver.dkodein.Instance(TT(TransferCaseSummaryDataSourceType()), null)
        val personDetailsSource: LocalDataSource<PersonDetails> = receiver.dkodein.Instance(TT(PersonDetailsDataSourceType()), null)
        // Arguments are passed by position in the order remote, summaries, transfer cases,
        // details. Any change here must match the SponsoreeRepository constructor order.
        return SponsoreeRepository(remote,
            personSummarySource,
            transferCaseSource,
            personDetailsSource)
    }

    companion object {
        /**
         * The binding is stateless, so one instance is shared.
         */
        val instance = SponsoreeRepositoryBinding()
    }
}
