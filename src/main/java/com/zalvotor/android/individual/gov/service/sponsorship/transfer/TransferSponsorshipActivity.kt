package com.zalvotor.android.individual.gov.service.sponsorship.transfer

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.review.ReviewTransferSponsorshipFragmentArgs
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Accepts or rejects the incoming sponsorship transfer of the worker in
 * [TransferSponsorshipActivityArgs]: the service is validated for the worker, the transfer is
 * reviewed, an acceptance is confirmed with a one-time code, and a rejection goes straight to its
 * own success screen.
 */
class TransferSponsorshipActivity : StepActivity() {

    private val args by lazy { TransferSponsorshipActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.transfer_sponsorship_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("TransferSponsorshipActivityModule") {
        bind<String>("serviceName") with singleton { "transfer_sponsorship" }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.SPONSORSHIP_TRANSFERS_PROCESS) }
        // After validation the flow opens the review with the case (when known) and the worker's id.
        bind<EvdaraIndividualNavigator>() with provider {
            EvdaraIndividualNavigator.TransferSponsorshipNavigator(
                ReviewTransferSponsorshipFragmentArgs(args.transferSummary, args.transferSummaryId).toBundle()
            )
        }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(
                beneficiaryId = args.transferSummaryId,
                beneficiaryType = BeneficiaryType.SPONSOREE
            )
        }
    }

    /**
     * One title: the review of the transfer.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.more_information,
        R.id.fragment_service_validation,
        R.id.fragment_sponsorship_transferred
    )
}
