package com.zalvotor.android.individual.gov.service.visa.cancel

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.Visa
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.individual.gov.service.visa.cancel.usecase.CancelVisa
import com.zalvotor.android.individual.gov.service.visa.cancel.usecase.CancelVisaInput
import com.zalvotor.android.individual.gov.service.visa.cancel.usecase.GetVisaDetailedInput
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Cancels the exit re-entry or final exit visa of the beneficiary in
 * [CancelPersonVisaActivityArgs]: the service is validated, the visa is shown for review, and it
 * is cancelled after the user confirms.
 */
class CancelPersonVisaActivity : StepActivity() {

    private val args by lazy { CancelPersonVisaActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.cancel_visa_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("CancelPersonVisaModule") {
        bind<String>("serviceName") with singleton { args.serviceName }
        // Exit re-entry or final exit, as the opening screen chose from the person's visa.
        bind<List<IndividualService>>() with provider { listOf(args.individualService) }
        bind<EvdaraIndividualNavigator>() with provider(CancelVisaNavigatorProvider)
        bind<InfoFactory>() with provider(CancelVisaInfoFactoryProvider)

        bind<Beneficiary>() with provider { args.visaBeneficiary }
        bind<BeneficiaryType>() with provider { args.visaBeneficiary.type }
        bind<ServiceBeneficiary>() with provider { args.visaBeneficiary.serviceBeneficiary }

        bind<AsyncUseCase<GetVisaDetailedInput, Visa>>() with refreshTokenProvider { GetVisaDetailedProvider(this) }
        // A 408 validates the service session again and retries the cancellation once.
        bind<AsyncUseCase<CancelVisaInput, VisaTransaction>>() with refreshTokenProvider {
            refreshServiceSessionWith(CancelVisa(instance(), instance()), instance<List<IndividualService>>())
        }
    }

    /**
     * A single step: review.
     */
    override fun providesSteps(): List<Int> = listOf(R.string.review_details)

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_visa_cancelled
    )
}
