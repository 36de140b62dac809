package com.zalvotor.android.individual.my_services.visit_visas.extend

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.individual.my_services.visit_visas.extend.review.ReviewExtendVisitVisaFragmentArgs
import com.zalvotor.android.individual.my_services.visit_visas.extend.success.EXTEND_VISIT_VISA
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Extends a visit visa the user sponsors, given as the visa itself or as the visitor's border
 * number in [ExtendVisitVisaActivityArgs]: the service is validated, the visa is reviewed, and it
 * is extended.
 */
class ExtendVisitVisaActivity : StepActivity() {

    private val args by lazy { ExtendVisitVisaActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.extend_visit_visa_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("ExtendVisitVisaActivityModule") {
        bind<String>("serviceName") with singleton { EXTEND_VISIT_VISA }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.VISIT_VISAS_EXTEND) }
        // The review step gets the visa, or the border number to load it by.
        bind<EvdaraIndividualNavigator>() with provider {
            EvdaraIndividualNavigator.ExtendVisitVisaNavigator(
                ReviewExtendVisitVisaFragmentArgs(args.visitVisa, args.borderId).toBundle()
            )
        }
        // The user sponsors the visitor, so the service is validated for the user.
        bind<ServiceBeneficiary>() with provider { ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL) }
    }

    /**
     * A single step: review.
     */
    override fun providesSteps(): List<Int> = listOf(R.string.review_details)

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_visa_extended
    )
}
