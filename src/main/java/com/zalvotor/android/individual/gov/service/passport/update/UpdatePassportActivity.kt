package com.zalvotor.android.individual.gov.service.passport.update

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.repository.PassportRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.passport.update.info.UpdatePassportInfoFactory
import com.zalvotor.android.individual.gov.service.passport.update.usecase.IsPassportAvailable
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
 * Updates the passport information of the beneficiary in [UpdatePassportActivityArgs] (the user, a
 * dependent or a sponsored person) after a new or extended passport: the service is validated,
 * then the new details (number, dates, issuing country and city) are added, reviewed and sent.
 */
class UpdatePassportActivity : StepActivity() {

    private val args by lazy { UpdatePassportActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.update_passport_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("UpdatePassportActivityModule") {
        // The service list, the navigator and the "other city" item.
        import(Kodein.Module("UpdatePassportModule", init = UpdatePassportModule(this@UpdatePassportActivity)))

        bind<String>("serviceName") with singleton { "update_passport" }
        bind<InfoFactory>() with provider { UpdatePassportInfoFactory() }

        // The beneficiary comes from the screen that opened the service; its id and type choose
        // the paths of the validation, the passport lookup and the update.
        bind<Beneficiary>() with provider { args.updatePassportBeneficiary }
        bind<BeneficiaryType>() with provider { args.updatePassportBeneficiary.type }
        bind<ServiceBeneficiary>() with provider { args.updatePassportBeneficiary.serviceBeneficiary }

        bind<PassportRepository>() with singleton { PassportRepository(instance(), null, args.updatePassportBeneficiary) }
        bind<AsyncUseCase<ServiceBeneficiary, Passport>>() with refreshTokenProvider { IsPassportAvailable(instance()) }
    }

    /**
     * One title per step, in order: the new passport details, review.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.passport_details,
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.more_information,
        R.id.fragment_service_validation,
        R.id.fragment_passport_updated
    )
}
