package com.zalvotor.android.individual.gov.service.visa.final_exit

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review.ReviewVisaFragmentArgs
import com.zalvotor.android.individual.gov.service.visa.extend.VisaResources
import com.zalvotor.android.individual.gov.service.visa.final_exit.info.FinalExitVisaInfoFactory
import com.zalvotor.android.individual.gov.service.visa.final_exit.non_iqama.ServiceResourceProvider
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Issues a final exit visa for the person in [IssueFinalExitVisaActivityArgs]. After the service
 * is validated, a person with an Iqama goes straight to the review of the visa; a worker without
 * an Iqama first adds the Iqama details, and the review of those details issues the visa.
 */
class IssueFinalExitVisaActivity : StepActivity() {

    private val args by lazy { IssueFinalExitVisaActivityArgs.fromBundle(intent.extras!!) }

    /**
     * The same check the success screen makes to show the reference and border numbers.
     */
    private val isNonIqamaWorker by lazy { args.visaBeneficiary.id.javaClass == Id.NonIqamaWorkerId::class.java }

    override fun getGraphResource(): Int = R.navigation.issue_final_exit_visa_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("IssueFinalExitVisaModule") {
        bind<String>("serviceName") with singleton { args.serviceName }
        bind<List<IndividualService>>() with provider(IssueFinalServicesProvider)
        bind<VisaResources>() with provider(IssueFinalResourcesProvider)
        bind<ServiceResourceProvider>() with provider(IssueFinalVisaProvider)
        bind<Boolean>() with provider { isNonIqamaWorker }
        bind<InfoFactory>() with provider { FinalExitVisaInfoFactory(instance()) }
        bind<EvdaraIndividualNavigator>() with provider {
            if (isNonIqamaWorker) {
                EvdaraIndividualNavigator.IssueFinalExitVisaForNonIqamaWorkerNavigator
            } else {
                EvdaraIndividualNavigator.IssueFinalExitVisaNavigator(ReviewVisaFragmentArgs(args.visaDetails).toBundle())
            }
        }

        bind<Beneficiary>() with provider { args.visaBeneficiary }
        bind<BeneficiaryType>() with provider { args.visaBeneficiary.type }
        bind<ServiceBeneficiary>() with provider { args.visaBeneficiary.serviceBeneficiary }
        // The Iqama details step of a worker without an Iqama starts from the person's data and
        // offers an "other" passport issuance city.
        bind<PersonDetails>() with provider { args.person }
        bind<LookupItem>() with singleton { LookupItem("other_city_id", name = getString(R.string.other)) }
    }

    /**
     * One title per step, in order: the Iqama details (a worker without an Iqama only), review.
     */
    override fun providesSteps(): List<Int> =
        if (isNonIqamaWorker) {
            listOf(R.string.iqama_details, R.string.review_details)
        } else {
            listOf(R.string.review_details)
        }

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_final_exit_visa_issued
    )
}
