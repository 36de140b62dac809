package com.zalvotor.android.individual.gov.service.sponsorship.release

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.sponsorship.release.sponsor.AddNewSponsorFragmentArgs
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.network.models.toBeneficiaryType
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Releases the sponsored worker in [SponsorshipReleaseActivityArgs] to a new sponsor: the service
 * is validated for the worker, the new sponsor's ID and date of birth are checked, the release is
 * reviewed and sent, and a one-time code confirms it.
 */
class SponsorshipReleaseActivity : StepActivity() {

    private val args by lazy { SponsorshipReleaseActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.sponsorship_release_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("SponsorshipReleaseModule") {
        bind<String>("serviceName") with singleton { args.serviceName }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.SPONSORSHIP_TRANSFERS_INITIATE) }
        // After validation the flow opens the new sponsor step with the worker as its argument.
        bind<EvdaraIndividualNavigator>() with provider {
            EvdaraIndividualNavigator.SponsorshipReleaseNavigator(AddNewSponsorFragmentArgs(args.person).toBundle())
        }
        bind<PersonDetails>() with provider { args.person }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(
                beneficiaryId = args.person.id.value,
                beneficiaryType = args.person.role.toBeneficiaryType()
            )
        }
    }

    /**
     * One title per step, in order: the new sponsor, review.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.new_sponsor,
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.more_information,
        R.id.fragment_service_validation,
        R.id.fragment_sponsorship_released
    )
}
