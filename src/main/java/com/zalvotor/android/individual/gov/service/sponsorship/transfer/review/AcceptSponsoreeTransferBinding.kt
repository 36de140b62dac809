/*
 * Supplies the DI container with the use case that accepts a sponsoree transfer. It resolves an
 * IndividualRemote, builds AcceptSponsoreeTransfer from it and passes that to
 * refreshServiceSessionWith with the sponsorship transfer process as the only listed service.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.review.usecase.AcceptSponsoreeTransfer
import com.zalvotor.android.individual.gov.usecase.ServiceSessionUseCase
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import kotlin.Unit
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Accept sponsoree transfer binding
 */
class AcceptSponsoreeTransferBinding: (NoArgBindingKodein<*>) -> ServiceSessionUseCase<String, Unit> {

    override fun invoke(receiver: NoArgBindingKodein<*>): ServiceSessionUseCase<String, Unit> {
        // A null tag selects the untagged binding for this type.
        val remote: IndividualRemote = receiver.dkodein.Instance(TT(AcceptIndividualRemoteType()), null)
        return receiver.refreshServiceSessionWith(
            AcceptSponsoreeTransfer(remote),
            listOf(IndividualService.SPONSORSHIP_TRANSFERS_PROCESS)
        )
    }

    companion object {
        /**
         * The binding holds no state, so this one instance can be shared.
         */
        val instance = AcceptSponsoreeTransferBinding()
    }
}
