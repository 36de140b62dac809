package com.zalvotor.android.individual.gov.service.issue_iqama

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.issue_iqama.info.IssueIqamaInfoFactory
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.individual.gov.service.visa.final_exit.non_iqama.ServiceResourceProvider
import com.zalvotor.android.network.models.toBeneficiaryType
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Issues a first Iqama for the worker or dependent in [IssueIqamaActivityArgs], known by the border
 * number: the service is validated for that person, the Iqama details are added and reviewed, and
 * the Iqama is issued.
 */
class IssueIqamaActivity : StepActivity() {

    private val args by lazy { IssueIqamaActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.issue_iqama_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("IssueIqamaModule") {
        bind<String>("serviceName") with singleton { args.serviceName }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.IQAMA_ISSUE) }
        bind<EvdaraIndividualNavigator>() with provider { EvdaraIndividualNavigator.IssueIqamaNavigator }
        bind<InfoFactory>() with provider { IssueIqamaInfoFactory() }
        bind<ServiceResourceProvider>() with provider { ServiceResourceProvider.IssueIqama }
        // The passport issuing city list offers "Other", whose name the user then types.
        bind<LookupItem>() with singleton { LookupItem("other_city_id", name = getString(R.string.other)) }
        // The person's role (dependent or sponsored worker) chooses the paths of every call.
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
     * One title per step, in order: Iqama details, review.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.iqama_details,
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.more_information,
        R.id.fragment_service_validation,
        R.id.fragment_iqama_issued
    )
}
