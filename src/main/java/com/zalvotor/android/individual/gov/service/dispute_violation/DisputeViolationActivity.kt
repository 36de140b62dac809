/*
 * Sets up the step flow for disputing one traffic violation. StepActivity takes its graph, step
 * titles, close destinations and Kodein module from the overrides below. The module fixes the
 * service, the navigator and a personal beneficiary, and passes two tagged strings from the launch
 * arguments to the later steps.
 */
package com.zalvotor.android.individual.gov.service.dispute_violation

import android.os.Bundle
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * Disputes one traffic violation: service validation, the reason and the details, then the
 * success screen.
 */
class DisputeViolationActivity : StepActivity() {

    /**
     * Parsed once, when a provider first uses it; an intent without extras is read as an empty
     * Bundle.
     */
    private val args by lazy {
        DisputeViolationActivityArgs.fromBundle(intent?.extras ?: Bundle())
    }

    override fun getGraphResource(): Int = R.navigation.dispute_violation_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("DisputeViolationModule") {
        bind<List<IndividualService>>() with provider {
            listOf(IndividualService.TRAFFIC_VIOLATION_DISPUTE)
        }
        bind<EvdaraIndividualNavigator>() with provider {
            EvdaraIndividualNavigator.DisputeViolationNavigator
        }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL)
        }
        // The details step sends the violation id and shows the violation number.
        bind<String>("violationId") with provider {
            // A violation without a summary, or a summary without an id, gives an empty string
            // instead of null; the number below works the same way.
            args.violation.violationSummary?.violationId.orEmpty()
        }
        bind<String>("violationNumber") with provider {
            args.violation.violationSummary?.violationNumber.orEmpty()
        }
    }

    /**
     * Only the details step has a title.
     */
    override fun providesSteps(): List<Int> = listOf(R.string.dispute_details)

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.more_information,
        R.id.fragment_service_validation,
        R.id.fragment_violation_disputed
    )
}
