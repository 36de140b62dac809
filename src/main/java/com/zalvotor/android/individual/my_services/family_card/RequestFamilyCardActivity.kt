package com.zalvotor.android.individual.my_services.family_card

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.delivery.details.AddDeliveryDetailsFragmentArgs
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * Requests the delivery of the family card of the person in [RequestFamilyCardActivityArgs]: the
 * service is validated, then the delivery address and contact are chosen, reviewed and the
 * request is sent.
 */
class RequestFamilyCardActivity : StepActivity() {

    private val args by lazy { RequestFamilyCardActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.request_family_card_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("RequestFamilyCardModule") {
        bind<String>("serviceName") with provider { args.serviceName }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.FAMILY_CARD_DELIVER) }
        // The user's national addresses and details are read for the beneficiary type.
        bind<BeneficiaryType>() with provider { args.beneficiaryType }
        // The details step is opened for the person, with no document: the family card is the
        // document delivered.
        bind<EvdaraIndividualNavigator>() with provider {
            EvdaraIndividualNavigator.RequestFamilyCardNavigator(
                AddDeliveryDetailsFragmentArgs(
                    personId = args.personId.orEmpty(),
                    deliveryDocumentId = null
                ).toBundle()
            )
        }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(
                beneficiaryId = args.personId.orEmpty(),
                beneficiaryType = args.beneficiaryType
            )
        }
    }

    /**
     * One title per step: the delivery details, then the review.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.delivery_details,
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_service_validation,
        R.id.fragment_document_requested
    )
}
