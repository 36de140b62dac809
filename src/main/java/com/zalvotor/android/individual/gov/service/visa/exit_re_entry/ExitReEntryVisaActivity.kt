package com.zalvotor.android.individual.gov.service.visa.exit_re_entry

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.info.ExitReentryVisaInfoFactory
import com.zalvotor.android.individual.gov.service.visa.extend.VisaResources
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Issues an exit re-entry visa for the beneficiary in [ExitReEntryVisaActivityArgs] (the user, a
 * dependent or a sponsored worker): the service is validated, the visa class and its duration or
 * return date are chosen, the fee is quoted on review, and the visa is issued.
 */
class ExitReEntryVisaActivity : StepActivity() {

    private val args by lazy { ExitReEntryVisaActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.exit_reentry_visa_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("ExitReEntryVisaModule") {
        bind<String>("serviceName") with singleton { args.serviceName }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.VISA_EXIT_RENTRY_ISSUE) }
        bind<EvdaraIndividualNavigator>() with provider { EvdaraIndividualNavigator.ExitReEntryVisaNavigator }
        bind<InfoFactory>() with provider { ExitReentryVisaInfoFactory() }
        bind<VisaResources>() with provider { VisaResources.IssueExitReEntry }

        // The beneficiary's id and type choose the paths of the validation, the quote and the
        // issue calls; its Iqama expiry bounds the duration and the return date.
        bind<Beneficiary>() with provider { args.visaBeneficiary }
        bind<BeneficiaryType>() with provider { args.visaBeneficiary.type }
        bind<ServiceBeneficiary>() with provider { args.visaBeneficiary.serviceBeneficiary }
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
