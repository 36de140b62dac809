package com.zalvotor.android.individual.my_services.qabul_requests

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.individual.my_services.qabul_requests.review_details.QabulRequestReviewFragmentArgs
import com.zalvotor.android.individual.my_services.qabul_requests.success.QABUL_SERVICE
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Reviews the Qabul request in [ReviewQabulRequestActivityArgs]: the service is validated, then
 * the request, its PDF and attachments are shown and the user accepts it or rejects it with a
 * reason.
 */
class ReviewQabulRequestActivity : StepActivity() {

    private val args by lazy { ReviewQabulRequestActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.review_qabul_request_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("ReviewQabulRequestModule") {
        bind<String>("serviceName") with singleton { QABUL_SERVICE }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.QABUL_PROCESS) }
        // The validation step opens the review of this request.
        bind<EvdaraIndividualNavigator>() with provider {
            EvdaraIndividualNavigator.QabulRequestReviewNavigator(QabulRequestReviewFragmentArgs(args.requestId).toBundle())
        }
        bind<ServiceBeneficiary>() with provider { ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL) }
    }

    /**
     * A single step: the request is reviewed and accepted or rejected.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_qabul_request_success
    )
}
