package com.zalvotor.android.individual.gov.service.muqeem_print

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.network.models.toBeneficiaryType
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Requests or views the Muqeem print of the resident in [MuqeemPrintActivityArgs]: the service
 * given in the arguments is validated for that person, then the print is reviewed, created and
 * downloaded as a PDF.
 */
class MuqeemPrintActivity : StepActivity() {

    private val args by lazy { MuqeemPrintActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.muqeem_print_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("MuqeemPrintActivityModule") {
        bind<String>("serviceName") with singleton { "muqeem_print" }
        bind<List<IndividualService>>() with provider { listOf(args.individualService) }
        bind<EvdaraIndividualNavigator>() with provider { EvdaraIndividualNavigator.MuqeemPrintNavigator }
        bind<InfoFactory>() with provider { MuqeemPrintInfoFactory() }
        bind<PersonDetails>() with provider { args.person }
        bind<BeneficiaryType>() with provider { args.person.role.toBeneficiaryType() }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(
                beneficiaryId = args.person.id.value,
                beneficiaryType = args.person.role.toBeneficiaryType()
            )
        }
    }

    /**
     * One title per step: the review of the print.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.more_information,
        R.id.fragment_service_validation,
        R.id.fragment_muqeem_print_success
    )
}
