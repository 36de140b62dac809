package com.zalvotor.android.individual.my_services.missing_documents

import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * Reports a lost document of the user or of a dependent: the service is validated, the document
 * is chosen (skipped when [MissingDocumentsActivityArgs] already carries its data), the date,
 * place, reason and comments are given, reviewed and the report is sent.
 */
class MissingDocumentsActivity : StepActivity() {

    private val args by lazy { MissingDocumentsActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.missing_documents_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("MissingDocumentsModule") {
        bind<String>("serviceName") with provider(ServiceNameProvider)
        bind<List<IndividualService>>() with provider(IndividualServicesProvider)
        // Document data given by the caller (a replacement alert) skips the document choice
        bind<EvdaraIndividualNavigator>() with provider {
            EvdaraIndividualNavigator.ReportMissingDocumentNavigator(args.missingDocumentData)
        }
        bind<MissingDocumentBeneficiary>() with provider { args.missingDocumentBeneficiary }
        // The service is validated for the document holder: the user or the dependent.
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(
                beneficiaryId = args.missingDocumentBeneficiary.documentHolderId,
                beneficiaryType = args.missingDocumentBeneficiary.beneficiaryType
            )
        }
        args.person?.let { person ->
            bind<PersonDetails>() with provider(PersonDetailsProvider(person))
        }
        bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider { GetUserDetailedProvider(this) }
        bind<InfoFactory>() with provider(MissingDocumentsInfoFactoryProvider)
        bind<AppointmentsRepository>() with provider(AppointmentsRepositoryProvider)
    }

    /**
     * One title per step, in order: document, details, review.
     */
    override fun providesSteps(): List<Int> {
        val steps = listOf(
            R.string.select_document,
            R.string.missing_document_information,
            R.string.review_details
        )
        // Without the document step when the caller already chose the document
        return if (args.missingDocumentData == null) steps else steps.drop(1)
    }

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_missing_document_reported,
        R.id.fragment_missing_documents_alert
    )
}

/**
 * Top-level constant, reachable from other files without a class qualifier.
 */
const val MISSING_DOCUMENTS = "missing_documents"
