package com.zalvotor.android.individual.gov.service.absence

import com.zalvotor.android.data.model.AbsentCaseTransaction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.absence.usecase.RegisterAsAbsent
import com.zalvotor.android.network.models.toBeneficiaryType
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Reports the sponsored worker in [RegisterAsAbsentActivityArgs] as absent from work: the worker's
 * details are reviewed and acknowledged, the absence is registered and the success screen shows
 * the transaction.
 */
class RegisterAsAbsentActivity : StepActivity() {

    private val args by lazy { RegisterAsAbsentActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.register_as_absent_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("RegisterAsAbsentModule") {
        bind<String>("serviceName") with singleton { args.serviceName }
        bind<List<IndividualService>>() with provider { listOf(args.individualService) }
        // The worker being reported; the review screen lists its details and registers it by id.
        bind<PersonDetails>() with provider { args.person }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(
                beneficiaryId = args.person.id.value,
                beneficiaryType = args.person.role.toBeneficiaryType()
            )
        }
        bind<AsyncUseCase<String, AbsentCaseTransaction>>() with refreshTokenProvider {
            RegisterAsAbsent(instance())
        }
    }

    /**
     * One title: the review of the worker's details.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.more_information,
        R.id.fragment_register_as_absent_success
    )
}
