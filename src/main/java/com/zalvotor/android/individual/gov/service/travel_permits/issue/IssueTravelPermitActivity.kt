package com.zalvotor.android.individual.gov.service.travel_permits.issue

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * Issues a travel permit for the dependent given in [IssueTravelPermitActivityArgs]: the service is
 * validated for that dependent, then the permit details are chosen, reviewed, confirmed with a
 * one-time code and the permit is issued.
 */
class IssueTravelPermitActivity : StepActivity() {

    private val args by lazy { IssueTravelPermitActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.issue_travel_permit_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("IssueTravelPermitActivityModule") {
        bind<String>("serviceName") with provider { args.serviceName }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.TRAVEL_PERMIT_ISSUE) }
        bind<EvdaraIndividualNavigator>() with provider { EvdaraIndividualNavigator.IssueTravelPermitNavigator }
        // The dependent the permit is issued for; the details, review and success steps read it.
        bind<PersonDetails>() with provider { args.person }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(
                beneficiaryId = args.person.id.value,
                beneficiaryType = BeneficiaryType.DEPENDANT
            )
        }
    }

    /**
     * One title per step: the permit details, then the review.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.travel_permit_details,
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.more_information,
        R.id.fragment_service_validation,
        R.id.fragment_travel_permit_issued
    )
}
