package com.zalvotor.android.individual.gov.service.visa.extend

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.info.ExitReentryVisaInfoFactory
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Marks a VisaResources field that has no string; check for it before resolving.
 */
const val NO_RESOURCE = -1

/**
 * Extends the exit re-entry visa of the beneficiary in [ExtendExitReEntryVisaActivityArgs]: the
 * service is validated, the new duration or return date is chosen for the visa's class, the fee is
 * quoted on review, and the visa is extended.
 */
class ExtendExitReEntryVisaActivity : StepActivity() {

    private val args by lazy { ExtendExitReEntryVisaActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.extend_exit_reentry_visa_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("ExtendExitReEntryVisaModule") {
        bind<String>("serviceName") with singleton { args.serviceName }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.VISA_EXIT_RENTRY_EXTEND) }
        bind<EvdaraIndividualNavigator>() with provider { EvdaraIndividualNavigator.ExtendExitReEntryVisaNavigator }
        bind<InfoFactory>() with provider { ExitReentryVisaInfoFactory() }
        bind<VisaResources>() with provider { VisaResources.ExtendExitReEntry }

        bind<Beneficiary>() with provider { args.visaBeneficiary }
        bind<BeneficiaryType>() with provider { args.visaBeneficiary.type }
        bind<ServiceBeneficiary>() with provider { args.visaBeneficiary.serviceBeneficiary }
        // The class of the visa being extended fixes the single or multiple form of the details
        // step.
        bind<VisaClass>() with provider {
            args.visaBeneficiary.visa?.visaClass ?: throw IllegalStateException("The beneficiary has no visa to extend")
        }
    }

    /**
     * One title per step, in order: visa details, review.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.visa_details,
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_exit_reentry_visa_issued
    )
}
