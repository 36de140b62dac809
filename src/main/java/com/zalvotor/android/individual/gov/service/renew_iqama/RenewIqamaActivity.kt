package com.zalvotor.android.individual.gov.service.renew_iqama

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.renew_iqama.info.RenewIqamaInfoFactory
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Renews the Iqama of the beneficiary given in [RenewIqamaActivityArgs]: the service is validated
 * for that beneficiary, then the details are reviewed with a renewal period and the renewal is sent.
 */
class RenewIqamaActivity : StepActivity() {

    private val args by lazy { RenewIqamaActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.renew_iqama_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("RenewIqamaActivityModule") {
        bind<String>("serviceName") with singleton { "renew_iqama" }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.IQAMA_RENEW) }
        bind<EvdaraIndividualNavigator>() with provider { EvdaraIndividualNavigator.RenewIqamaNavigator }
        bind<InfoFactory>() with provider { RenewIqamaInfoFactory() }
        // The beneficiary comes from the screen that opened the service; its id and type choose
        // the paths of the validation, the details and the renewal.
        bind<Beneficiary>() with provider { args.iqamaBeneficiary }
        bind<BeneficiaryType>() with provider { args.iqamaBeneficiary.type }
        bind<ServiceBeneficiary>() with provider { args.iqamaBeneficiary.serviceBeneficiary }
    }

    /**
     * One title per step: the review of the details and the renewal period.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_iqama_renewed
    )
}
