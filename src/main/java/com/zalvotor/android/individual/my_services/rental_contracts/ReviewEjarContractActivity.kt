package com.zalvotor.android.individual.my_services.rental_contracts

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractDetailsFragmentArgs
import com.zalvotor.android.individual.my_services.rental_contracts.success.EJAR_CONTRACT
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Reviews the Ejar contract in [ReviewEjarContractActivityArgs]: the service is validated, then
 * the contract's details and PDF are shown and the user accepts or rejects it.
 */
class ReviewEjarContractActivity : StepActivity() {

    private val args by lazy { ReviewEjarContractActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.review_ejar_contract_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("ReviewEjarContractModule") {
        bind<String>("serviceName") with singleton { EJAR_CONTRACT }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.EJAR_PROCESS) }
        // The validation step opens the details of this contract.
        bind<EvdaraIndividualNavigator>() with provider {
            EvdaraIndividualNavigator.EjarContractsNavigator(EjarContractDetailsFragmentArgs(args.contractId).toBundle())
        }
        bind<ServiceBeneficiary>() with provider { ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL) }
    }

    /**
     * A single step: the contract is reviewed and accepted or rejected.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_ejar_contract_success
    )
}
