package com.zalvotor.android.individual.gov.service.delivery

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
import org.kodein.di.generic.singleton

/**
 * Requests the postal delivery of an issued document: the service is validated, then the document
 * is chosen (skipped when [DocumentDeliveryActivityArgs] already names one), the national address
 * and contact details are given, reviewed and the delivery request is sent.
 */
class DocumentDeliveryActivity : StepActivity() {

    private val args by lazy { DocumentDeliveryActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.document_delivery_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("DocumentDeliveryModule") {
        bind<String>("serviceName") with singleton { DOCUMENT_DELIVERY }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.POSTAL_DELIVERY) }
        // A document chosen before this flow (from a success screen) goes straight to the
        // delivery details; otherwise the documents available for delivery are listed first.
        bind<EvdaraIndividualNavigator>() with provider {
            val deliveryDocumentId = args.deliveryDocumentId
            if (deliveryDocumentId.isNullOrEmpty()) {
                EvdaraIndividualNavigator.DocumentDeliverySelectDocumentNavigator
            } else {
                EvdaraIndividualNavigator.DocumentDeliveryAddDetailsNavigator(
                    AddDeliveryDetailsFragmentArgs(args.personId.orEmpty(), deliveryDocumentId).toBundle()
                )
            }
        }
        bind<BeneficiaryType>() with provider { args.beneficiaryType }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(beneficiaryId = args.personId.orEmpty(), beneficiaryType = args.beneficiaryType)
        }
    }

    /**
     * One title per step, in order: document, delivery details, review.
     */
    override fun providesSteps(): List<Int> {
        val steps = listOf(
            R.string.select_document,
            R.string.delivery_details,
            R.string.review_details
        )
        // Without the document step when the document is already known
        return if (args.deliveryDocumentId.isNullOrEmpty()) steps else steps.drop(1)
    }

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_document_requested
    )
}

const val DOCUMENT_DELIVERY = "document_delivery"
