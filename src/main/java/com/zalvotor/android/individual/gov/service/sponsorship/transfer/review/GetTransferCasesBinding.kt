/*
 * Builds GetTransferCases for the DI container from a SponsoreeRepository, the type that
 * SponsoreeRepositoryBinding produces.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zalvotor.android.individual.sponsoree.list.usecase.GetTransferCases
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Binding that creates [GetTransferCases]
 */
class GetTransferCasesBinding : (NoArgBindingKodein<*>) -> GetTransferCases {

    override fun invoke(receiver: NoArgBindingKodein<*>): GetTransferCases {
        // A null tag selects the untagged repository binding.
        val repository: SponsoreeRepository = receiver.dkodein.Instance(TT(SponsoreeRepositoryType()), null)
        return GetTransferCases(repository)
    }

    companion object {
        /**
         * The binding is stateless, so one shared instance is enough.
         */
        val instance = GetTransferCasesBinding()
    }
}
